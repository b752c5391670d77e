/*
 * Result callbacks for user requests; those UserPresenter calls receive null when a request fails,
 * and processSmsCode gets raw response text.
 */
package com.drateza.comic.user.mvp.view;

import com.drateza.comic.base.BaseResult;
import com.drateza.comic.user.entity.UserInfoResult;

public interface IUserView {

    void processRequestUpdate(UserInfoResult model);

    void processRequestRegister(UserInfoResult model);

    void processRequestLogin(UserInfoResult model);

    void processRequestUpdatePassword(BaseResult model);

    void processUpload(String url);

    void processSmsCode(String code);

}
