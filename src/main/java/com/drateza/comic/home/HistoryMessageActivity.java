/*
 * Shows one History entry passed in the intent, with its path as both an image and a text, and
 * lets the user delete it or go back. Deleting removes the row through HistoryManager, shows a
 * toast, posts MessageEvent 2000 carrying the list position, and closes the screen. getLayoutId
 * also makes the status bar translucent on KitKat and later.
 */
package com.drateza.comic.home;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.drateza.comic.ImageUtils;
import com.drateza.comic.R;
import com.drateza.comic.Utils;
import com.drateza.comic.base.BaseActivity;
import com.drateza.comic.base.BasePresenter;
import com.drateza.comic.common.MessageEvent;
import com.drateza.comic.db.dao.HistoryManager;
import com.drateza.comic.home.entity.History;

import org.greenrobot.eventbus.EventBus;

public class HistoryMessageActivity extends BaseActivity {

    @BindView(R.id.history_back)
    LinearLayout historyBack;
    @BindView(R.id.history_image)
    ImageView historyImage;
    @BindView(R.id.history_delete)
    LinearLayout historyDelete;
    @BindView(R.id.history_path)
    TextView historyPath;
    private History history;
    private int position;

    @Override
    public int getLayoutId() {
        // The translucent status flag exists only from API 19, which matches the @TargetApi on
        // setTranslucentStatus.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        return R.layout.activity_history_message;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The "history" extra must be present, because a null history makes getPath below throw.
        history = getIntent().getParcelableExtra("history");
        // Without a "position" extra the delete event reports position 0.
        position = getIntent().getIntExtra("position", 0);
        ImageUtils.show(this, history.getPath(), historyImage);
        historyPath.setText(history.getPath());

        historyDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryManager.getInstance().deleteHistory(history);
                Utils.toastLong(HistoryMessageActivity.this, "删除成功");
                // Code 2000 carries the entry's list position as a string, so a listener can drop
                // the matching item. It is posted even after a logged delete failure, because
                // deleteHistory swallows errors.
                EventBus.getDefault().post(new MessageEvent(2000,String.valueOf(position)));
                finish();
            }
        });
        historyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public BasePresenter initPresenter() {
        // This screen works without a presenter and talks to HistoryManager directly.
        return null;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Setting ORs in only the translucent bit, and clearing masks out only that bit, so other
        // window flags are kept.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // Changes to the copied attributes take effect only once they are set back on the window.
        win.setAttributes(winParams);
    }
}
