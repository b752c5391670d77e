/*
 * Drives the login screen: the submit button checks that name and password are non-empty and asks
 * UserPresenter to log in. The register button first has the presenter verify the SMS code, and
 * only on a passing result asks it to register. The presenter answers through the IUserView
 * callbacks. Login and register answers both end in loggedIn, which stores the user, posts a
 * MessageEvent and closes the screen. The three EditText fields are read again at each step rather
 * than captured once.
 */
package com.drateza.comic.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.drateza.comic.R;
import com.drateza.comic.Utils;
import com.drateza.comic.base.BaseActivity;
import com.drateza.comic.base.BaseModel;
import com.drateza.comic.base.BaseResult;
import com.drateza.comic.base.JsonGenericsSerializator;
import com.drateza.comic.common.MessageEvent;
import com.drateza.comic.db.dao.UserInfoManager;
import com.drateza.comic.user.entity.UserInfoResult;
import com.drateza.comic.user.mvp.presenter.UserPresenter;
import com.drateza.comic.user.mvp.view.IUserView;

import org.greenrobot.eventbus.EventBus;

/**
 * Login with a name and password, or register with a phone number as the name, a password and the
 * SMS code, which the SMS service checks first. Success stores the user and tells the home screen.
 */
public class LoginActivity extends BaseActivity<IUserView, UserPresenter> implements IUserView {

    /** The SMS service's code check, on the server set in BaseModel. */
    public static final String SMS_VERIFY_PATH = "/sms/verify";

    private EditText userName;
    private EditText password;
    private EditText smsCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        userName = (EditText) findViewById(R.id.login_username);
        password = (EditText) findViewById(R.id.login_password);
        smsCode = (EditText) findViewById(R.id.login_code);
        findViewById(R.id.login_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked locally before any request, so an empty or whitespace-only field shows
                // the toast at once and sends nothing.
                if (TextUtils.isEmpty(text(userName)) || TextUtils.isEmpty(text(password))) {
                    Utils.toastLong(LoginActivity.this, "请输入用户名和密码");
                } else {
                    presenter.requestUserLogin(text(userName), text(password));
                }
            }
        });
        findViewById(R.id.login_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(text(userName)) || TextUtils.isEmpty(text(password)) || TextUtils.isEmpty(text(smsCode))) {
                    Utils.toastLong(LoginActivity.this, "请输入手机号、密码和验证码");
                } else {
                    // Only the phone number and code go to the verification call; the password is
                    // read later, in processSmsCode.
                    presenter.requestSmsVerification(BaseModel.getUrl(SMS_VERIFY_PATH), text(userName), text(smsCode));
                }
            }
        });
    }

    /**
     * Trims, so "  pw " is sent as "pw" and a field of only spaces counts as empty.
     */
    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    public UserPresenter initPresenter() {
        return new UserPresenter();
    }

    @Override
    public void processSmsCode(String code) {
        // A null body skips parsing and hands checkResult a null result; otherwise the body is
        // parsed as a BaseResult. Register uses the fields as they read now, so edits made while
        // verification was pending are what get registered.
        BaseResult result = code == null ? null : new JsonGenericsSerializator().transform(code, BaseResult.class);
        if (Utils.checkResult(this, result)) {
            presenter.requestUserRegister(text(userName), text(password));
        }
    }

    @Override
    public void processRequestLogin(UserInfoResult model) {
        loggedIn(model, "登录成功");
    }

    @Override
    public void processRequestRegister(UserInfoResult model) {
        loggedIn(model, "注册成功");
    }

    private void loggedIn(UserInfoResult model, String message) {
        // The user is stored before the event is posted, so a subscriber that reads
        // UserInfoManager on code 1000 finds the new user; finish comes last, after the toast.
        if (Utils.checkResult(this, model)) {
            UserInfoManager.getInstance().insertUserInfo(model.getData());
            EventBus.getDefault().post(new MessageEvent(1000, message));
            Utils.toastLong(this, message);
            finish();
        }
    }

    @Override
    public void processRequestUpdate(UserInfoResult model) {

    }

    @Override
    public void processRequestUpdatePassword(BaseResult model) {

    }

    @Override
    public void processUpload(String url) {

    }
}
