/*
 * Stand-in for FlycoTabLayout's SlidingTabLayout (no registry serves that library): one tab a
 * page of the ViewPager, titled by its adapter; a tap switches the page, and the current tab is
 * marked.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabLayout extends LinearLayout {

    private ViewPager viewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * A null ViewPager or adapter ends in a NullPointerException here, where FlycoTabLayout throws
     * an IllegalStateException.
     */
    public void setViewPager(ViewPager vp) {
        viewPager = vp;
        removeAllViews();
        for (int i = 0; i < vp.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(vp.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(4, 16, 4, 16);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mark(position);
            }
        });
        mark(vp.getCurrentItem());
    }

    private void mark(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? Color.WHITE : Color.LTGRAY);
        }
    }
}
