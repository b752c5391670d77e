/*
 * Default settings for the like effect: black size-16 text moving along Y from 0 to DISTANCE over
 * DURATION milliseconds while fading from opaque to transparent. TO_Y_DELTA is defined as
 * DISTANCE, so changing DISTANCE also moves the end point.
 */
package com.drateza.comic.effectview.good;

/**
 * @title: 点赞界面实现接口
 */
public interface IGoodView {
    /**
     * 文字内容
     */
    public static final String TEXT = "";
    /**
     * 文字颜色
     */
    public static final int TEXT_COLOR = android.graphics.Color.BLACK;
    /**
     * 文字大小
     */
    public static final int TEXT_SIZE = 16;

    /** 动画时长（毫秒） */
    public static final int DURATION = 800;

    /** 移动距离 */
    public static final int DISTANCE = 60;

    /** 从哪里开始 */
    public static final int FROM_Y_DELTA = 0;
    /** 到哪里结束 */
    public static final int TO_Y_DELTA = DISTANCE;
    /** 从不透明 到全透明 */
    public static final float FROM_ALPHA = 1.0f;
    public static final float TO_ALPHA = 0.0f;
}
