/*
 * Loads the recommended article list. queryRecommend calls Model's parameterless request and
 * passes the parsed RecommendList to IRecommendView.processQueryRecommend, or null when the
 * request fails.
 */
package com.drateza.comic.home.mvp.presenter;

import com.drateza.comic.base.BasePresenter;
import com.drateza.comic.base.JsonGenericsSerializator;
import com.drateza.comic.home.entity.RecommendList;
import com.drateza.comic.home.mvp.model.Model;
import com.drateza.comic.home.mvp.view.IRecommendView;
import com.zhy.http.okhttp.callback.GenericsCallback;

import okhttp3.Call;

/**
 * Presenter层
 */

public class RecommendPresenter extends BasePresenter<IRecommendView> {

    private Model model = null;

    public RecommendPresenter() {
        model = new Model();
    }

    public void queryRecommend() {
        if (model != null) {
            model.queryRecommend(new GenericsCallback<RecommendList>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The exception is discarded, so the view can show only a generic failure.
                    mView.processQueryRecommend(null);
                }

                @Override
                public void onResponse(RecommendList response, int id) {
                    mView.processQueryRecommend(response);
                }
            });
        }
    }

}
