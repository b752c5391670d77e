package com.drateza.comic.effectview.photoview;

/**
 * @title: 监听图片的放大和缩小
 */
public interface OnScaleChangedListener {

    /**
     * 在放大或者缩小的时候会触发
     * @param scaleFactor 缩放因子
     * @param focusX 缩放在x轴的中心位置
     * @param focusY 缩放在Y轴上的中心位置
     */
    public void onScaleChange(float scaleFactor, float focusX, float focusY);

}
