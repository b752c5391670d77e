package com.drateza.comic.home.fragment;

/**
 * The "绅士" tab: its articles in a waterfall.
 */
public class GentlemanFragment extends ArticleFragment {

    @Override
    public String getTypeName() {
        return "绅士";
    }
}
