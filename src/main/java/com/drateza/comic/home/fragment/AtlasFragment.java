package com.drateza.comic.home.fragment;

/**
 * The "图集" tab: its articles in a waterfall.
 */
public class AtlasFragment extends ArticleFragment {

    @Override
    public String getTypeName() {
        return "图集";
    }
}
