/*
 * Screen listing recommended apps. initViews sets up the list, fills it at once through
 * loadGuessList from App.instance.getReAppList, registers appListener with App and starts
 * AppInitTask on a new thread. loadGuessList drops null entries and entries whose weight is not
 * positive, then sorts the rest with ReAppWeightComparator before handing them to the adapter.
 * appListener is removed in onDestroy, so the registration lasts only as long as this activity.
 */
package com.solvonex.novel.ui.activity;

import app.ui.listeners.DeferredTask;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter.BookShelfDataHolder;
import app.ui.base.BaseToolbarActivity;
import app.ui.sheet.ViewActionHandler;
import app.util.StringUtils;
import app.widget.GridSpaceDecoration;

import com.solvonex.novel.App;
import com.solvonex.novel.AppInitTask;
import com.solvonex.novel.widget.refresh.ScrollRefreshRecyclerView;
import com.solvonex.novel.wuxia02.R;
import com.solvonex.novel.wx.WxReAppBean;

import com.solvonex.novel.wx.ReAppWeightComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MineGuessActivity extends BaseToolbarActivity {
    public static final int DEFAULT_POSITION = 0;
    /**
     * 列表
     */
    public ScrollRefreshRecyclerView recyclerView;
    /**
     * 数据适配器
     */
    public BookShelfDataHolder adapter;
    
    /**
     * 应用状态监听
     */
    public final DeferredTask appListener = new DeferredTask(this, 17);

    @Override
    public final int getLayoutId() {
        return R.layout.activity_mine_guess;
    }

    @Override
    public final void initViews() {
        recyclerView = findViewById(R.id.re_app_rv_content);
        // The adapter is created outside the null check, so loadGuessList can fill it even when
        // the list view is missing.
        adapter = new BookShelfDataHolder(1);
        if (recyclerView != null) {
            // 设置布局管理器
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.innerRecyclerView.addItemDecoration(new GridSpaceDecoration(this));
            recyclerView.setAdapter(adapter);
            recyclerView.setEnabled(false);
        }
        // The list is filled from the data App already holds before the background AppInitTask is
        // started below.
        loadGuessList();
        adapter.itemListener = new ViewActionHandler(this, 3);
        // 添加应用状态监听
        App.instance.addStateListener(appListener);
        // 后台加载数据
        App app = App.instance;
        // AppInitTask runs on a plain new thread, off the main thread; this activity neither joins
        // nor cancels it.
        new Thread(new AppInitTask(app, 1)).start();
    }

    @Override
    public final void setupToolbar(Toolbar toolbar) {
        getSupportActionBar().setTitle(getResources().getString(R.string.nb_fragment_mine_guesslike));
    }

    /**
     * Example: weights 3, 0 and 5 plus a null entry leave the items weighted 3 and 5, which
     * ReAppWeightComparator then orders. If nothing survives, the adapter receives a new empty
     * list, not null.
     */
    public final void loadGuessList() {
        List<? extends WxReAppBean> re = App.instance.getReAppList();
        if (StringUtils.isEmpty(re)) {
            re = new ArrayList<>();
        } else {
            // 过滤权重为0的项目
            List<WxReAppBean> filtered = new ArrayList<>();
            for (WxReAppBean item : re) {
                if (item != null && item.getWeight() > 0) {
                    filtered.add(item);
                }
            }
            re = filtered;
            Collections.sort(re, new ReAppWeightComparator());
        }
        if (!StringUtils.isNotEmpty(re)) {
            adapter.setData(new ArrayList<WxReAppBean>());
        } else {
            adapter.setData(re);
        }
    }
    
    @Override
    public final void onDestroy() {
        App.instance.removeStateListener(appListener);
        super.onDestroy();
    }
}
