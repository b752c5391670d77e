/*
 * Exercises the home tabs and the article details screen against ComicServer with its article
 * data. It covers what the lists show, view counting, collecting, spending vitality on downloads
 * and saving a page to history. The tab helper finds a tab's view by fragment type, and details
 * opens DetailsActivity for one article index and waits until its page list has rows. Several
 * tests read back state that the server keeps between calls, such as view counts and vitality.
 */
package com.drateza.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drateza.comic.base.BaseModel;
import com.drateza.comic.db.dao.HistoryManager;
import com.drateza.comic.home.DetailsActivity;
import com.drateza.comic.home.MainActivity;
import com.drateza.comic.home.entity.History;
import com.drateza.comic.home.fragment.AtlasFragment;
import com.drateza.comic.home.fragment.RecommendFragment;
import com.drateza.comic.user.LoginActivity;
import com.drateza.comic.user.entity.UserInfo;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ArticleTest extends ComicTestBase {

    private static View tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Fails with the fragment's simple name when no added fragment matches.
        throw new AssertionError(type.getSimpleName());
    }

    private static DetailsActivity details(int articleIdx) {
        DetailsActivity details = open(DetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("articleIdx", articleIdx));
        await(() -> ((RecyclerView) details.findViewById(R.id.details_list)).getChildCount() > 0);
        return details;
    }

    @Test
    public void recommendTabShowsEverySectionWithItsCardsAndCounts() {
        MainActivity main = HomeTest.home();
        View recommend = tab(main, RecommendFragment.class);
        await(() -> texts(recommend).contains("星际快递员"));
        List<String> texts = texts(recommend);
        assertTrue(texts.containsAll(List.of("图集", "漫画", "美图", "更多", "1.3万", "880")));
    }

    @Test
    public void articleTabShowsOnlyItsTitlesArticlesSizedByTheirCovers() {
        MainActivity main = HomeTest.home();
        RecyclerView atlas = (RecyclerView) tab(main, AtlasFragment.class).findViewById(R.id.article_list);
        // Two rows means the comic article in the same data was left out of this tab.
        await(() -> atlas.getChildCount() == 2);
        assertTrue(texts(atlas).containsAll(List.of("海边的黄昏", "雨后的街角")));
        assertFalse(texts(atlas).contains("猫咪侦探 第一话"));
        View cover = atlas.getChildAt(0).findViewById(R.id.waterfall_image);
        // Covers fill half the screen width and keep a 540-to-360 height-to-width ratio: at 480 px
        // wide the height is 480 * 540 / 360 = 720. Multiplying first keeps integer division from
        // truncating early.
        int width = main.getResources().getDisplayMetrics().widthPixels / 2;
        assertEquals(width * 540 / 360, cover.getLayoutParams().height);

        atlas.getChildAt(0).performClick();
        assertEquals(1, next(main, DetailsActivity.class).getIntent().getIntExtra("articleIdx", 0));
    }

    @Test
    public void aFailedAnswerToastsThatTheServerSleeps() {
        // Port 1 on the loopback address normally has no listener, so requests fail and the app's
        // failure toast appears.
        BaseModel.HOST = "http://127.0.0.1:1";
        HomeTest.home();
        await(() -> "服务器睡着了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void detailsShowThePagesAndEachOpeningCountsAView() {
        DetailsActivity first = details(3);
        assertEquals("猫咪侦探 第一话", text(first, R.id.details_title));
        assertEquals(3, ((RecyclerView) first.findViewById(R.id.details_list)).getAdapter().getItemCount());
        assertEquals("浏览 881  评论 5", text(first, R.id.details_counts));
        // Opening the same article again raises the view count from 881 to 882, while the comment
        // count stays 5.
        assertEquals("浏览 882  评论 5", text(details(3), R.id.details_counts));
    }

    @Test
    public void anAnswerArrivingAfterTheDetailsClosedDoesNotCrash() {
        ActivityController<DetailsActivity> controller;
        // The activity is built and destroyed while this thread holds the server object's monitor,
        // so any server code that synchronizes on it can only answer after the activity is gone.
        synchronized (server) {
            controller = Robolectric.buildActivity(DetailsActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("articleIdx", 1)).setup().destroy();
        }
        RecyclerView pages = (RecyclerView) controller.get().findViewById(R.id.details_list);
        // Passing means the late answer was handled on the destroyed activity without an exception
        // on the main looper.
        await(() -> pages.getAdapter() != null);
    }

    @Test
    public void collectThenUncollectShowsOnReopeningAndLoggedOutItAsksToLogIn() throws Exception {
        DetailsActivity stranger = details(2);
        stranger.findViewById(R.id.details_collect).performClick();
        // While logged out, collecting starts LoginActivity instead of calling the server.
        next(stranger, LoginActivity.class);

        loginAs("13800000009");
        details(2).findViewById(R.id.details_collect).performClick();
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        DetailsActivity reopened = details(2);
        // A fresh details screen reads the collected state back from the server, so the button
        // label reflects the earlier click.
        assertEquals("已收藏", text(reopened, R.id.details_collect));
        reopened.findViewById(R.id.details_collect).performClick();
        await(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收藏", text(details(2), R.id.details_collect));
    }

    @Test
    public void downloadSpendsVitalityShowsTheLinkAndIsRefusedWithoutEnough() throws Exception {
        UserInfo user = loginAs("13800000010");
        call("/client/sgin?clientUserIdx=" + user.getClientUserIndex());
        // Signing in gave 3 vitality and a download now costs 3, so one download leaves 0 and the
        // second must be refused.
        server.downloadCost = 3;
        DetailsActivity details = details(4);
        details.findViewById(R.id.details_download).performClick();
        await(() -> details.findViewById(R.id.details_download_info).getVisibility() == View.VISIBLE);
        assertEquals("下载地址：http://localhost/files/4.zip\n提取码：g7h8\n解压密码：comic4", text(details, R.id.details_download_info));
        assertEquals("0", call("/client/login?userName=13800000010&password=pw").getData().getClientUserVitality());

        details.findViewById(R.id.details_download).performClick();
        await(() -> "元气值不足,每次下载需要3元气值".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void savingAPageWritesTheFileAndRecordsItInHistory() {
        DetailsActivity details = details(1);
        ((RecyclerView) details.findViewById(R.id.details_list)).getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> HistoryManager.getInstance().queryHistory().size() == 1);
        History saved = HistoryManager.getInstance().queryHistory().get(0);
        // A non-empty file shows the page image was actually written, not just recorded.
        assertTrue(new File(saved.getPath()).length() > 0);
        assertEquals("已保存到 " + saved.getPath(), ShadowToast.getTextOfLatestToast());
    }
}
