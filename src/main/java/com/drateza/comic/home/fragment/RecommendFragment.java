/*
 * Builds the recommend page as a stack of sections. The presenter's answer holds one entry for
 * each type name, and for each entry a title view and a two-column grid of cards are added to one
 * container. Tapping any card opens that article's details.
 */
package com.drateza.comic.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drateza.comic.R;
import com.drateza.comic.Utils;
import com.drateza.comic.base.BaseFragment;
import com.drateza.comic.home.DetailsActivity;
import com.drateza.comic.home.adapter.CartoonAdapter;
import com.drateza.comic.home.entity.RecommendEntity;
import com.drateza.comic.home.entity.RecommendList;
import com.drateza.comic.home.mvp.presenter.RecommendPresenter;
import com.drateza.comic.home.mvp.view.IRecommendView;

/**
 * The "推荐" tab: one section a type name, each with its cards in two columns.
 */
public class RecommendFragment extends BaseFragment<IRecommendView, RecommendPresenter> implements IRecommendView {

    private LinearLayout sections;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        sections = (LinearLayout) rootView.findViewById(R.id.recommend_sections);
        presenter.queryRecommend();
    }

    @Override
    public RecommendPresenter initPresenter() {
        return new RecommendPresenter();
    }

    @Override
    public void processQueryRecommend(RecommendList entity) {
        // Skipped when the fragment has left its activity or the answer is rejected, so the
        // container keeps whatever it showed before.
        if (!isAdded() || !Utils.checkResult(getActivity(), entity)) {
            return;
        }
        // Cleared first so that a repeated answer replaces the sections instead of adding a second
        // copy.
        sections.removeAllViews();
        for (RecommendEntity section : entity.getData()) {
            // Inflated against the container to get its layout parameters but not attached, since
            // addView attaches it next.
            TextView title = (TextView) getLayoutInflater().inflate(R.layout.item_section_title, sections, false);
            title.setText(section.getTypeName());
            sections.addView(title);
            RecyclerView cards = new RecyclerView(getActivity());
            // Each grid leaves scrolling to its parent, so the page scrolls as one instead of each
            // section scrolling inside itself.
            cards.setNestedScrollingEnabled(false);
            cards.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            cards.setAdapter(DetailsActivity.openOnClick(new CartoonAdapter(section.getArticleList())));
            sections.addView(cards);
        }
    }
}
