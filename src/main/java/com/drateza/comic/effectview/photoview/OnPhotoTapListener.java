package com.drateza.comic.effectview.photoview;

import android.widget.ImageView;

/**
 * @title: 当用户点击在图片上会触发这个接口
 */
public interface OnPhotoTapListener {

    /**
     * 会在用户点击到图片上调用
     *
     * @param view - 这个视图被点击
     * @param x    - 点击解析在这个视图的x位置
     * @param y    - 点击解析在这个视图的y位置
     */
    void onPhotoTap(ImageView view, float x, float y);
}
