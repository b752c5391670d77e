package com.drateza.comic.effectview.photoview;

import android.view.View;

/**
 * Unlike OnPhotoTapListener, this receives a plain View, not the ImageView.
 */
public interface OnViewTapListener {

    /**
     * 当视图被点击上会被调用
     *
     * @param view - 这个视图将被点击.
     * @param x    - 点击解析在这个视图的x位置
     * @param y    - 点击解析在这个视图的y位置
     */
    void onViewTap(View view, float x, float y);
}
