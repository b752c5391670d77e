/*
 * Shows a short-lived popup label over an anchor view. The constructor builds a transparent popup
 * that holds one TextView with default text and style, and setTextInfo may replace those. show
 * places the popup on top of the anchor and runs a combined move-and-fade animation on the text;
 * when the animation ends, the popup is dismissed.
 */
package com.drateza.comic.effectview.good;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A text, such as "+3", that floats up DISTANCE pixels from a view and fades out over DURATION.
 */
public class GoodView extends PopupWindow implements IGoodView {

    /**
     * The popup's only content and the view that gets animated.
     */
    private final TextView textView;

    public GoodView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // TEXT, TEXT_COLOR and TEXT_SIZE are the defaults inherited from IGoodView.
        textView.setText(TEXT);
        textView.setTextColor(TEXT_COLOR);
        textView.setTextSize(TEXT_SIZE);
        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Color 0 is fully transparent, so only the text is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        // Neither focusable nor touchable, so the popup never takes input and touches reach the
        // window beneath it.
        setFocusable(false);
        setTouchable(false);
    }

    /**
     * TextView.setTextSize(float) reads the size in scaled pixels (sp).
     */
    public void setTextInfo(String text, int textColor, int textSize) {
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
    }

    public void show(View anchor) {
        // showAsDropDown places the popup below the anchor's bottom edge. Shifting it up by the
        // anchor's height lines its top up with the anchor's top.
        showAsDropDown(anchor, 0, -anchor.getHeight());
        // true makes both child animations share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        // TranslateAnimation moves from FROM_Y_DELTA to -TO_Y_DELTA; a negative y is upward.
        set.addAnimation(new TranslateAnimation(0, 0, FROM_Y_DELTA, -TO_Y_DELTA));
        set.addAnimation(new AlphaAnimation(FROM_ALPHA, TO_ALPHA));
        // Set on the AnimationSet, this duration applies to both the movement and the fade.
        set.setDuration(DURATION);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removes the popup once the animation finishes, so each show call leaves nothing
                // on screen afterwards.
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The animation runs on the TextView inside the popup, not on the popup window itself.
        textView.startAnimation(set);
    }
}
