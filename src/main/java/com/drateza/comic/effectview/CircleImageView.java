/*
 * Thin subclass of the hdodenhof library's round image view, giving it the code and XML-inflation
 * constructors under the app's package.
 */
package com.drateza.comic.effectview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round avatar view, on de.hdodenhof's CircleImageView.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
