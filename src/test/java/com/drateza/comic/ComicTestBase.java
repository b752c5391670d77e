/*
 * Shared base for the Robolectric tests: before each test it starts a fresh ComicServer and resets
 * static state, and after it stops the server. In between it offers helpers to wait on the main
 * looper, query the server directly, plant a logged-in user and follow started activities. Tests
 * must use await for anything that depends on a server answer, since those answers arrive from
 * other threads.
 */
package com.drateza.comic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.drateza.comic.base.BaseModel;
import com.drateza.comic.base.JsonGenericsSerializator;
import com.drateza.comic.db.dao.HistoryManager;
import com.drateza.comic.db.dao.JPushManager;
import com.drateza.comic.db.dao.UserInfoManager;
import com.drateza.comic.server.ComicServer;
import com.drateza.comic.user.entity.UserInfo;
import com.drateza.comic.user.entity.UserInfoResult;

import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the server stand-in on a free port for each test, points BaseModel at it, and clears the
 * app's singletons, whose database belongs to the previous test's application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ComicTestBase {

    protected ComicServer server;

    @Before
    public void startServer() throws Exception {
        server = new ComicServer(0, "stubs/server/articles.json");
        BaseModel.HOST = server.getBaseUrl();
        // Each manager keeps its singleton in a private static field named instance; setting that
        // field to null through reflection is the reset.
        for (Class<?> manager : new Class<?>[]{UserInfoManager.class, HistoryManager.class, JPushManager.class}) {
            java.lang.reflect.Field instance = manager.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // EventBus.getDefault creates a new bus when this field is null, so subscribers registered
        // by activities of earlier tests stop receiving this test's events.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        // Real time bounds the loop: each pass advances the main looper by 50 ms of scheduled
        // time, running what is due, then sleeps 20 ms so network threads can post their answers.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs whatever was posted behind the change that met the condition, so
        // callers see the screen settled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asks the server stand-in directly, as another client would. */
    protected UserInfoResult call(String pathAndQuery) throws Exception {
        Request request = new Request.Builder().url(server.getBaseUrl() + pathAndQuery).build();
        // Runs synchronously on the test thread with its own client and parses every body as
        // UserInfoResult; callers of endpoints with other shapes ignore the data.
        String body = new OkHttpClient().newCall(request).execute().body().string();
        return new JsonGenericsSerializator().transform(body, UserInfoResult.class);
    }

    /** Registers a user on the server and stores it as the logged-in user. */
    protected UserInfo loginAs(String name) throws Exception {
        // The password is always pw, which tests later use to log in on the server.
        UserInfo user = call("/client/register?userName=" + name + "&password=pw").getData();
        UserInfoManager.getInstance().insertUserInfo(user);
        return user;
    }

    /** Builds and shows the activity that the given one started last. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric removes the intent it returns, so two calls need two started activities;
        // null means nothing was started since the last call.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of all TextViews under the view. */
    protected static java.util.List<String> texts(android.view.View view) {
        // Walks depth-first in child order, so list positions follow the layout; buttons and edit
        // fields count too, being TextViews.
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (view instanceof android.widget.TextView) {
            texts.add(((android.widget.TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }
}
