/*
 * Lets a signed-in user change the password. The submit click checks the three inputs in a fixed
 * order and sends them through HomePresenter only when every check passes. The server's answer
 * returns in processModifyPasswordUser, which shows a toast and closes the hosting activity on
 * success. The fragment implements the shared IHomeView, so the other process callbacks are
 * present but empty.
 */
package com.drateza.comic.home.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.drateza.comic.R;
import com.drateza.comic.Utils;
import com.drateza.comic.base.BaseFragment;
import com.drateza.comic.base.BaseResult;
import com.drateza.comic.db.dao.UserInfoManager;
import com.drateza.comic.home.entity.CollectionEntity;
import com.drateza.comic.home.entity.StartEntity;
import com.drateza.comic.home.entity.VitalityUser;
import com.drateza.comic.home.mvp.presenter.HomePresenter;
import com.drateza.comic.home.mvp.view.IHomeView;

public class ModifyPasswordFragment extends BaseFragment<IHomeView, HomePresenter> implements IHomeView {

    /**
     * These fields must stay non-private because ModifyPasswordFragment$$ViewBinder assigns them
     * directly.
     */
    @BindView(R.id.edit_new_pwd)
    EditText editNewPwd;
    @BindView(R.id.edit_new_pwd_ok)
    EditText editNewPwdOk;
    @BindView(R.id.edit_old_pwd)
    EditText editOldPwd;
    @BindView(R.id.submit)
    TextView submit;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_updatepassword_user;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run as old password, new password, confirmation, then match, and the
                // first failure shows one alert and stops. For example, leaving both old and new
                // empty shows only the old-password alert. Text is trimmed first, so a field
                // holding only spaces counts as empty.
                if (TextUtils.isEmpty(editOldPwd.getText().toString().trim())){
                    // The button listener is empty: tapping it just closes the alert, and the
                    // typed text stays for correction.
                    new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("请输入旧密码").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();
                }else if (TextUtils.isEmpty(editNewPwd.getText().toString().trim())){
                    new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("请输入新密码").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();

                }else if (TextUtils.isEmpty(editNewPwdOk.getText().toString().trim())){
                    new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("请确认密码").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();
                }else if (!editNewPwdOk.getText().toString().trim().equals(editNewPwd.getText().toString().trim())){
                    // This is reached only when both new fields are non-empty. It compares the
                    // trimmed texts, so "abc " and "abc" count as matching.
                    new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("两次密码输入不一致").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();
                }else {
                    // The trimmed values are what gets sent, so leading or trailing spaces never
                    // reach the server. The user index is read from the user stored by
                    // UserInfoManager.
                    presenter.requestModifyPasswordUser(UserInfoManager.getInstance().queryUserInfo().getClientUserIndex(), editOldPwd.getText().toString().trim(), editNewPwd.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter();
    }

    /**
     * The home callbacks below have no work on this screen.
     */
    @Override
    public void processSignUser(BaseResult entity, View view) {

    }

    @Override
    public void processVitalityUser(VitalityUser entity) {

    }

    @Override
    public void processModifyPasswordUser(BaseResult entity) {
        // A null entity is what HomePresenter passes from onError, so a failed request and a reply
        // without a message both end in the same generic toast.
        if (entity == null) {
            Utils.toastLong(getActivity(), "服务器睡着了");
        } else {
            // Status is compared as the string "200" with the constant first, so a null status
            // takes the failure branch instead of throwing.
            if (!"200".equals(entity.getStatus())) {
                //请求数据失败
                if (entity.getMessage() == null || TextUtils.isEmpty(entity.getMessage()))
                    Utils.toastLong(getActivity(), "服务器睡着了");
                else
                    Utils.toastLong(getActivity(), entity.getMessage());
            } else {
                //成功
                Utils.toastLong(getActivity(), "修改成功");
                // The screen closes only on success; on any failure the user stays with the inputs
                // intact and can retry.
                getActivity().finish();
            }
        }
    }

    @Override
    public void processStart(StartEntity entity) {

    }

    @Override
    public void processQueryCollection(CollectionEntity entity) {

    }
}
