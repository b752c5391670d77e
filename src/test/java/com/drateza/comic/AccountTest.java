/*
 * Exercises sign-in, logout, login, registration, profile editing and password change through the
 * real activities under Robolectric, with ComicServer answering the app's requests. Each test
 * drives views by id, then waits with await for the asynchronous answer to surface as a toast, a
 * finishing activity or stored data. It cross-checks the server through call and its recorded
 * request lines. Users come from loginAs, so their password is pw unless a test changes it.
 */
package com.drateza.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drateza.comic.db.dao.UserInfoManager;
import com.drateza.comic.home.MainActivity;
import com.drateza.comic.home.NavigationAbloutActivity;
import com.drateza.comic.user.EditUserMessageActivity;
import com.drateza.comic.user.LoginActivity;
import com.drateza.comic.user.entity.UserInfo;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends ComicTestBase {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Polls rather than asserting once, since server answers reach the main looper only after
     * network threads finish; the latest toast must equal the text exactly.
     */
    private static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Assumes the latest dialog is an AlertDialog with a message view; the password-change field
     * checks report through such dialogs rather than toasts.
     */
    private static String dialogMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void dailySignInFloatsPlusThreeStoresYAndASecondTimeIsRefused() throws Exception {
        loginAs("13800000003");
        MainActivity main = HomeTest.home();
        View sign = main.findViewById(R.id.navigation_user_qd);
        // The first sign-in earns 3 vitality, shown both as a toast and as a popup window whose
        // content view is a TextView.
        sign.performClick();
        awaitToast("元气值 +3");
        assertEquals("+3", ((TextView) shadowOf(main.getApplication()).getLatestPopupWindow().getContentView()).getText().toString());
        assertEquals("Y", UserInfoManager.getInstance().queryUserInfo().getIsTodaySign());
        assertEquals(View.INVISIBLE, sign.getVisibility());

        // The button is already invisible, but performClick still runs its listener, which lets
        // the test reach the already-signed-in refusal.
        sign.performClick();
        awaitToast("今天已经签到过了");
    }

    @Test
    public void logoutAsksThenForgetsTheUserAndLoggedOutItOpensLogin() throws Exception {
        loginAs("13800000004");
        MainActivity main = HomeTest.home();
        NavigationView drawer = (NavigationView) main.findViewById(R.id.navigation_view);
        // Firing the menu item directly skips opening the drawer; while logged in, it asks for
        // confirmation in an AlertDialog.
        drawer.getMenu().performIdentifierAction(R.id.item_close, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !UserInfoManager.getInstance().isUserLogin());
        assertEquals("未登录", text(main, R.id.navigation_username));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.navigation_user_qd).getVisibility());

        // Now logged out, the same item starts LoginActivity instead of asking.
        drawer.getMenu().performIdentifierAction(R.id.item_close, 0);
        next(main, LoginActivity.class);
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPasswordThenStoresTheUser() throws Exception {
        // The user is registered straight on the server, so only the login request ties it to the
        // app's local store.
        call("/client/register?userName=13800000005&password=secret");
        MainActivity main = HomeTest.home();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_submit).performClick();
        // No await here: the empty-field check is local and toasts synchronously.
        assertEquals("请输入用户名和密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_username, "13800000005");
        type(login, R.id.login_password, "wrong");
        login.findViewById(R.id.login_submit).performClick();
        awaitToast("用户名或密码错误");
        assertFalse(UserInfoManager.getInstance().isUserLogin());

        type(login, R.id.login_password, "secret");
        login.findViewById(R.id.login_submit).performClick();
        await(login::isFinishing);
        assertEquals("13800000005", UserInfoManager.getInstance().queryUserInfo().getClientUserName());
        // The home screen's toolbar updates from the event loggedIn posts, which is why home was
        // built before logging in.
        assertEquals("13800000005", text(main, R.id.toolbar_username));
        assertTrue(server.requests.contains("POST /client/login"));
    }

    @Test
    public void registerChecksTheSmsCodeThenRefusesATakenName() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_username, "13800000006");
        type(login, R.id.login_password, "pw");
        type(login, R.id.login_code, "12");
        // A code of 12 is refused at verification, so registration is never requested.
        login.findViewById(R.id.login_register).performClick();
        awaitToast("验证码错误");

        type(login, R.id.login_code, "2468");
        login.findViewById(R.id.login_register).performClick();
        await(login::isFinishing);
        assertEquals("13800000006", UserInfoManager.getInstance().queryUserInfo().getClientUserName());
        assertTrue(server.requests.contains("POST /client/register"));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(again, R.id.login_username, "13800000006");
        type(again, R.id.login_password, "other");
        type(again, R.id.login_code, "2468");
        // The code passes again, but register fails for a name already taken, so the activity must
        // stay open.
        again.findViewById(R.id.login_register).performClick();
        awaitToast("用户名已存在");
        assertFalse(again.isFinishing());
    }

    @Test
    public void editProfileUploadsTheAvatarAndSavesTheUser() throws Exception {
        UserInfo user = loginAs("13800000007");
        // The server-side sign-in is what the later check that the saved user's sign flag reads Y
        // depends on.
        call("/client/sgin?clientUserIdx=" + user.getClientUserIndex());
        MainActivity main = HomeTest.home();
        EditUserMessageActivity edit = Robolectric.buildActivity(EditUserMessageActivity.class).setup().get();
        type(edit, R.id.edit_nickname, "小红");
        type(edit, R.id.edit_autograph, "画画的人");
        edit.findViewById(R.id.edit_gender_mm).performClick();

        File picture = new File(edit.getCacheDir(), "picked.png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        edit.findViewById(R.id.edit_avatar).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        // Answers the picker that the avatar click launched with the file's URI, as a gallery app
        // would return it.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        awaitToast("头像已上传");

        edit.findViewById(R.id.edit_save).performClick();
        await(edit::isFinishing);
        UserInfo saved = UserInfoManager.getInstance().queryUserInfo();
        assertEquals("画画的人", saved.getClientUserAutograph());
        assertEquals("MM", saved.getClientUserGender());
        assertEquals("Y", saved.getIsTodaySign());
        // The server stores uploads under /upload/ on its own base URL.
        assertTrue(saved.getClientUserImageUrl().startsWith(server.getBaseUrl() + "/upload/"));
        assertEquals("小红", text(main, R.id.navigation_username));
        // Logging in afresh on the server shows the nickname was saved remotely, not only locally.
        assertEquals("小红", call("/client/login?userName=13800000007&password=pw").getData().getClientUserNickName());
    }

    @Test
    public void passwordChangeChecksItsFieldsAndTheOldPassword() throws Exception {
        loginAs("13800000008");
        EditUserMessageActivity edit = Robolectric.buildActivity(EditUserMessageActivity.class).setup().get();
        edit.findViewById(R.id.edit_password).performClick();
        NavigationAbloutActivity host = next(edit, NavigationAbloutActivity.class);
        View submit = host.findViewById(R.id.submit);
        assertNotNull(submit);

        // Each row holds the old, new and confirm passwords plus the expected dialog message; the
        // fields are checked in that order, so each row fills one more field than the last.
        String[][] steps = {{"", "", "", "请输入旧密码"}, {"pw", "", "", "请输入新密码"}, {"pw", "new", "", "请确认密码"},
                {"pw", "new", "other", "两次密码输入不一致"}};
        for (String[] step : steps) {
            type(host, R.id.edit_old_pwd, step[0]);
            type(host, R.id.edit_new_pwd, step[1]);
            type(host, R.id.edit_new_pwd_ok, step[2]);
            submit.performClick();
            assertEquals(step[3], dialogMessage());
        }

        type(host, R.id.edit_old_pwd, "bad");
        // The new-password field still holds new from the last row, so setting confirm to new
        // makes the two match and leaves only the old password to fail.
        type(host, R.id.edit_new_pwd_ok, "new");
        submit.performClick();
        awaitToast("旧密码错误");

        type(host, R.id.edit_old_pwd, "pw");
        submit.performClick();
        await(host::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests.contains("POST /client/updatePassword"));
        // Status 200 on a login with the new password proves the change reached the server.
        assertEquals("200", call("/client/login?userName=13800000008&password=new").getStatus());
    }
}
