/*
 * Runs the home screen: a tabbed, non-swiping pager built from the Start object that
 * WelcomeActivity passes under "data", a search view attached to the toolbar menu, and a
 * navigation drawer whose header shows the stored user. opinion() is the single routine that
 * redraws the header and toolbar from UserInfoManager; it runs at setup, on a code-1000
 * MessageEvent and after logout. Tapping the header's sign-in button goes through
 * presenter.requestSginUser and returns in processSignUser, which saves the sign flag and hides
 * the button. Back closes the search, closes the drawer, or exits the process on a second press
 * within two seconds.
 */
package com.drateza.comic.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drateza.comic.ImageUtils;
import com.drateza.comic.R;
import com.drateza.comic.Utils;
import com.drateza.comic.base.BaseActivity;
import com.drateza.comic.base.BaseResult;
import com.drateza.comic.common.MessageEvent;
import com.drateza.comic.db.dao.UserInfoManager;
import com.drateza.comic.effectview.CircleImageView;
import com.drateza.comic.effectview.NoScrollViewPager;
import com.drateza.comic.effectview.good.GoodView;
import com.drateza.comic.home.adapter.HomePagerAdapter;
import com.drateza.comic.home.entity.CollectionEntity;
import com.drateza.comic.home.entity.Start;
import com.drateza.comic.home.entity.StartEntity;
import com.drateza.comic.home.entity.VitalityUser;
import com.drateza.comic.home.mvp.presenter.HomePresenter;
import com.drateza.comic.home.mvp.view.IHomeView;
import com.drateza.comic.user.EditUserMessageActivity;
import com.drateza.comic.user.LoginActivity;
import com.drateza.comic.user.entity.UserInfo;
import com.flyco.tablayout.SlidingTabLayout;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import net.youmi.android.nm.sp.SpotManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<IHomeView, HomePresenter> implements NavigationView.OnNavigationItemSelectedListener, IHomeView {

    @BindView(R.id.search_view)
    MaterialSearchView searchView;
    @BindView(R.id.toolbar_user_avatar)
    CircleImageView toolbarUserAvatar;
    @BindView(R.id.navigation_layout)
    LinearLayout navigationLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.dl_root)
    DrawerLayout drawerLayout;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.toolbar_username)
    TextView toolbarusername;
    @BindView(R.id.home_coordinatorlayout)
    CoordinatorLayout homeCoordinatorlayout;
    @BindView(R.id.home_framelayout)
    FrameLayout home_framelayout;

    /**
     * These header views are not bound by the ViewBinder; initNavigationView fills them from the
     * NavigationView header, and opinion() depends on them being set.
     */
    private CircleImageView mUserAvatarView;
    private ImageView close;
    private ImageView gender;
    private TextView usersgin;
    private ImageView background;

    private TextView userName;
    private FrameLayout layout;
    private TextView userQd;


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * True for two seconds after a first back press with the drawer closed; a Timer task resets
     * it.
     */
    private boolean isExit = false;


    @Override
    public void initViews(Bundle savedInstanceState) {
        // WelcomeActivity stores this Start in the intent under "data"; its display flag is passed
        // to the pager adapter.
        start = (Start) getIntent().getSerializableExtra("data");
        // Registered before the header is built so a code-1000 event can refresh it. It is
        // unregistered in onDestroy and in the exit path of onKeyDown.
        EventBus.getDefault().register(this);
        HomePagerAdapter mHomeAdapter = new HomePagerAdapter(getSupportFragmentManager(), getApplicationContext(), start.getIsDisplay());
        // Keeps up to five pages on either side of the current one alive, so switching between
        // tabs does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(mHomeAdapter);
        // The adapter is set before the tab strip is attached, so the tabs have pages to mirror.
        slidingTabs.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        initSearchView();
        initNavigationView();
    }


    private void initSearchView() {
        toolbar.setTitle("");
        toolbar.setSubtitle("");
        // Title and subtitle are cleared before the toolbar becomes the action bar, so it shows no
        // app title.
        setSupportActionBar(toolbar);
        searchView = (MaterialSearchView) findViewById(R.id.search_view);
        searchView.setVoiceSearch(false);
        searchView.setCursorDrawable(R.drawable.custom_cursor); //This will set the cursor
        searchView.setEllipsize(true);
        searchView.setSuggestions(getResources().getStringArray(R.array.query_suggestions));
        // Submitting only toasts the query text; returning false from both callbacks leaves the
        // default handling to the search view.
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Utils.toastLong(MainActivity.this, query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The search view opens from this toolbar action item, so it needs the item handed over
        // once the menu exists.
        MenuItem item = menu.findItem(R.id.id_action_search);
        searchView.setMenuItem(item);
        return true;
    }

    @Override
    public void initToolBar() {

    }

    public void initNavigationView() {
        navigationView.setNavigationItemSelectedListener(this);
        // Header index 0 is the drawer's header layout, which holds every view looked up below.
        View headerView = navigationView.getHeaderView(0);
        layout = (FrameLayout) headerView.findViewById(R.id.navigation);

        mUserAvatarView = (CircleImageView) headerView.findViewById(R.id.navigation_headimg);
        close = (ImageView) headerView.findViewById(R.id.navigation_close_img);
        gender = (ImageView) headerView.findViewById(R.id.navigation_gender);
        background = (ImageView) headerView.findViewById(R.id.navigation_background_img);

        userName = (TextView) headerView.findViewById(R.id.navigation_username);
        usersgin = (TextView) headerView.findViewById(R.id.navigation_signer);
        userQd = (TextView) headerView.findViewById(R.id.navigation_user_qd);

        navigationView.setNavigationItemSelectedListener(this);

        // All three header views share one listener class that switches on the clicked view's id.
        mUserAvatarView.setOnClickListener(new HeadViewOnClickListener());
        close.setOnClickListener(new HeadViewOnClickListener());
        userQd.setOnClickListener(new HeadViewOnClickListener());

        opinion();
    }


    /**
     * MAIN delivery runs this on the UI thread whatever thread posted the event, so opinion() can
     * touch views here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessageCode() == 1000) {
            opinion();
        }
    }

    /**
     * Redraws the drawer header and toolbar from the stored user. When logged in, the sign button
     * shows only if isTodaySign is "n" in any case. The nickname is used in both places; without
     * it the drawer shows a prompt and the toolbar shows the account name. The signature text has
     * its own placeholder. An avatar URL loads into both avatars and the header background with a
     * white frame; without one, the default avatar and accent colour are used. When logged out,
     * every header view is reset.
     */
    public void opinion() {
        if (UserInfoManager.getInstance().isUserLogin()) {
            UserInfo userInfo = UserInfoManager.getInstance().queryUserInfo();
            // processSignUser writes "Y" after a successful sign, and WelcomeActivity copies the
            // server's value, so this test decides whether the button appears.
            if ("n".equalsIgnoreCase(userInfo.getIsTodaySign())) {
                userQd.setVisibility(View.VISIBLE);
                userQd.setBackgroundResource(R.drawable.round_signer_true);
            } else {
                userQd.setVisibility(View.INVISIBLE);
            }
            usersgin.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(userInfo.getClientUserNickName())) {
                userName.setText(userInfo.getClientUserNickName());
                toolbarusername.setText(userInfo.getClientUserNickName());
            } else {
                userName.setText("设置昵称");
                toolbarusername.setText(userInfo.getClientUserName());
            }


            if (!TextUtils.isEmpty(userInfo.getClientUserAutograph())) {
                usersgin.setText(userInfo.getClientUserAutograph());
            } else {
                usersgin.setText("还没有签名哦");
            }

            // Only "MM", in any case, swaps the icon. Any other non-empty value shows the layout's
            // default icon, and an empty value hides it.
            if (!TextUtils.isEmpty(userInfo.getClientUserGender())) {
                gender.setVisibility(View.VISIBLE);
                if ("MM".equalsIgnoreCase(userInfo.getClientUserGender())) {
                    gender.setImageResource(R.drawable.sex_mm_check);
                } else {
                    gender.setImageResource(R.drawable.sex_gg);
                }
            } else {
                gender.setVisibility(View.INVISIBLE);
            }

            //设置用户头像
            if (!TextUtils.isEmpty(userInfo.getClientUserImageUrl())) {
                ImageUtils.show(this, userInfo.getClientUserImageUrl(), toolbarUserAvatar);
                ImageUtils.show(this, userInfo.getClientUserImageUrl(), mUserAvatarView);
                ImageUtils.gsShow(this, userInfo.getClientUserImageUrl(), background, 15);
                // The white frame is set only when an image loads; the other branches below clear
                // the background image and restore the accent colour, removing anything a previous
                // run left.
                layout.setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                mUserAvatarView.setImageResource(R.drawable.headuserimage);
                toolbarUserAvatar.setImageResource(R.drawable.headuserimage);
                background.setImageDrawable(null);
                layout.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            }
        } else {
            // Also reached right after logout (deleteUserInfo then opinion), so each view the
            // logged-in branch may have changed is reset here.
            userName.setText("未登录");
            toolbarusername.setText("未登录");
            gender.setVisibility(View.INVISIBLE);
            mUserAvatarView.setImageResource(R.drawable.headuserimage);
            toolbarUserAvatar.setImageResource(R.drawable.headuserimage);
            background.setImageDrawable(null);
            layout.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            usersgin.setVisibility(View.INVISIBLE);
            userQd.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Both bound views open the drawer from the start edge, which is the left side in
     * left-to-right layouts.
     */
    @OnClick({R.id.navigation_layout, R.id.toolbar_user_avatar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation_layout:
            case R.id.toolbar_user_avatar:
                drawerLayout.openDrawer(Gravity.START);
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the search open and the drawer closed, one back press closes the search and also
        // arms or triggers the exit check, since the code carries on past closeSearch.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (searchView.isSearchOpen()) {
                searchView.closeSearch();
            }
            // With the drawer open, back only closes it and returns true. With it closed, back
            // runs the double-press exit.
            if (!drawerLayout.isDrawerOpen(Gravity.START)) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (!isExit) {
                        isExit = true;
                        Utils.toastLong(this, "在按一次返回按钮将退出程序!");
                        // A new Timer per first press clears isExit after 2000 ms. For example,
                        // presses at 0 s and 1.5 s exit, while a press at 2.5 s only arms the exit
                        // again.
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                isExit = false;
                            }
                        }, 2000);
                    } else {
                        // Ad cleanup and EventBus unregister happen here because finish() only
                        // requests destruction and the process is killed right after, so onDestroy
                        // may not run.
                        SpotManager.getInstance(this).onDestroy();
                        EventBus.getDefault().unregister(this);
                        finish();
                        SpotManager.getInstance(this).onAppExit();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                }
                return false;
            } else {
                drawerLayout.closeDrawer(Gravity.START);
            }
        }
        return true;
    }

    /**
     * Inner rather than static so it can reach drawerLayout and presenter. The sign button is
     * visible only while logged in, so queryUserInfo has a user when it is tapped. The clicked
     * view is passed to the presenter so processSignUser can anchor its "+3" animation on it.
     */
    public class HeadViewOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.navigation_close_img:
                    drawerLayout.closeDrawer(Gravity.START);
                    break;
                case R.id.navigation_user_qd:
                    presenter.requestSginUser(UserInfoManager.getInstance().queryUserInfo().getClientUserIndex(), v);
                    break;
                // The avatar leads to profile editing for a logged-in user and to the login screen
                // otherwise.
                case R.id.navigation_headimg:
                    if (UserInfoManager.getInstance().isUserLogin()) {
                        Intent intent = new Intent(MainActivity.this, EditUserMessageActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in initViews and comes before super.onDestroy().
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter();
    }

    @Override
    public void processStart(StartEntity entity) {

    }

    /**
     * A null result or a status other than "200" only shows a toast, using the server's message
     * when one is present. On "200" the stored user is saved with isTodaySign "Y", so later
     * opinion() runs keep the button hidden; a floating "+3" is shown over the tapped view, then a
     * toast, and the button is hidden at once.
     */
    @Override
    public void processSignUser(BaseResult entity, View view) {
        if (entity == null) {
            Utils.toastLong(this, "服务器睡着了");
        } else {
            if (!"200".equals(entity.getStatus())) {
                if (entity.getMessage() == null || TextUtils.isEmpty(entity.getMessage())) {
                    Utils.toastLong(this, "服务器睡着了");
                } else {
                    Utils.toastLong(this, entity.getMessage());
                }
            } else {
                UserInfo userInfo = UserInfoManager.getInstance().queryUserInfo();
                userInfo.setIsTodaySign("Y");
                UserInfoManager.getInstance().insertUserInfo(userInfo);
                GoodView mGoodView = new GoodView(this);
                mGoodView.setTextInfo("+3", Color.parseColor("#FF4081"), 12);
                mGoodView.show(view);
                Utils.toastLong(this, "元气值 +3");
                userQd.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void processQueryCollection(CollectionEntity entity) {

    }

    @Override
    public void processVitalityUser(VitalityUser entity) {

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // True marks the item as handled, so NavigationView shows it selected; unknown ids fall to
        // default and return false.
        boolean showStau = true;
        switch (item.getItemId()) {
            case R.id.item_solid:
                // Each drawer page item passes its own code (1000, 6000, 4000, 5000, 2000) to
                // NavigationAbloutActivity through initAblout.
                initAblout(1000);
                break;
            case R.id.item_remind:
                initAblout(6000);
                break;
            case R.id.item_collection:
                initAblout(4000);
                break;
            case R.id.item_download:
                initAblout(5000);
                break;
            case R.id.item_help:
                initAblout(2000);
                break;
            case R.id.item_close:
                // The close item sends a logged-out user to login; otherwise it asks for
                // confirmation, and only the positive button deletes the stored user and redraws
                // the header.
                if (!UserInfoManager.getInstance().isUserLogin()) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    break;
                }
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确定注销？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setPositiveButton("注销", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                UserInfoManager.getInstance().deleteUserInfo();
                                opinion();
                            }
                        })
                        .create().show();

                break;
            default:
                showStau = false;
        }
        return showStau;
    }

    /**
     * Every drawer page is behind login: the code goes in the "code" extra only when a user is
     * stored; otherwise the login screen opens instead.
     */
    public void initAblout(int code) {
        if (UserInfoManager.getInstance().isUserLogin()) {
            Intent intent = new Intent(this, NavigationAbloutActivity.class);
            intent.putExtra("code", code);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void processModifyPasswordUser(BaseResult entity) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //数据是使用Intent返回

        if (requestCode == 9999 && resultCode == Activity.RESULT_OK) {
            //取得语音字符
            ArrayList<String> resultList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Takes only the first recognition result and fills the search box without submitting
            // it (false). A null or empty list leaves the box unchanged, and other request codes
            // go to super.
            if (resultList != null && resultList.size() > 0) {
                String searchWrd = resultList.get(0);
                if (!TextUtils.isEmpty(searchWrd)) {
                    searchView.setQuery(searchWrd, false);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Set once in initViews and read only there.
     */
    private Start start;
}
