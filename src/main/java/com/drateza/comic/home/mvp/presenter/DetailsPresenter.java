/*
 * Drives the detail screen with three independent Model requests: loading details, saving or
 * cancelling a collection, and deducting vitality. Each one forwards its parsed result to a
 * matching IDetailsView method, or null when the request errors. Only the Model is kept as state,
 * so the calls can be made in any order.
 */
package com.drateza.comic.home.mvp.presenter;

import com.drateza.comic.base.BasePresenter;
import com.drateza.comic.base.BaseResult;
import com.drateza.comic.base.JsonGenericsSerializator;
import com.drateza.comic.home.entity.DetailsList;
import com.drateza.comic.home.mvp.model.Model;
import com.drateza.comic.home.mvp.view.IDetailsView;
import com.zhy.http.okhttp.callback.GenericsCallback;

import okhttp3.Call;

/**
 * Presenter层
 */

public class DetailsPresenter extends BasePresenter<IDetailsView> {

    private Model model = null;

    public DetailsPresenter() {
        model = new Model();
    }

    public void queryDetails(String clientUderIdx, String articleIdx) {
        if (model != null) {
            // The ids are forwarded as strings, unlike the other two requests here, which take
            // numeric ids.
            model.queryDetails(clientUderIdx, articleIdx, new GenericsCallback<DetailsList>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mView.processQueryDetails(null);
                }

                @Override
                public void onResponse(DetailsList response, int id) {
                    mView.processQueryDetails(response);
                }
            });
        }
    }

    public void requestCollectionUser(long clientUserIdx, int articleIdx, String type) {
        if (model != null) {
            // The caller must supply type, which ends up as the saveOrCancel parameter. The view
            // gets only a BaseResult and must read its status itself.
            model.requestCollectionUser(clientUserIdx, articleIdx, type, new GenericsCallback<BaseResult>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mView.processCollectionUser(null);
                }

                @Override
                public void onResponse(BaseResult response, int id) {
                    mView.processCollectionUser(response);
                }
            });
        }
    }

    /**
     * A null passed to processDeductionVitalityUser covers both network and parsing failures, with
     * no way to tell them apart.
     */
    public void requestrequestDeductionVitality(long clientUserIdx) {
        if (model != null) {
            model.requestDeductionVitality(clientUserIdx, new GenericsCallback<BaseResult>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mView.processDeductionVitalityUser(null);
                }

                @Override
                public void onResponse(BaseResult response, int id) {
                    mView.processDeductionVitalityUser(response);
                }
            });
        }
    }

}
