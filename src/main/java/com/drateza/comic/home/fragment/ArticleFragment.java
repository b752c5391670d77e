/*
 * Base for home tabs that load one type's articles and show them as cards. initViews sets the
 * layout manager and queries the presenter with the tab's type name. processQueryArticle then
 * builds the cards through createAdapter and hooks taps to open details. Subclasses supply the
 * type name and may override createAdapter and createLayoutManager, ideally together, since the
 * default waterfall cards are sized for two columns.
 */
package com.drateza.comic.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drateza.comic.R;
import com.drateza.comic.Utils;
import com.drateza.comic.base.BaseFragment;
import com.drateza.comic.home.DetailsActivity;
import com.drateza.comic.home.adapter.WaterfallImageAdaper;
import com.drateza.comic.home.entity.ArticleEntity;
import com.drateza.comic.home.entity.TopArticleList;
import com.drateza.comic.home.mvp.presenter.ArticlePresenter;
import com.drateza.comic.home.mvp.view.IArticleView;

import java.util.List;

/**
 * A home tab that lists the articles filed under its title, in a two-column waterfall unless the
 * tab chooses other cards. A card opens the article's details.
 */
public abstract class ArticleFragment extends BaseFragment<IArticleView, ArticlePresenter> implements IArticleView {

    protected RecyclerView recyclerView;

    /**
     * The tab's title, which is the type name that the server files its articles under.
     */
    public abstract String getTypeName();

    protected BaseQuickAdapter<TopArticleList, BaseViewHolder> createAdapter(List<TopArticleList> articles) {
        // Each card gets half the screen width in pixels, matching the two columns of the default
        // layout manager.
        return new WaterfallImageAdaper(getResources().getDisplayMetrics().widthPixels / 2, articles);
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.article_list);
        // Set before the query so the list can lay out as soon as the adapter arrives.
        recyclerView.setLayoutManager(createLayoutManager());
        presenter.queryAtlas(getTypeName());
    }

    @Override
    public ArticlePresenter initPresenter() {
        return new ArticlePresenter();
    }

    @Override
    public void processQueryArticle(ArticleEntity entity) {
        // The answer can arrive after the fragment has left its activity. isAdded stops the
        // adapter from being built then, since getActivity and getResources cannot be used at that
        // point.
        if (isAdded() && Utils.checkResult(getActivity(), entity)) {
            recyclerView.setAdapter(DetailsActivity.openOnClick(createAdapter(entity.getData().getArticleList())));
        }
    }
}
