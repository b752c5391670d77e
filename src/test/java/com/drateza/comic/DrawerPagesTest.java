/*
 * Opens each drawer page of the home screen and checks what it lists. Logged in, the user's data
 * is set up through direct server calls or the local stores; logged out, each item leads to login.
 * page builds a home screen, fires a drawer item and expects NavigationAbloutActivity, which
 * serves every page tested here; list returns that page's RecyclerView.
 */
package com.drateza.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drateza.comic.db.dao.HistoryManager;
import com.drateza.comic.db.dao.JPushManager;
import com.drateza.comic.home.DetailsActivity;
import com.drateza.comic.home.HistoryMessageActivity;
import com.drateza.comic.home.MainActivity;
import com.drateza.comic.home.NavigationAbloutActivity;
import com.drateza.comic.home.entity.History;
import com.drateza.comic.push.JPushReceiver;
import com.drateza.comic.user.LoginActivity;
import com.drateza.comic.user.entity.UserInfo;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DrawerPagesTest extends ComicTestBase {

    private MainActivity main;

    private NavigationAbloutActivity page(int itemId) {
        // Stored in the field so a test can still reach the home screen after opening a page.
        main = HomeTest.home();
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(itemId, 0);
        return next(main, NavigationAbloutActivity.class);
    }

    private static RecyclerView list(NavigationAbloutActivity page) {
        return (RecyclerView) page.findViewById(R.id.ablout_list);
    }

    @Test
    public void vitalityPageShowsTheTotalWithSignInsAsGainsAndDownloadsAsSpending() throws Exception {
        UserInfo user = loginAs("13900000001");
        call("/client/sgin?clientUserIdx=" + user.getClientUserIndex());
        server.downloadCost = 2;
        // Sign-in adds 3 and the download charge takes 2, so the total shown is 3 - 2 = 1, with
        // one row for each.
        call("/client/subtract?clientUserIdx=" + user.getClientUserIndex());
        NavigationAbloutActivity page = page(R.id.item_solid);
        await(() -> list(page).getChildCount() == 2);
        assertEquals("总元气值：1", text(page, R.id.ablout_total));
        assertTrue(texts(list(page)).containsAll(java.util.List.of("签到", "+ 3", "扣除", "- 2")));
    }

    @Test
    public void helpPageShowsItsText() throws Exception {
        loginAs("13900000002");
        NavigationAbloutActivity page = page(R.id.item_help);
        assertEquals("帮助", text(page, R.id.ablout_title));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ablout_help).getVisibility());
        // The help text is compared with the string resource as the page itself resolves it.
        assertEquals(page.getString(R.string.help_text), text(page, R.id.ablout_help));
    }

    @Test
    public void collectionsPageListsTheArticleWithItsDateAndOpensIt() throws Exception {
        UserInfo user = loginAs("13900000003");
        // Collected straight on the server, so the page has to fetch it rather than find it
        // locally.
        call("/collection/saveOrCancel?saveOrCancel=save&articleIdx=5&clientUserIdx=" + user.getClientUserIndex());
        NavigationAbloutActivity page = page(R.id.item_collection);
        await(() -> list(page).getChildCount() == 1);
        assertEquals("樱花季", texts(list(page)).get(0));
        // The row's second text is the collection time, which must be formatted down to minutes.
        assertTrue(texts(list(page)).get(1).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        list(page).getChildAt(0).performClick();
        assertEquals(5, next(page, DetailsActivity.class).getIntent().getIntExtra("articleIdx", 0));
    }

    @Test
    public void savedPicturesShowTheirStateAndADeleteRemovesTheRow() throws Exception {
        loginAs("13900000004");
        File kept = new File(RuntimeEnvironment.getApplication().getCacheDir(), "kept.png");
        Files.write(kept.toPath(), new byte[]{1});
        // One history row points at a file that exists and one at a path that doesn't, to get both
        // row states.
        HistoryManager.getInstance().insertHistory(new History(null, kept.getPath(), "2026-12-01 10:00:00"));
        HistoryManager.getInstance().insertHistory(new History(null, "/gone/lost.png", "2026-12-02 10:00:00"));
        NavigationAbloutActivity page = page(R.id.item_download);
        await(() -> list(page).getChildCount() == 2);
        assertTrue(texts(list(page)).containsAll(java.util.List.of("点击查看详情", "文件已被删除")));

        // The second row is the missing file, as history_path on the opened screen confirms.
        list(page).getChildAt(1).performClick();
        HistoryMessageActivity picture = next(page, HistoryMessageActivity.class);
        assertEquals("/gone/lost.png", text(picture, R.id.history_path));
        picture.findViewById(R.id.history_delete).performClick();
        // Deleting from the detail screen must also refresh the list behind it.
        await(() -> list(page).getChildCount() == 1);
        assertEquals(1, HistoryManager.getInstance().queryHistory().size());
        assertEquals(kept.getPath(), texts(list(page)).get(0));
    }

    @Test
    public void aReceivedNotificationIsListedAndClearingEmptiesThePage() throws Exception {
        loginAs("13900000005");
        // The notification arrives through a broadcast, as the receiver would get it, and is
        // stored before the page is opened.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushReceiver.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushReceiver.EXTRA_NOTIFICATION_TITLE, "新的漫画上架了"));
        await(() -> JPushManager.getInstance().queryJPush().size() == 1);
        NavigationAbloutActivity page = page(R.id.item_remind);
        await(() -> list(page).getChildCount() == 1);
        assertEquals("新的漫画上架了", texts(list(page)).get(0));

        // Clearing removes the stored notifications as well as the rows.
        page.findViewById(R.id.ablout_clear).performClick();
        await(() -> list(page).getChildCount() == 0);
        assertEquals(0, JPushManager.getInstance().queryJPush().size());
    }

    @Test
    public void loggedOutEachDrawerPageOpensLoginInstead() {
        main = HomeTest.home();
        NavigationView drawer = (NavigationView) main.findViewById(R.id.navigation_view);
        for (int item : new int[]{R.id.item_solid, R.id.item_help, R.id.item_collection, R.id.item_download, R.id.item_remind}) {
            drawer.getMenu().performIdentifierAction(item, 0);
            // next consumes each started intent, so every pass checks the start caused by its own
            // item.
            next(main, LoginActivity.class);
        }
    }
}
