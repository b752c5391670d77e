/*
 * Package-private callbacks for drag offsets, fling start points with velocities, and scale
 * factors with their focus point.
 */
package com.drateza.comic.effectview.photoview;

interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velX,
                 float velY);

    void onScale(float scaleFactor, float focusX, float focusY);

}
