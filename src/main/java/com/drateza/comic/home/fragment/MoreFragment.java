package com.drateza.comic.home.fragment;

/**
 * The "更多" tab: its articles in a waterfall.
 */
public class MoreFragment extends ArticleFragment {

    @Override
    public String getTypeName() {
        return "更多";
    }
}
