/*
 * Runs the welcome screen under Robolectric from three starting states: a stored user, a stored
 * user with only an index, and no network. With the first user the screen resets today's sign flag
 * to "N" and starts home, with a Start flagged "y" and six pages. With the bare user it finishes
 * without starting any activity. Without network it shows a dialog, and its OK button finishes the
 * screen.
 */
package com.drateza.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.drateza.comic.db.dao.UserInfoManager;
import com.drateza.comic.home.MainActivity;
import com.drateza.comic.home.WelcomeActivity;
import com.drateza.comic.home.entity.Start;
import com.drateza.comic.user.entity.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LaunchTest extends ComicTestBase {

    @Before
    public void grantPermissions() {
        // Camera and storage are granted before each test, so launch does not stop on a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void launchAsksStartDataAndOpensHomeWithSixTabs() throws Exception {
        UserInfo user = loginAs("13800000001");
        // The flag is stored as "Y" so that reading "N" afterwards shows that the welcome screen
        // overwrote it.
        user.setIsTodaySign("Y");
        UserInfoManager.getInstance().insertUserInfo(user);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The screen finishes on its own after its asynchronous work, so the test waits for that
        // before reading storage or the next activity.
        await(welcome::isFinishing);

        assertEquals("N", UserInfoManager.getInstance().queryUserInfo().getIsTodaySign());
        MainActivity main = next(welcome, MainActivity.class);
        assertEquals("y", ((Start) main.getIntent().getSerializableExtra("data")).getIsDisplay());
        assertEquals(6, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    @Test
    public void anAnswerOtherThan200FinishesWithoutHome() throws Exception {
        // A user with only an index set, unlike the logged-in user of the first test.
        UserInfo stranger = new UserInfo();
        stranger.setClientUserIndex(99L);
        UserInfoManager.getInstance().insertUserInfo(stranger);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        await(welcome::isFinishing);
        // No next started activity means home was never launched.
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void withoutNetworkTheDialogsOkFinishes() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, setup shows the no-connection dialog instead of going on.
        shadowOf(cm).setActiveNetworkInfo(null);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("检测到您当前无网络连接", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button is clicked as a user would, and the test then waits for the screen
        // to finish.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(welcome::isFinishing);
    }
}
