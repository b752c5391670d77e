/*
 * Loads the "美图" articles and shows them with ComicVideoAdapter in a single vertical column
 * instead of the two-column waterfall.
 */
package com.drateza.comic.home.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drateza.comic.home.adapter.ComicVideoAdapter;
import com.drateza.comic.home.entity.TopArticleList;

import java.util.List;

/**
 * The "美图" tab: wide cards, one a row.
 */
public class ComicVideoFragment extends ArticleFragment {

    @Override
    public String getTypeName() {
        return "美图";
    }

    @Override
    protected BaseQuickAdapter<TopArticleList, BaseViewHolder> createAdapter(List<TopArticleList> articles) {
        // Paired with the linear layout manager below; this adapter is given no width.
        return new ComicVideoAdapter(articles);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }
}
