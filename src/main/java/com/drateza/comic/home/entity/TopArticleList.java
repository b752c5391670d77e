/*
 * Data holder for one article entry that all four TopArticleList adapters bind. Each adapter reads
 * its own subset: CollectionAdapter uses the title, collection date and cover. The cartoon and
 * waterfall adapters add the counts and user image, and the waterfall adapter also parses the
 * cover size strings. There is no logic beyond getters and setters.
 */
package com.drateza.comic.home.entity;

public class TopArticleList {
    private int articleIdx;
    private String title;
    private String coverPhoto;
    /**
     * These int counts are formatted by Utils.handleCount in CartoonAdapter and
     * WaterfallImageAdaper rather than shown raw.
     */
    private int browseNum;
    private int commentNum;
    private String userImage;
    /**
     * The cover size is kept as strings. WaterfallImageAdaper parses both with Integer.parseInt
     * and divides by the width, so for that adapter they must hold decimal integers.
     */
    private String coverPhotoWidth;
    private String coverPhotoHeight;
    /**
     * CollectionAdapter shows this string verbatim.
     */
    private String collectionDate;
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCollectionDate() {
        return collectionDate;
    }

    public void setCollectionDate(String collectionDate) {
        this.collectionDate = collectionDate;
    }

    public String getCoverPhotoWidth() {
        return coverPhotoWidth;
    }

    public void setCoverPhotoWidth(String coverPhotoWidth) {
        this.coverPhotoWidth = coverPhotoWidth;
    }

    public String getCoverPhotoHeight() {
        return coverPhotoHeight;
    }

    public void setCoverPhotoHeight(String coverPhotoHeight) {
        this.coverPhotoHeight = coverPhotoHeight;
    }

    public void setArticleIdx(int articleIdx) {
        this.articleIdx = articleIdx;
    }

    public int getArticleIdx() {
        return articleIdx;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public String getCoverPhoto() {
        return coverPhoto;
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
}
