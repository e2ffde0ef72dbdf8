/*
 * Shows the download screen from two local tables, the sub-packages and the download tasks.
 * initData builds both lists, registers mDownloadReceiver, loads the tables once and asks the
 * presenter for the customer-service entry. loadDownloads is the only reload path; initData, each
 * non-progress broadcast and the "get_subpackage" event all reach it, while progress broadcasts
 * only update rows in place. showUserService stores the service data that a later click on the
 * icon hands to KefuPopup. The receiver is registered in initData and unregistered in onDestroy.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.common.db.dao.DownloadTaskDao;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.db.entity.Platform;
import com.dalsalor.common.db.entity.SubPackage;
import com.dalsalor.common.db.manager.DownloadTaskManager;
import com.dalsalor.common.db.manager.SubPackageManager;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.component.MyDownloadComponent;
import com.dalsalor.guardian.di.module.MyDownloadModule;
import com.dalsalor.guardian.mvp.contract.UserServiceContract;
import com.dalsalor.guardian.mvp.model.entity.GamesItem;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.MyDownloadPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.GameItemAdapter;
import com.dalsalor.guardian.mvp.ui.dialogs.KefuPopup;
import com.dalsalor.guardian.mvp.ui.holder.MySubPackageHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 我的下载: the channel sub-packages still being built (SubPackage rows, MySubPackageHolder) and the
 * games downloading or downloaded (DownloadTask rows, newest first, each with its pause / resume /
 * install / launch button, GameItemAdapter). Both come from the local tables and are read again
 * when SubPackageService has polled ("get_subpackage") and on each download broadcast. The
 * customer-service icon opens KefuPopup.
 */
public class MyDownloadActivity extends com.jess.arms.base.BaseActivity<MyDownloadPresenter> implements UserServiceContract.View {
    /** Broadcast of the download manager and the download buttons. */
    public static final String DOWNLOAD_ACTION = "com.dalsalor.guardian.download.Boast.Action";

    private TextView mSubPackageTitle;
    private TextView mEmptyTv;
    private ImageView mServiceImg;
    private final List<SubPackage> mSubPackages = new ArrayList<>();
    private DefaultAdapter<SubPackage> mSubPackageAdapter;
    private GameItemAdapter mDownloadAdapter;
    private UserServiceResult.DataBean mUserService;

    /** Progress ticks redraw the rows; other changes (queued, finished, paused) read the tables again. */
    private final BroadcastReceiver mDownloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both extras default to 0 when missing, so a broadcast without the type extra counts
            // as a status change and reloads both lists.
            if (intent.getIntExtra("Str_DownLoad_Types", 0) == 1) {
                // Updates rows by url without querying the database on each tick; a missing offset
                // or total arrives as 0.
                mDownloadAdapter.refreshOnProgress(intent.getStringExtra("url"),
                        intent.getLongExtra("offset", 0), intent.getLongExtra("total", 0));
            } else {
                loadDownloads();
            }
        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view for MyDownloadModule, then
        // injects the presenter.
        MyDownloadComponent.builder()
                .myDownloadModule(new MyDownloadModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_download;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.top_title_tv)).setText("我的下载");
        mSubPackageTitle = (TextView) findViewById(R.id.tv_subpackage_title);
        mEmptyTv = (TextView) findViewById(R.id.tv_download_empty);
        mServiceImg = (ImageView) findViewById(R.id.img_download_service);
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
            }
        });
        mServiceImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mUserService is null until showUserService runs, so a click before then passes
                // null to KefuPopup.
                KefuPopup.getInstance().show(MyDownloadActivity.this, mUserService);
            }
        });

        RecyclerView subPackageList = (RecyclerView) findViewById(R.id.rcv_my_subpackage);
        subPackageList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds mSubPackages itself, so loadDownloads refills that same list in place
        // and notifies it rather than handing over a new list.
        mSubPackageAdapter = new DefaultAdapter<SubPackage>(mSubPackages) {
            @Override
            public BaseHolder<SubPackage> getHolder(View v, int viewType) {
                return new MySubPackageHolder(v);
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.rcv_my_subpackage_item;
            }
        };
        subPackageList.setAdapter(mSubPackageAdapter);

        RecyclerView downloadList = (RecyclerView) findViewById(R.id.rcv_my_download);
        downloadList.setLayoutManager(new LinearLayoutManager(this));
        // An empty platform list makes the adapter read the Platform table.
        mDownloadAdapter = new GameItemAdapter(this, R.layout.rcv_home_charge_game_item, new ArrayList<GamesItem>(), new ArrayList<Platform>());
        downloadList.setAdapter(mDownloadAdapter);

        // Registered only after both adapters and the header views exist, because the receiver
        // calls into them. The first load follows, so the screen does not wait for a broadcast to
        // fill.
        registerReceiver(mDownloadReceiver, new IntentFilter(DOWNLOAD_ACTION));
        loadDownloads();
        mPresenter.loadUserService();
    }

    /** Reads both tables and shows them; deleted tasks (status 4) are left out. */
    private void loadDownloads() {
        mSubPackages.clear();
        mSubPackages.addAll(new SubPackageManager().loadAll());
        mSubPackageAdapter.notifyDataSetChanged();
        mSubPackageTitle.setVisibility(mSubPackages.isEmpty() ? View.GONE : View.VISIBLE);

        // Newest first by CreateTime. The query runs on the calling thread, which is the main
        // thread for every caller here: initData, the receiver registered without a handler, and
        // the MAIN-mode subscriber.
        List<DownloadTask> tasks = new DownloadTaskManager().getQueryBuilder()
                .where(DownloadTaskDao.Properties.Status.notEq(4))
                .orderDesc(DownloadTaskDao.Properties.CreateTime)
                .list();
        List<GamesItem> items = new ArrayList<>();
        // Each task gets its own GamesItem of type 1 with only downloadTask set, so the rows keep
        // the query's order.
        for (DownloadTask task : tasks) {
            GamesItem item = new GamesItem();
            item.downloadTask = task;
            item.setType(1);
            items.add(item);
        }
        // setNewData swaps the whole download list, so a task that left the query also leaves the
        // screen.
        mDownloadAdapter.setNewData(items);
        // The empty text shows only when both lists are empty. With no sub-packages and two tasks,
        // the title and the empty text are hidden and two rows show. With neither, only the empty
        // text shows.
        mEmptyTv.setVisibility(mSubPackages.isEmpty() && items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** SubPackageService has polled: built sub-packages became download tasks. */
    @Subscriber(mode = ThreadMode.MAIN, tag = "get_subpackage")
    public void onSubPackagesPolled(SubPackage last) {
        // The posted SubPackage is not used; both tables are read again in full. MAIN mode keeps
        // these view updates on the UI thread.
        loadDownloads();
    }

    @Override
    public void showUserService(UserServiceResult.DataBean service) {
        mUserService = service;
        // The icon is made visible only once service data exists to pass to the popup.
        mServiceImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String error) {
        Toasty.error(getApplicationContext(), error).show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, as the counterpart of the single registration in
        // initData, so no later broadcast reaches this finished screen's adapters.
        unregisterReceiver(mDownloadReceiver);
        super.onDestroy();
    }
}
