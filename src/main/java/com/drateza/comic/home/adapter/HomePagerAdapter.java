/*
 * Supplies the home screen's tab pages from the String switch given to the three-argument
 * constructor. With "y" in any case there are six titles, with "绅士" as the fifth. Any other value
 * gives five titles, with "更多" as the fifth. getItem checks the same switch, so position 4 yields
 * GentlemanFragment or MoreFragment to match its title. Fragments are created on the first getItem
 * for a position and cached in an array sized to the title count, which keeps getCount,
 * getPageTitle and getItem aligned.
 */
package com.drateza.comic.home.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.drateza.comic.home.fragment.AtlasFragment;
import com.drateza.comic.home.fragment.CartoonFragment;
import com.drateza.comic.home.fragment.ComicVideoFragment;
import com.drateza.comic.home.fragment.GentlemanFragment;
import com.drateza.comic.home.fragment.MoreFragment;
import com.drateza.comic.home.fragment.RecommendFragment;

public class HomePagerAdapter extends FragmentPagerAdapter {
    /**
     * Tab labels in page order; their count is the page count and the size of the fragments array.
     */
    private String[] TITLES;
    /**
     * Cache of created pages, indexed by position; a slot stays null until getItem first asks for
     * it.
     */
    private Fragment[] fragments;
    /**
     * The constructor's switch string, kept so getItem can choose the fragment at position 4.
     */
    private String open;

    public HomePagerAdapter(FragmentManager fm, Context context, String swicth) {
        super(fm);
        this.open = swicth;
        // The comparison ignores case, so "Y" also selects six tabs. A null switch throws
        // NullPointerException here.
        if (swicth.equalsIgnoreCase("y")) {
            TITLES = new String[]{
                    "推荐",
                    "图集",
                    "漫画",
                    "美图",
                    "绅士",
                    "更多"
            };
        } else {
            TITLES = new String[]{
                    "推荐",
                    "图集",
                    "漫画",
                    "美图",
                    "更多"
            };
        }
        fragments = new Fragment[TITLES.length];
    }

    /**
     * This constructor leaves TITLES, fragments and open unset; only the three-argument
     * constructor fills them.
     */
    public HomePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Each position is built once; later calls return the same cached instance.
        if (fragments[position] == null) {
            switch (position) {
                case 0:
                    fragments[position] = new RecommendFragment();
                    break;
                case 1:
                    fragments[position] = new AtlasFragment();
                    break;
                case 2:
                    fragments[position] = new CartoonFragment();
                    break;
                case 3:
                    fragments[position] = new ComicVideoFragment();
                    break;
                // Matches the fifth title: with "y" it is "绅士" and gets GentlemanFragment,
                // otherwise it is "更多" and gets MoreFragment.
                case 4:
                    if (open.equalsIgnoreCase("y")) {
                        fragments[position] = new GentlemanFragment();
                    } else {
                        fragments[position] = new MoreFragment();
                    }
                    break;
                // Reached only in six-tab mode, since five-tab mode has no position 5.
                case 5:
                    fragments[position] = new MoreFragment();
                    break;
            }
        }
        return fragments[position];
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
