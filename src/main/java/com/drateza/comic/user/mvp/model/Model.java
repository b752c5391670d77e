/*
 * Sends the user-account HTTP requests through OkHttpUtils. Each method builds one request, starts
 * it with execute and returns at once, and the outcome reaches the caller only through the
 * Callback passed in. Server paths go through getUrl from BaseModel, except the SMS check, which
 * uses a URL the caller supplies.
 */
package com.drateza.comic.user.mvp.model;

import com.drateza.comic.base.BaseModel;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;

/**
 * 处理登录和注册网络请求
 *
 */
public class Model extends BaseModel {

    /**
     * 个人登录接口
     */
    public void requestUserLogin(String username, String pwd, Callback mCallback) {
        // Username and password go as form parameters of a POST.
        OkHttpUtils.post()
                .url(getUrl("/client/login"))
                .addParams("userName", username)
                .addParams("password", pwd)
                .build()
                .execute(mCallback);
    }

    /**
     * 个人注册接口
     */
    public void requestUserRegister(String username, String pwd, Callback mCallback) {
        OkHttpUtils.post()
                .url(getUrl("/client/register"))
                .addParams("userName", username)
                .addParams("password", pwd)
                .build()
                .execute(mCallback);
    }

    /**
     * 更新信息接口
     */
    public void requestUserUpdateMessage(String clientUserIdx, String clientUserNickName, String clientUserGender, String clientUserAutograph, String clientUserImageUrl, Callback mCallback) {
        // Sent as a GET, so all five values travel as query parameters, with the index passed as a
        // String.
        OkHttpUtils.get()
                .url(getUrl("/client/updateInfo"))
                .addParams("clientUserNickName", clientUserNickName)
                .addParams("clientUserIdx", clientUserIdx)
                .addParams("clientUserGender", clientUserGender)
                .addParams("clientUserAutograph", clientUserAutograph)
                .addParams("clientUserImageUrl", clientUserImageUrl)
                .build()
                .execute(mCallback);
    }

    /**
     * 上传个人头像
     */
    public void requestUploadUserImage(File file, Callback mCallback) {
        // The file part is named after the current time in milliseconds, so two uploads started in
        // the same millisecond get the same name.
        OkHttpUtils.post()
                .url(getUrl("/upload/file"))
                .addFile("file", String.valueOf(System.currentTimeMillis()), file)
                .build()
                .execute(mCallback);
    }

    /**
     * 验证短信
     */
    public void requestSmsVerification(String url, String phone, String smscode, Callback mCallback) {
        // Posts to the caller's URL instead of getUrl; app key and zone are fixed, and only phone
        // and code vary.
        OkHttpUtils.post()
                .url(url)
                .addParams("appkey", "YOUR_APP_KEY")
                .addParams("phone", phone)
                .addParams("zone", "86")
                .addParams("code", smscode)
                .build()
                .execute(mCallback);
    }
}
