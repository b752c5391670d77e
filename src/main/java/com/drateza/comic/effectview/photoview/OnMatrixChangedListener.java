package com.drateza.comic.effectview.photoview;

import android.graphics.RectF;

/**
 * @title: 图片拖动监听
 */
public interface OnMatrixChangedListener {

    /**
     * 这个接口用户在被拖动的时候执行
     *
     * @param rect - 显示图片区域
     */
    void onMatrixChanged(RectF rect);
}
