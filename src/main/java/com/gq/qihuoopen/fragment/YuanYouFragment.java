/*
 * Shows a paged list of titles the same way, with a different first argument to every request: 10
 * instead of 1. loadData creates pageIds, attaches titleView to the presenter and requests the
 * first page. showTitlesList stores each response's id for the next request and appends its items
 * to titles. refreshData and MyBroadcastReceiver walk pageIds with pageIndex to request later
 * pages. Tapping a row opens WannengXQActivity with that row's id.
 */
package com.gq.qihuoopen.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.gq.qihuoopen.R;
import com.gq.qihuoopen.adapter.NewsallAdapter;
import com.gq.qihuoopen.base.BaseLjzFragment;
import com.gq.qihuoopen.fragment.click.WannengXQActivity;
import com.gq.qihuoopen.fragment.model.FirstTitle;
import com.gq.qihuoopen.fragment.model.TitlesList;
import com.gq.qihuoopen.fragment.presenter.WanNengTitlePresenter;
import com.gq.qihuoopen.fragment.utils.MyListView;
import com.gq.qihuoopen.fragment.view.WanNengTitleView;
import com.gq.qihuoopen.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 原油标题列表
 */
public class YuanYouFragment extends BaseLjzFragment implements AdapterView.OnItemClickListener, OnLoadmoreListener {
    private MyListView newsListView;
    /**
     * Created with the fragment, so the adapter built in loadData wraps this same list across all
     * pages.
     */
    private List<FirstTitle> titles = new ArrayList<>();
    private FirstTitle currentTitle;

    /**
     * Built in loadData over titles; null until then.
     */
    private NewsallAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Reports through titleView once attached in loadData, and is detached in onDestroy.
     */
    private WanNengTitlePresenter presenter = new WanNengTitlePresenter(getActivity());

    // 每次返回的数据id，用于加载下一页
    List<Integer> pageIds;
    /**
     * Cursor into pageIds. Example: with one stored id and pageIndex 0, refreshData requests with
     * that id and sets pageIndex to 1; until the next response adds an id, 1 < 1 blocks further
     * requests.
     */
    int pageIndex = 0;

    /**
     * Read only by MyBroadcastReceiver; while false, a broadcast only logs the row count.
     */
    private boolean autoLoadEnabled = false;

    private MyBroadcastReceiver receiver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // Skips unregistering when no receiver object was stored.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }

    }

    private WanNengTitleView titleView = new WanNengTitleView() {
        @Override
        public void showTitlesList(TitlesList list) {
            Log.e("YuanYouFragment", "onWanNengTitleSuccess: 原油标题\t" + list.getData().toString());

            // The response id is kept as the key for the following page.
            pageIds.add(list.getData().getId());

            // Copies id, title, publish time and image of each returned item into a new FirstTitle
            // appended after earlier pages.
            for (int i = 0; i < list.getData().getList().size(); i++) {
                currentTitle = new FirstTitle();
                currentTitle.setId(String.valueOf(list.getData().getList().get(i).getId()));
                currentTitle.setTitle(list.getData().getList().get(i).getNewsTitle());
                currentTitle.setNews_time(list.getData().getList().get(i).getPublishTime());
                currentTitle.setImg_url(list.getData().getList().get(i).getImage());
                titles.add(currentTitle);

            }
            // Rebinding the same adapter is harmless; the notify then draws the appended rows.
            newsListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();


        }

        @Override
        public void showError(String msg) {
            ToastUtils.show("网络异常" +msg);

        }
    };

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void loadData() {
        // pageIds exists only after loadData, so a response must not arrive before this line.
        pageIds = new ArrayList<>();
        presenter.initialize();
        // The view is attached before the first loadTitles so that request can report back.
        presenter.attachView(titleView);
        newsListView.setFocusable(false);
        adapter = new NewsallAdapter(getActivity(), titles);
        // First page uses 0 in the page-id slot because no response id is stored yet.
        presenter.loadTitles(10, 0);


    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

    }

    @Override
    public void refreshData() {
        // 上一页返回前没有下一页的id，这时不请求
        if (pageIndex < pageIds.size()) {
            // The index advances only after a request is sent, so each stored id is used once.
            presenter.loadTitles(10, pageIds.get(pageIndex));
            pageIndex++;
        }
        // Ends the load-more animation after 2000 ms even when no request was sent.
        refreshLayout.finishLoadmore(2000);

    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_yuanyou, container, false);
    }

    @Override
    protected void prepareView() {

        // Binds the views used by loadData, refreshData and onItemClick, so it must run before
        // them.
        refreshLayout = findView(R.id.smart_refresh_yuanyou_list);
        refreshLayout.setOnLoadmoreListener(this);
        newsListView = findView(R.id.listView_yuanyou);
        newsListView.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), WannengXQActivity.class);
        // The row position maps straight into titles, and its id string goes under "wanneng_id".
        intent.putExtra("wanneng_id", titles.get(position).getId());
        startActivity(intent);


    }

    /**
     * 收到广播后，若允许自动加载则加载下一页
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Shares pageIds and pageIndex with refreshData, so both paths advance the same
            // cursor.
            if (autoLoadEnabled == true) {
                presenter.loadTitles(10, pageIds.get(pageIndex));
                pageIndex++;
                refreshLayout.finishLoadmore(2000);
            } else {
                Log.i("大小", "原油" + String.valueOf(newsListView.getCount()));
            }
        }
    }
}
