/*
 * Connects the user screens to Model. Each public method forwards its arguments to the matching
 * Model request with a callback that passes the result to the attached IUserView. JSON replies
 * become UserInfoResult or BaseResult through GenericsCallback with JsonGenericsSerializator,
 * while the SMS check keeps the raw response string. On error the view gets null, so each view
 * method these callbacks reach must accept null. The inherited mView must be set before a reply
 * arrives, because the callbacks use it without a null check.
 */
package com.drateza.comic.user.mvp.presenter;

import com.drateza.comic.base.BasePresenter;
import com.drateza.comic.base.BaseResult;
import com.drateza.comic.base.JsonGenericsSerializator;
import com.drateza.comic.user.entity.UserInfoResult;
import com.drateza.comic.user.mvp.model.Model;
import com.drateza.comic.user.mvp.view.IUserView;
import com.zhy.http.okhttp.callback.GenericsCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

public class UserPresenter extends BasePresenter<IUserView> {
    /**
     * 用户请求Model
     */
    private Model model = null;

    public UserPresenter() {
        model = new Model();
    }

    /**
     * 请求登录
     */
    public void requestUserLogin(String username, String pwd) {
        if (model != null) {
            // On error the exception is dropped and the view gets null; on success the parsed
            // UserInfoResult is passed on unchanged.
            model.requestUserLogin(username, pwd, new GenericsCallback<UserInfoResult>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mView.processRequestLogin(null);
                }

                @Override
                public void onResponse(UserInfoResult response, int id) {
                    mView.processRequestLogin(response);
                }
            });
        }
    }

    /**
     * 注册
     */
    public void requestUserRegister(String username, String pwd) {
        if (model != null) {
            // Same shape as login: null on error, the parsed UserInfoResult on success.
            model.requestUserRegister(username, pwd, new GenericsCallback<UserInfoResult>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mView.processRequestRegister(null);
                }

                @Override
                public void onResponse(UserInfoResult response, int id) {
                    mView.processRequestRegister(response);
                }
            });
        }
    }

    /**
     * 更新信息
     */
    public void requestUseruUpdate(String clientUserIdx, String clientUserNickName, String clientUserGender, String clientUserAutograph, String clientUserImageUrl) {
        if (model != null) {
            // The update reply is parsed as UserInfoResult and handed to processRequestUpdate.
            model.requestUserUpdateMessage(clientUserIdx, clientUserNickName, clientUserGender, clientUserAutograph, clientUserImageUrl, new GenericsCallback<UserInfoResult>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mView.processRequestUpdate(null);
                }

                @Override
                public void onResponse(UserInfoResult response, int id) {
                    mView.processRequestUpdate(response);
                }
            });
        }
    }

    /**
     * 上传头像
     */
    public void requestUseruUpload(File file) {
        if (model != null) {
            // The upload reply is parsed as a plain BaseResult and delivered through
            // processRequestUpdatePassword, with null on error.
            model.requestUploadUserImage(file, new GenericsCallback<BaseResult>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mView.processRequestUpdatePassword(null);
                }

                @Override
                public void onResponse(BaseResult response, int id) {
                    mView.processRequestUpdatePassword(response);
                }
            });
        }
    }

    /**
     * 上传验证短信
     */
    public void requestSmsVerification(String url, String phone, String smscode) {
        if (model != null) {
            // StringCallback skips JSON parsing, so the view receives the raw response body text,
            // or null on error.
            model.requestSmsVerification(url, phone, smscode, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mView.processSmsCode(null);
                }

                @Override
                public void onResponse(String response, int id) {
                    mView.processSmsCode(response);
                }
            });
        }
    }
}
