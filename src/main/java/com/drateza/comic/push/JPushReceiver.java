package com.drateza.comic.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drateza.comic.db.dao.JPushManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stores the title of each notification that the push service shows, with the time it arrived.
 */
public class JPushReceiver extends BroadcastReceiver {

    /** The push service's broadcast for a received notification, and its title extra. */
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            JPushManager.getInstance().insertJPush(new JPushEntity(null, intent.getStringExtra(EXTRA_NOTIFICATION_TITLE), time));
        }
    }
}
