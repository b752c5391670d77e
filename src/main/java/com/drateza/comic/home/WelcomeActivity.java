/*
 * Splash screen that gates entry to MainActivity. It first asks for camera and storage permission
 * through HiPermission, then checks the network, then asks the presenter for start data, sending
 * the stored user's index as a string or an empty string. processStart receives the answer: on
 * status "200" it copies the server's today-sign flag into the stored user and starts MainActivity
 * with the Start object under "data". A closed permission dialog, no network (after its dialog), a
 * null response or any other status ends the activity instead.
 */
package com.drateza.comic.home;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.drateza.comic.R;
import com.drateza.comic.base.BaseActivity;
import com.drateza.comic.base.BaseResult;
import com.drateza.comic.db.dao.UserInfoManager;
import com.drateza.comic.home.entity.CollectionEntity;
import com.drateza.comic.home.entity.Start;
import com.drateza.comic.home.entity.StartEntity;
import com.drateza.comic.home.entity.VitalityUser;
import com.drateza.comic.home.mvp.presenter.HomePresenter;
import com.drateza.comic.home.mvp.view.IHomeView;
import com.drateza.comic.user.entity.UserInfo;
import com.drateza.comic.utils.NetUtil;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissonItem;

public class WelcomeActivity extends BaseActivity<IHomeView, HomePresenter> implements IHomeView {

    private String TAG = "WelcomeActivity";
    public boolean canJump = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Translucent status bars need KitKat or later, so older versions skip the call.
            setTranslucentStatus(true);
        }
        List<PermissonItem> permissonItems = new ArrayList<>();
        permissonItems.add(new PermissonItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_memory));
        permissonItems.add(new PermissonItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储", R.drawable.permission_ic_location));
        HiPermission hiPermission = HiPermission.create(this).permissions(permissonItems).filterColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent,getTheme()))//权限组的主题色
                .style(R.style.PermissionBlueStyle);
        // onFinish runs once the permission flow completes and continues the startup. onClose ends
        // the splash. onDeny and onGuarantee fire per permission and only log.
        hiPermission.permissions(permissonItems).checkMutiPermission(new PermissionCallback() {
            @Override
            public void onClose() {
                finish();
            }

            @Override
            public void onFinish() {
                // The network is checked before any request; with none, the dialog's only button
                // finishes the activity.
                int netWorkState = NetUtil.getNetWorkState(WelcomeActivity.this);
                if (netWorkState == NetUtil.NETWORK_NONE) {//没有网络
                    new AlertDialog.Builder(WelcomeActivity.this).setTitle("提示").setMessage("检测到您当前无网络连接").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).create().show();
                } else {
                    requestPresenter();
                }

            }

            @Override
            public void onDeny(String permisson, int position) {
                Log.i(TAG, "onDeny");
            }

            @Override
            public void onGuarantee(String permisson, int position) {
                Log.i(TAG, "onGuarantee");
            }
        });
    }

    @Override
    public void processStart(StartEntity entity) {
        if (entity == null) {
            finish();
        } else {
            if (!"200".equals(entity.getStatus())) {
                finish();
            } else {
                // Only the "200" branch reaches here, so the Start below comes from a successful
                // response.
                start = entity.getData();
                if (UserInfoManager.getInstance().isUserLogin()) {
                    UserInfo userInfo = UserInfoManager.getInstance().queryUserInfo();
                    // The server's sign flag overwrites the local one, so MainActivity's opinion()
                    // shows or hides the sign button to match it.
                    userInfo.setIsTodaySign(start.getIsTodaySign());
                    UserInfoManager.getInstance().insertUserInfo(userInfo);
                }
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                Bundle bundle = new Bundle();
                // Start goes through the Bundle as a Serializable; MainActivity reads it back
                // under the same "data" key.
                bundle.putSerializable("data", start);
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishing here keeps the splash out of the back stack, so back from MainActivity
                // does not return to it.
                finish();
            }
        }
    }

    private Start start;

    @Override
    public void initToolBar() {

    }


    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter();
    }

    @Override
    public void processSignUser(BaseResult entity, View view) {

    }

    @Override
    public void processQueryCollection(CollectionEntity entity) {

    }

    @Override
    public void processModifyPasswordUser(BaseResult entity) {

    }

    @Override
    public void processVitalityUser(VitalityUser entity) {

    }

    /**
     * 请求启动页接口
     */
    public void requestPresenter() {
        // A logged-in user's numeric index is sent as a string; without a stored user, an empty
        // string is sent instead.
        if (UserInfoManager.getInstance().isUserLogin()) {
            UserInfo userInfo = UserInfoManager.getInstance().queryUserInfo();
            presenter.requestStart(String.valueOf(userInfo.getClientUserIndex()));
        } else {
            presenter.requestStart("");
        }
    }

}
