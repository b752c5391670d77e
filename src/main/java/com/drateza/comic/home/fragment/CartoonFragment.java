/*
 * Loads the "漫画" articles and shows them with CartoonAdapter in a two-column grid instead of the
 * default waterfall.
 */
package com.drateza.comic.home.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drateza.comic.home.adapter.CartoonAdapter;
import com.drateza.comic.home.entity.TopArticleList;

import java.util.List;

/**
 * The "漫画" tab: cartoon cards in two columns.
 */
public class CartoonFragment extends ArticleFragment {

    @Override
    public String getTypeName() {
        return "漫画";
    }

    @Override
    protected BaseQuickAdapter<TopArticleList, BaseViewHolder> createAdapter(List<TopArticleList> articles) {
        // Unlike the waterfall adapter, CartoonAdapter is given no column width.
        return new CartoonAdapter(articles);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getActivity(), 2);
    }
}
