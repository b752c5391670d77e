package com.drateza.comic.effectview.photoview;

import android.widget.ImageView;

/**
 * @title: 点击在图片外面出发回调
 */
public interface OnOutsidePhotoTapListener {

    /**
     * 当用户点击在图片以外会被触发
     *
     * @param imageView - 被点击的视图
     */
    void onOutsidePhotoTap(ImageView imageView);
}
