package com.drateza.comic.home.entity;

/**
 * One page of an article: its picture and the picture's size as decimal strings.
 */
public class ImageInfoList {

    private String imageUrl;
    private String imageWidth;
    private String imageHeight;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageWidth() {
        return imageWidth;
    }

    public String getImageHeight() {
        return imageHeight;
    }
}
