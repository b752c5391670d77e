/*
 * Robolectric tests of the home screen, each started by home() with a Start whose display flag is
 * "n". The tests cover the drawer header and toolbar names before and after a user is stored and
 * event code 1000 is posted, and the five pages with their tab strip. They also cover the avatar
 * opening the drawer, the toolbar search with its suggestions and query toast, and the back key.
 * Drawer animations are run to their end with settled() before the drawer's state is read.
 */
package com.drateza.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;

import com.drateza.comic.common.MessageEvent;
import com.drateza.comic.db.dao.UserInfoManager;
import com.drateza.comic.home.MainActivity;
import com.drateza.comic.home.entity.Start;
import com.drateza.comic.user.entity.UserInfo;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends ComicTestBase {

    /**
     * Passes the Start under the "data" extra of the launch intent. With the flag "n" the pager
     * shows five pages here, against six in LaunchTest, where the Start carries "y".
     */
    static MainActivity home() {
        Start start = new Start();
        start.setIsDisplay("n");
        return open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("data", start));
    }

    /** Runs the drawer's slide to its end: Robolectric draws nothing, so nothing calls computeScroll. */
    static DrawerLayout settled(DrawerLayout drawer) {
        // 100 rounds of 20 ms give the slide two simulated seconds of main-looper time. Each
        // computeScroll moves the drawer one step toward its target, and idling the looper lets
        // posted callbacks run between steps.
        for (int i = 0; i < 100; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return drawer;
    }

    @Test
    public void headerShowsLoggedOutThenTheStoredUserOnEvent1000() throws Exception {
        MainActivity main = home();
        // Before any user is stored, the drawer header and the toolbar both show the logged-out
        // label.
        assertEquals("未登录", text(main, R.id.navigation_username));
        assertEquals("未登录", text(main, R.id.toolbar_username));

        // The event carries only code 1000 and an empty string, so the header must come from what
        // is stored, and the insert has to happen before the post.
        UserInfo user = loginAs("13800000002");
        user.setClientUserAutograph("今天也要加油");
        UserInfoManager.getInstance().insertUserInfo(user);
        EventBus.getDefault().post(new MessageEvent(1000, ""));
        // With no nickname yet, the drawer shows the nickname prompt, while the toolbar falls back
        // to the phone number given to loginAs. The sign-in button stays visible because today's
        // sign flag is not "Y".
        assertEquals("设置昵称", text(main, R.id.navigation_username));
        assertEquals("13800000002", text(main, R.id.toolbar_username));
        assertEquals("今天也要加油", text(main, R.id.navigation_signer));
        assertEquals(View.VISIBLE, main.findViewById(R.id.navigation_user_qd).getVisibility());

        // After a nickname and a "Y" sign flag are stored and the event is posted again, both
        // places show the nickname. The sign-in button becomes INVISIBLE, not GONE.
        user.setClientUserNickName("小明");
        user.setIsTodaySign("Y");
        UserInfoManager.getInstance().insertUserInfo(user);
        EventBus.getDefault().post(new MessageEvent(1000, ""));
        assertEquals("小明", text(main, R.id.navigation_username));
        assertEquals("小明", text(main, R.id.toolbar_username));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.navigation_user_qd).getVisibility());

        // A second activity built from the same intent is set up and destroyed to check that
        // destroy unregisters it from the default EventBus. A registration left behind would keep
        // receiving later posts.
        MainActivity closed = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().destroy().get();
        assertFalse(EventBus.getDefault().isRegistered(closed));
    }

    @Test
    public void fiveTabsSwitchFromTheTabStripAndTheAvatarOpensTheDrawer() {
        MainActivity main = home();
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("更多", pager.getAdapter().getPageTitle(4));
        ((ViewGroup) main.findViewById(R.id.sliding_tabs)).getChildAt(2).performClick();
        // The strip holds one child view per page, so the click on child 2 above has selected page
        // 2.
        assertEquals(2, pager.getCurrentItem());

        main.findViewById(R.id.toolbar_user_avatar).performClick();
        // The avatar starts an animated open, and isDrawerOpen reads true only once settled() has
        // run the slide to its end.
        assertTrue(settled((DrawerLayout) main.findViewById(R.id.dl_root)).isDrawerOpen(Gravity.START));
    }

    @Test
    public void searchOpensFromTheToolbarToastsTheQueryAndBackClosesIt() {
        MainActivity main = home();
        MaterialSearchView search = (MaterialSearchView) main.findViewById(R.id.search_view);
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.id_action_search, 0);
        // The search is opened through the toolbar menu item, the path a tap takes, so the item's
        // wiring is checked along with the view.
        assertTrue(search.isSearchOpen());

        // The field is the search view's first child. Its adapter count matching the
        // query_suggestions array shows that every suggestion was handed over.
        AutoCompleteTextView field = (AutoCompleteTextView) search.getChildAt(0);
        assertEquals(main.getResources().getStringArray(R.array.query_suggestions).length, field.getAdapter().getCount());
        field.setText("海边");
        // IME_ACTION_SEARCH submits the query. A toast with the query and a closed search show
        // that the activity's listener made the toast and did not report the submit as handled.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("海边", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isSearchOpen());

        search.showSearch();
        // The back key is sent straight to onKeyDown, not dispatched, and it closes an open
        // search.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(search.isSearchOpen());
    }

    @Test
    public void backClosesTheDrawerFirstThenToastsBeforeExit() {
        MainActivity main = home();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.dl_root);
        // With animate set to false the drawer opens at once, so no settling is needed before the
        // first press.
        drawer.openDrawer(Gravity.START, false);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed and starts closing the drawer, which settled() then runs to
        // its end.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(settled(drawer).isDrawerOpen(Gravity.START));

        // With the drawer closed, the next press returns false but only shows the press-again
        // toast, and the activity is not finishing.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("在按一次返回按钮将退出程序!", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
