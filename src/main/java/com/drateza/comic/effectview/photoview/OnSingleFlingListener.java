package com.drateza.comic.effectview.photoview;

import android.view.MotionEvent;

/**
 * Receives the raw fling events; returning true reports the fling as handled.
 */
public interface OnSingleFlingListener {

    /**
     * @param e1        第一次按下
     * @param e2        现在的位置
     * @param velocityX X中的速度
     * @param velocityY Y中的速度
     * @return 如果事件被消费，则为true
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                    float velocityY);
}
