/*
 * Plain data holder for a details payload, with getters and setters and no logic. It holds the
 * image list, browse and comment counts, user image, title, collection flag, download URL and two
 * password strings. The counts are ints, while the collection flag is kept as a String.
 */
package com.drateza.comic.home.entity;

import java.util.List;

public class DetailsEntity {
    /**
     * Each element carries the width, height and URL strings that DetailsAdapter parses to size
     * and load one image.
     */
    private List<ImageInfoList> imageInfoList;
    private int browseNum;
    private int commentNum;
    private String userImage;
    private String title;
    /**
     * Held as a String rather than a boolean; this class does not interpret its value.
     */
    private String isCollection;
    /**
     * The download URL and the two password strings are stored and returned unchanged, with no
     * checks in this class.
     */
    private String downloadUrl;
    private String extractPwd;
    private String downloadPwd;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getExtractPwd() {
        return extractPwd;
    }

    public void setExtractPwd(String extractPwd) {
        this.extractPwd = extractPwd;
    }

    public String getDownloadPwd() {
        return downloadPwd;
    }

    public void setDownloadPwd(String downloadPwd) {
        this.downloadPwd = downloadPwd;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setImageInfoList(List<ImageInfoList> imageInfoList) {
        this.imageInfoList = imageInfoList;
    }

    public List<ImageInfoList> getImageInfoList() {
        return imageInfoList;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public String getIsCollection() {
        return isCollection;
    }
}
