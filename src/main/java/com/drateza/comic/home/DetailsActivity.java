/*
 * Shows one article fetched by its index and lets the user act on it. initViews reads the index
 * from the intent and asks the presenter for details, passing a user index only when logged in.
 * processQueryDetails then fills the views and wires the collect and download buttons, so neither
 * button responds until details have arrived. The collected flag mirrors the collect button and is
 * flipped when a collect request succeeds. The static openOnClick is used by other screens'
 * article lists to open this activity with the tapped article's index.
 */
package com.drateza.comic.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drateza.comic.R;
import com.drateza.comic.Utils;
import com.drateza.comic.base.BaseActivity;
import com.drateza.comic.base.BaseResult;
import com.drateza.comic.db.dao.HistoryManager;
import com.drateza.comic.db.dao.UserInfoManager;
import com.drateza.comic.home.adapter.DetailsAdapter;
import com.drateza.comic.home.entity.DetailsEntity;
import com.drateza.comic.home.entity.DetailsList;
import com.drateza.comic.home.entity.History;
import com.drateza.comic.home.entity.ImageInfoList;
import com.drateza.comic.home.entity.TopArticleList;
import com.drateza.comic.home.mvp.presenter.DetailsPresenter;
import com.drateza.comic.home.mvp.view.IDetailsView;
import com.drateza.comic.user.LoginActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

/**
 * An article: its title, counts and pages. Logged in, the article can be collected or uncollected,
 * and downloaded for vitality, which shows the link and its passwords. Tapping a page offers to
 * save its picture, which the saved-pictures page then lists.
 */
public class DetailsActivity extends BaseActivity<IDetailsView, DetailsPresenter> implements IDetailsView {

    private TextView title;
    private TextView counts;
    private TextView collect;
    private TextView download;
    private TextView downloadInfo;
    private RecyclerView pages;
    /**
     * Index of the shown article, taken from the intent extra; 0 when the extra is missing.
     */
    private int articleIdx;
    /**
     * Whether the article is collected right now; it picks between the "save" and "cancel"
     * requests and is flipped after a success.
     */
    private boolean collected;
    /**
     * Set only by a successful details answer; the download info later reads its link and
     * passwords from here.
     */
    private DetailsEntity details;

    /**
     * Makes a tap on one of the adapter's cards open that article's details.
     */
    public static <A extends BaseQuickAdapter<TopArticleList, ?>> A openOnClick(A adapter) {
        // Returns the same adapter so callers can pass the call straight to setAdapter. The item
        // at the tapped position must be a TopArticleList, whose index travels as the "articleIdx"
        // extra that initViews reads.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Context context = view.getContext();
                Intent intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("articleIdx", ((TopArticleList) adapter.getItem(position)).getArticleIdx());
                context.startActivity(intent);
            }
        });
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        articleIdx = getIntent().getIntExtra("articleIdx", 0);
        title = (TextView) findViewById(R.id.details_title);
        counts = (TextView) findViewById(R.id.details_counts);
        collect = (TextView) findViewById(R.id.details_collect);
        download = (TextView) findViewById(R.id.details_download);
        downloadInfo = (TextView) findViewById(R.id.details_download_info);
        pages = (RecyclerView) findViewById(R.id.details_list);
        pages.setLayoutManager(new LinearLayoutManager(this));
        boolean login = UserInfoManager.getInstance().isUserLogin();
        // A logged-out visitor is sent as an empty string rather than an index, so details still
        // load without a login.
        presenter.queryDetails(login ? String.valueOf(userIndex()) : "", String.valueOf(articleIdx));
    }

    /**
     * Reads the stored user's index on every call; callers use it only after checking the login.
     */
    private long userIndex() {
        return UserInfoManager.getInstance().queryUserInfo().getClientUserIndex();
    }

    /**
     * True when a user is logged in; otherwise opens the login.
     */
    private boolean loginFirst() {
        if (UserInfoManager.getInstance().isUserLogin()) {
            return true;
        }
        startActivity(new Intent(this, LoginActivity.class));
        return false;
    }

    @Override
    public DetailsPresenter initPresenter() {
        return new DetailsPresenter();
    }

    @Override
    public void processQueryDetails(DetailsList entity) {
        // On a rejected result nothing is filled, and the buttons get no listener.
        if (!Utils.checkResult(this, entity)) {
            return;
        }
        details = entity.getData();
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginFirst()) {
                    // Sends "cancel" when already collected, else "save"; the flag itself changes
                    // only in processCollectionUser.
                    presenter.requestCollectionUser(userIndex(), articleIdx, collected ? "cancel" : "save");
                }
            }
        });
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginFirst()) {
                    // Only asks for the vitality deduction here; the link and passwords appear
                    // once processDeductionVitalityUser gets a success.
                    presenter.requestrequestDeductionVitality(userIndex());
                }
            }
        });
        title.setText(details.getTitle());
        counts.setText("浏览 " + Utils.handleCount(details.getBrowseNum()) + "  评论 " + Utils.handleCount(details.getCommentNum()));
        // Only "Y", in any case, marks the article collected; any other value, null included,
        // shows it as uncollected.
        showCollected("Y".equalsIgnoreCase(details.getIsCollection()));
        // The adapter gets the screen width in pixels along with the article's page list.
        final DetailsAdapter adapter = new DetailsAdapter(getResources().getDisplayMetrics().widthPixels, details.getImageInfoList());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, final int position) {
                new AlertDialog.Builder(DetailsActivity.this).setMessage("保存这张图片？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // position is captured from the tap, so the dialog saves the page
                                // that was tapped.
                                savePicture(adapter.getItem(position));
                            }
                        }).create().show();
            }
        });
        pages.setAdapter(adapter);
    }

    /**
     * Keeps the flag and the button's text and color in step; every change of the collected state
     * goes through here.
     */
    private void showCollected(boolean isCollected) {
        collected = isCollected;
        collect.setText(isCollected ? "已收藏" : "收藏");
        collect.setBackgroundColor(getResources().getColor(isCollected ? R.color.gray_999999 : R.color.colorAccent));
    }

    /**
     * Writes the page's picture to a file in the app's pictures folder and records it as a History.
     */
    private void savePicture(ImageInfoList page) {
        // The time is taken when the save is chosen, before the download starts, and it is what
        // the History records.
        final String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // The name carries the current milliseconds, giving each save its own file in the app's
        // external pictures folder.
        final File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "comic_" + System.currentTimeMillis() + ".png");
        OkHttpUtils.get().url(page.getImageUrl()).build().execute(new Callback<File>() {
            @Override
            public File parseNetworkResponse(Response response, int id) throws Exception {
                // Creates the pictures folder if it is missing before writing. The whole body is
                // read into memory and written at once, and the File returned here is what
                // onResponse receives.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(response.body().bytes());
                }
                return file;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Utils.toastLong(DetailsActivity.this, "保存失败");
            }

            @Override
            public void onResponse(File response, int id) {
                // The record gets a null id, the file's path and the time from above; the
                // saved-pictures page lists these records.
                HistoryManager.getInstance().insertHistory(new History(null, response.getPath(), time));
                Utils.toastLong(DetailsActivity.this, "已保存到 " + response.getPath());
            }
        });
    }

    @Override
    public void processCollectionUser(BaseResult result) {
        if (Utils.checkResult(this, result)) {
            // Flips the flag rather than reading it from the answer. For example, when uncollected
            // a tap sends "save", and success turns the button to "已收藏" and shows "收藏成功".
            showCollected(!collected);
            Utils.toastLong(this, collected ? "收藏成功" : "已取消收藏");
        }
    }

    @Override
    public void processDeductionVitalityUser(BaseResult result) {
        if (Utils.checkResult(this, result)) {
            // details is non-null here, because the download button gets its listener only after a
            // successful details answer.
            downloadInfo.setText("下载地址：" + details.getDownloadUrl() + "\n提取码：" + details.getExtractPwd()
                    + "\n解压密码：" + details.getDownloadPwd());
            downloadInfo.setVisibility(View.VISIBLE);
        }
    }
}
