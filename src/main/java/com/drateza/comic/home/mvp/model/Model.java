/*
 * Builds every home-module server request with OkHttpUtils. Each method resolves its path through
 * BaseModel's getUrl, adds its parameters as strings and hands the caller's Callback to execute,
 * so results reach the caller only through that callback. Numeric ids are turned into text with
 * String.valueOf. Only the password update uses POST; the others use GET, with parameters in the
 * URL query.
 */
package com.drateza.comic.home.mvp.model;

import com.drateza.comic.base.BaseModel;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

/**
 * Model层
 */

public class Model extends BaseModel {

    /**
     * This request takes no parameters.
     */
    public void queryRecommend(Callback callback) {
        OkHttpUtils
                .get()
                .url(getUrl("/article/top"))
                .build()
                .execute(callback);
    }

    public void queryArticle(String typeName, Callback callback) {
        OkHttpUtils
                .get()
                .url(getUrl("/article/tag"))
                .addParams("typeName", typeName)
                .build()
                .execute(callback);
    }

    /**
     * Both ids arrive as strings and are sent unchanged.
     */
    public void queryDetails(String clientUserIdx, String articleIdx, Callback callback) {
        OkHttpUtils
                .get()
                .url(getUrl("/article/detail"))
                .addParams("articleIdx", articleIdx)
                .addParams("clientUserIdx", clientUserIdx)
                .build()
                .execute(callback);
    }

    public void requestSginUser(long clientUserIdx, Callback callback) {
        OkHttpUtils
                .get()
                .url(getUrl("/client/sgin"))
                .addParams("clientUserIdx", String.valueOf(clientUserIdx))
                .build()
                .execute(callback);
    }

    public void queryVitalityUser(long clientUserIdx, Callback callback) {
        OkHttpUtils
                .get()
                .url(getUrl("/client/vitalityList"))
                .addParams("clientUserIdx", String.valueOf(clientUserIdx))
                .build()
                .execute(callback);
    }

    /**
     * type is forwarded unchanged as saveOrCancel, so the caller alone decides which action the
     * server performs.
     */
    public void requestCollectionUser(long clientUserIdx, int articleIdx, String type, Callback callback) {
        OkHttpUtils
                .get()
                .url(getUrl("/collection/saveOrCancel"))
                .addParams("clientUserIdx", String.valueOf(clientUserIdx))
                .addParams("articleIdx", String.valueOf(articleIdx))
                .addParams("saveOrCancel", type)
                .build()
                .execute(callback);
    }

    public void queryCollectionUser(long clientUserIdx, Callback callback) {
        OkHttpUtils
                .get()
                .url(getUrl("/collection/getList"))
                .addParams("clientUserIdx", String.valueOf(clientUserIdx))
                .build()
                .execute(callback);
    }

    /**
     * This is a POST, so the three values travel as form parameters rather than in the URL query.
     */
    public void requestUserUpdatePassword(long clientUserIdx, String oldPassword, String newPassword, Callback callback) {
        OkHttpUtils
                .post()
                .url(getUrl("/client/updatePassword"))
                .addParams("clientUserIdx", String.valueOf(clientUserIdx))
                .addParams("oldPassword", oldPassword)
                .addParams("newPassword", newPassword)
                .build()
                .execute(callback);
    }

    /**
     * The device id goes under the clientUserIdx key, together with a fixed version value of
     * "1.1".
     */
    public void requestStart(String deviceID, Callback callback) {
        OkHttpUtils
                .get()
                .url(getUrl("/client/userInfo"))
                .addParams("clientUserIdx", deviceID)
                .addParams("version", "1.1")
                .build()
                .execute(callback);
    }

    public void requestDeductionVitality(long clientUserIdx, Callback callback) {
        OkHttpUtils
                .get()
                .url(getUrl("/client/subtract"))
                .addParams("clientUserIdx", String.valueOf(clientUserIdx))
                .build()
                .execute(callback);
    }

}
