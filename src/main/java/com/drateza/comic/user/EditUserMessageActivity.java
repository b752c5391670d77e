/*
 * Lets the logged-in user edit the stored profile. initViews fills the form from the local user
 * record and wires three actions: picking an avatar, saving, and opening the password page. A
 * picked picture is copied to the cache and uploaded, and the returned URL replaces imageUrl. A
 * later save sends that URL with the form; the returned user is then stored locally and other
 * screens are told through EventBus.
 */
package com.drateza.comic.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.drateza.comic.ImageUtils;
import com.drateza.comic.R;
import com.drateza.comic.Utils;
import com.drateza.comic.base.BaseActivity;
import com.drateza.comic.base.BaseResult;
import com.drateza.comic.common.MessageEvent;
import com.drateza.comic.db.dao.UserInfoManager;
import com.drateza.comic.home.NavigationAbloutActivity;
import com.drateza.comic.user.entity.UserInfo;
import com.drateza.comic.user.entity.UserInfoResult;
import com.drateza.comic.user.mvp.presenter.UserPresenter;
import com.drateza.comic.user.mvp.view.IUserView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits the stored user's nickname, gender ("MM" for 女, "GG" for 男), signature and avatar. A
 * picked picture is uploaded first and its URL saved with the rest.
 */
public class EditUserMessageActivity extends BaseActivity<IUserView, UserPresenter> implements IUserView {

    /**
     * Request code for the picture picker, checked again in onActivityResult.
     */
    public static final int PICK_IMAGE = 1;

    private ImageView avatar;
    private EditText nickName;
    private RadioGroup gender;
    private EditText autograph;
    /**
     * The avatar URL that a save sends: the stored one at first, replaced after each successful
     * upload. A null or empty value leaves the avatar view unset.
     */
    private String imageUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_user;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        avatar = (ImageView) findViewById(R.id.edit_avatar);
        nickName = (EditText) findViewById(R.id.edit_nickname);
        gender = (RadioGroup) findViewById(R.id.edit_gender);
        autograph = (EditText) findViewById(R.id.edit_autograph);
        final UserInfo userInfo = UserInfoManager.getInstance().queryUserInfo();
        nickName.setText(userInfo.getClientUserNickName());
        autograph.setText(userInfo.getClientUserAutograph());
        // Any gender other than "MM" in any case, null included, selects the 男 button.
        gender.check("MM".equalsIgnoreCase(userInfo.getClientUserGender()) ? R.id.edit_gender_mm : R.id.edit_gender_gg);
        imageUrl = userInfo.getClientUserImageUrl();
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageUtils.show(this, imageUrl, avatar);
        }
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
            }
        });
        findViewById(R.id.edit_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nickname and signature are trimmed, and the checked button maps back to "MM" or
                // "GG". imageUrl is sent even when no new picture was picked.
                presenter.requestUseruUpdate(String.valueOf(userInfo.getClientUserIndex()), nickName.getText().toString().trim(),
                        gender.getCheckedRadioButtonId() == R.id.edit_gender_mm ? "MM" : "GG",
                        autograph.getText().toString().trim(), imageUrl);
            }
        });
        findViewById(R.id.edit_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 3000 makes NavigationAbloutActivity show the password change fragment.
                startActivity(new Intent(EditUserMessageActivity.this, NavigationAbloutActivity.class).putExtra("code", 3000));
            }
        });
    }

    /**
     * Copies the picked picture into the cache and uploads it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a different request code or an empty result changes nothing.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The cache file has a fixed name, so each pick overwrites the previous copy.
        File file = new File(getCacheDir(), "avatar.png");
        try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read reports the end of the stream with -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // A failed read or write shows a toast and skips the upload.
            Utils.toastLong(this, "读取图片失败");
            return;
        }
        presenter.requestUseruUpload(file);
    }

    @Override
    public UserPresenter initPresenter() {
        return new UserPresenter();
    }

    /**
     * The upload's answer, whose data is the picture's URL.
     */
    @Override
    public void processRequestUpdatePassword(BaseResult model) {
        if (Utils.checkResult(this, model)) {
            // Routed through processUpload so that both paths update imageUrl and the avatar in
            // the same way.
            processUpload(String.valueOf(model.getData()));
        }
    }

    @Override
    public void processUpload(String url) {
        // Only the local field changes here; the server profile keeps the old avatar until a save
        // succeeds.
        imageUrl = url;
        ImageUtils.show(this, url, avatar);
        Utils.toastLong(this, "头像已上传");
    }

    @Override
    public void processRequestUpdate(UserInfoResult model) {
        if (Utils.checkResult(this, model)) {
            // The returned user is written to the local store that initViews reads from.
            UserInfoManager.getInstance().insertUserInfo(model.getData());
            // Code 1000 announces the saved profile to EventBus subscribers before this screen
            // closes.
            EventBus.getDefault().post(new MessageEvent(1000, "保存成功"));
            Utils.toastLong(this, "保存成功");
            finish();
        }
    }

    @Override
    public void processRequestRegister(UserInfoResult model) {

    }

    @Override
    public void processRequestLogin(UserInfoResult model) {

    }

    @Override
    public void processSmsCode(String code) {

    }
}
