/*
 * Hosts one of several drawer pages, chosen by the intent's "code" extra; the pages share a title,
 * a list, a total line and a clear action. initViews picks the page: some query the presenter and
 * show their list when the answer arrives, others fill the list at once from local stores, one
 * shows a help view and one places the password fragment. The adapter field holds the list's
 * current adapter, which the clear action and the EventBus handler act on. Registration with
 * EventBus in initViews is paired with unregistration in onDestroy.
 */
package com.drateza.comic.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drateza.comic.R;
import com.drateza.comic.Utils;
import com.drateza.comic.base.BaseActivity;
import com.drateza.comic.base.BaseResult;
import com.drateza.comic.common.MessageEvent;
import com.drateza.comic.db.dao.HistoryManager;
import com.drateza.comic.db.dao.JPushManager;
import com.drateza.comic.db.dao.UserInfoManager;
import com.drateza.comic.home.adapter.CollectionAdapter;
import com.drateza.comic.home.adapter.HistoryAdapter;
import com.drateza.comic.home.adapter.PushMessageAdapter;
import com.drateza.comic.home.adapter.VitalityAdapter;
import com.drateza.comic.home.entity.CollectionEntity;
import com.drateza.comic.home.entity.History;
import com.drateza.comic.home.entity.StartEntity;
import com.drateza.comic.home.entity.VitalityUser;
import com.drateza.comic.home.fragment.ModifyPasswordFragment;
import com.drateza.comic.home.mvp.presenter.HomePresenter;
import com.drateza.comic.home.mvp.view.IHomeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The drawer's pages, one a "code": 1000 vitality, 2000 help, 3000 password change, 4000
 * collections, 5000 saved pictures, 6000 push messages.
 */
public class NavigationAbloutActivity extends BaseActivity<IHomeView, HomePresenter> implements IHomeView {

    private TextView total;
    private TextView clear;
    private RecyclerView list;
    /**
     * The list's current adapter, assigned only through showList; it stays null on pages that
     * never show a list.
     */
    private BaseQuickAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_navigation_ablout;
    }

    @Override
    public void initToolBar() {
        findViewById(R.id.ablout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registered here so that onMoonEvent can drop rows deleted on another screen; onDestroy
        // must unregister it.
        EventBus.getDefault().register(this);
        TextView title = (TextView) findViewById(R.id.ablout_title);
        total = (TextView) findViewById(R.id.ablout_total);
        clear = (TextView) findViewById(R.id.ablout_clear);
        list = (RecyclerView) findViewById(R.id.ablout_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The stored user is read for every code, even for pages that never query the server.
        long userIdx = UserInfoManager.getInstance().queryUserInfo().getClientUserIndex();
        // A missing or unknown code matches no case, which leaves the page untitled and empty.
        switch (getIntent().getIntExtra("code", 0)) {
            case 1000:
                title.setText("元气值");
                presenter.queryVitalityUser(userIdx);
                break;
            case 2000:
                title.setText("帮助");
                findViewById(R.id.ablout_help).setVisibility(View.VISIBLE);
                break;
            case 3000:
                title.setText("修改密码");
                getSupportFragmentManager().beginTransaction().replace(R.id.ablout_container, new ModifyPasswordFragment()).commit();
                break;
            case 4000:
                title.setText("我的收藏");
                presenter.queryCollectionUser(userIdx);
                break;
            case 5000:
                title.setText("已保存的图片");
                // Saved pictures come straight from the local history store. showList must run
                // before the listener is set, because showList is what assigns adapter.
                showList(new HistoryAdapter(HistoryManager.getInstance().queryHistory()));
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter a, View view, int position) {
                        Intent intent = new Intent(NavigationAbloutActivity.this, HistoryMessageActivity.class);
                        // The record goes as a Parcelable together with its position, which
                        // HistoryMessageActivity sends back in its event after deleting.
                        intent.putExtra("history", (History) a.getItem(position));
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                });
                showClear(true);
                break;
            case 6000:
                title.setText("消息");
                // Push messages also come from the local store; unlike saved pictures, their rows
                // have no tap action.
                showList(new PushMessageAdapter(JPushManager.getInstance().queryJPush()));
                showClear(false);
                break;
        }
    }

    private void showList(BaseQuickAdapter listAdapter) {
        adapter = listAdapter;
        list.setAdapter(listAdapter);
    }

    /**
     * Shows the clear action, which empties the saved pictures (history) or the push messages.
     */
    private void showClear(final boolean history) {
        clear.setVisibility(View.VISIBLE);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (history) {
                    HistoryManager.getInstance().deleteHistoryAll();
                } else {
                    JPushManager.getInstance().deleteJPush();
                }
                // Empties the shown list to match the cleared store, without querying the store
                // again.
                adapter.setNewData(null);
            }
        });
    }

    /**
     * Code 2000 comes from HistoryMessageActivity after it deleted the saved picture at that
     * position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        // The instanceof check keeps the event from removing rows on other pages. The message
        // carries the position as decimal text, so "3" removes the fourth row and shifts the later
        // rows up.
        if (messageEvent.getMessageCode() == 2000 && adapter instanceof HistoryAdapter) {
            adapter.remove(Integer.parseInt(messageEvent.getMessage()));
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter();
    }

    @Override
    public void processVitalityUser(VitalityUser entity) {
        if (Utils.checkResult(this, entity)) {
            // Shown only when the vitality answer is accepted; the list of records follows below
            // it.
            total.setText("总元气值：" + entity.getData().getTotalVitality());
            total.setVisibility(View.VISIBLE);
            showList(new VitalityAdapter(entity.getData().getClientUserVitalityRecordList()));
        }
    }

    @Override
    public void processQueryCollection(CollectionEntity entity) {
        if (Utils.checkResult(this, entity)) {
            // Collection cards reuse DetailsActivity's tap handling, so tapping a card opens that
            // article.
            showList(DetailsActivity.openOnClick(new CollectionAdapter(entity.getData())));
        }
    }

    @Override
    public void processSignUser(BaseResult entity, View view) {

    }

    @Override
    public void processModifyPasswordUser(BaseResult entity) {

    }

    @Override
    public void processStart(StartEntity entity) {

    }
}
