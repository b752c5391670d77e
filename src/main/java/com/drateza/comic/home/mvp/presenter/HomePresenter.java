/*
 * Serves the screens that implement IHomeView, including ModifyPasswordFragment. Each public
 * method starts one Model request and routes the parsed body to the matching process method. When
 * the request errors, it passes null. Views must treat null as failure, as
 * processModifyPasswordUser does with its fallback toast.
 */
package com.drateza.comic.home.mvp.presenter;

import android.view.View;

import com.drateza.comic.base.BasePresenter;
import com.drateza.comic.base.BaseResult;
import com.drateza.comic.base.JsonGenericsSerializator;
import com.drateza.comic.home.entity.CollectionEntity;
import com.drateza.comic.home.entity.StartEntity;
import com.drateza.comic.home.entity.VitalityUser;
import com.drateza.comic.home.mvp.model.Model;
import com.drateza.comic.home.mvp.view.IHomeView;
import com.zhy.http.okhttp.callback.GenericsCallback;

import okhttp3.Call;

/**
 * Presenter层
 */

public class HomePresenter extends BasePresenter<IHomeView> {

    private Model model = null;

    public HomePresenter() {
        model = new Model();
    }

    /**
     * The clicked view is captured so processSignUser can act on it after success. On error both
     * arguments are null, so the callback cannot tell which control started the request.
     */
    public void requestSginUser(long clientUserIdx, View view) {
        if (model != null) {
            model.requestSginUser(clientUserIdx, new GenericsCallback<BaseResult>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mView.processSignUser(null, null);
                }

                @Override
                public void onResponse(BaseResult response, int id) {
                    mView.processSignUser(response, view);
                }
            });
        }
    }

    public void queryVitalityUser(long clientUserIdx) {
        if (model != null) {
            model.queryVitalityUser(clientUserIdx, new GenericsCallback<VitalityUser>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mView.processVitalityUser(null);
                }

                @Override
                public void onResponse(VitalityUser response, int id) {
                    mView.processVitalityUser(response);
                }
            });
        }
    }

    /**
     * No checks happen here. ModifyPasswordFragment makes sure the values are non-empty and the
     * confirmation matches before calling, and Model sends them as a POST form.
     */
    public void requestModifyPasswordUser(long clientUserIdx, String oldPassword, String newPassword) {
        if (model != null) {
            model.requestUserUpdatePassword(clientUserIdx, oldPassword, newPassword, new GenericsCallback<BaseResult>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mView.processModifyPasswordUser(null);
                }

                @Override
                public void onResponse(BaseResult response, int id) {
                    mView.processModifyPasswordUser(response);
                }
            });
        }
    }

    /**
     * Model.requestStart sends deviceID under the clientUserIdx parameter.
     */
    public void requestStart(String deviceID) {
        if (model != null) {
            model.requestStart(deviceID, new GenericsCallback<StartEntity>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mView.processStart(null);
                }

                @Override
                public void onResponse(StartEntity response, int id) {
                    mView.processStart(response);
                }
            });
        }
    }

    /**
     * The parsed CollectionEntity, or null on error, goes to processQueryCollection.
     */
    public void queryCollectionUser(long clientUserIdx) {
        if (model != null) {
            model.queryCollectionUser(clientUserIdx, new GenericsCallback<CollectionEntity>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mView.processQueryCollection(null);
                }

                @Override
                public void onResponse(CollectionEntity response, int id) {
                    mView.processQueryCollection(response);
                }
            });
        }
    }

}
