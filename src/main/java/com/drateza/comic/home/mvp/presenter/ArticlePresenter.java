/*
 * Fetches articles for one tag. queryAtlas asks Model for the typeName list and hands the parsed
 * ArticleEntity to the view. On a failed request it hands over null instead.
 */
package com.drateza.comic.home.mvp.presenter;

import com.drateza.comic.base.BasePresenter;
import com.drateza.comic.base.JsonGenericsSerializator;
import com.drateza.comic.home.entity.ArticleEntity;
import com.drateza.comic.home.mvp.model.Model;
import com.drateza.comic.home.mvp.view.IArticleView;
import com.zhy.http.okhttp.callback.GenericsCallback;

import okhttp3.Call;

/**
 * Presenter层
 */

public class ArticlePresenter extends BasePresenter<IArticleView> {

    private Model model = null;

    public ArticlePresenter() {
        model = new Model();
    }

    public void queryAtlas(String typeName) {
        if (model != null) {
            model.queryArticle(typeName, new GenericsCallback<ArticleEntity>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The exception is dropped, so null is the view's only failure signal.
                    mView.processQueryArticle(null);
                }

                @Override
                public void onResponse(ArticleEntity response, int id) {
                    mView.processQueryArticle(response);
                }
            });
        }
    }

}
