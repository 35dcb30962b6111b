/*
 * Shows a paged list of news titles. loadData creates the title list and adapter, attaches the
 * anonymous titleView callback to the presenter, and requests the first page. Each response
 * reaching showTitlesList does two things: it appends its id to pageIds and adds its items to
 * titles as FirstTitle objects. refreshData and MyBroadcastReceiver share pageIds and pageIndex as
 * a cursor for requesting later pages. Tapping a row opens WannengXQActivity with that row's id.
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
 * 要闻标题列表
 */
public class YaoWenFragment extends BaseLjzFragment implements AdapterView.OnItemClickListener, OnLoadmoreListener {

    /**
     * Built in loadData over the titles list, so it shows whatever showTitlesList appends; it is
     * null until loadData runs.
     */
    private NewsallAdapter adapter;

    private MyListView newsListView;
    private FirstTitle currentTitle;
    private SmartRefreshLayout refreshLayout;
    /**
     * Backing list shared with the adapter, created fresh in loadData before the adapter is built
     * so both refer to the same list.
     */
    private List<FirstTitle> titles;

    /**
     * Reports results through titleView once attached in loadData, and is detached in onDestroy.
     */
    private WanNengTitlePresenter presenter = new WanNengTitlePresenter(getActivity());

    private MyBroadcastReceiver receiver;

    // 每次返回的数据id，用于加载下一页
    List<Integer> pageIds = new ArrayList<>();
    /**
     * Cursor into pageIds. Example: after the first response pageIds holds one id and pageIndex is
     * 0, so refreshData requests with that id and moves to 1. A second call before the next
     * response finds 1 < 1 false and sends nothing.
     */
    int pageIndex = 0;

    /**
     * Read only by MyBroadcastReceiver; while false, a broadcast just logs the row count.
     */
    private boolean autoLoadEnabled = false;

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
            Log.e("YaoWenFragment", "onWanNengTitleSuccess: 要闻标题\t" + list.getData().toString());
            // The response's own id becomes the key for requesting the page that follows it.
            pageIds.add(list.getData().getId());

            // Converts each returned item into a FirstTitle, copying id (as a string), title,
            // publish time, URL and image, and appends it after earlier pages.
            for (int i = 0; i < list.getData().getList().size(); i++) {
                currentTitle = new FirstTitle();
                currentTitle.setId(String.valueOf(list.getData().getList().get(i).getId()));
                currentTitle.setTitle(list.getData().getList().get(i).getNewsTitle());
                currentTitle.setNews_time(list.getData().getList().get(i).getPublishTime());
                currentTitle.setUrl(list.getData().getList().get(i).getNewsUrl());
                currentTitle.setImg_url(list.getData().getList().get(i).getImage());
                titles.add(currentTitle);

            }
            // Binds the adapter once data exists; later responses rebind the same adapter, and the
            // notify redraws with the appended rows.
            newsListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();


        }

        @Override
        public void showError(String msg) {
            ToastUtils.show("要闻标题" + msg);

        }
    };

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void loadData() {
        newsListView.setFocusable(false);
        // The list must exist before the adapter wraps it, and the view must be attached before
        // loadTitles so the first response has somewhere to go.
        titles = new ArrayList<>();
        presenter.initialize();
        presenter.attachView(titleView);
        adapter = new NewsallAdapter(getActivity(), titles);
        // First page: the first argument is 1 on every request here, and 0 stands in the page-id
        // slot because no response id exists yet.
        presenter.loadTitles(1, 0);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

    }

    @Override
    public void refreshData() {
        // 上一页返回前没有下一页的id，这时不请求
        if (pageIndex < pageIds.size()) {
            // The index advances only after a request is sent, so each stored id is requested
            // once.
            presenter.loadTitles(1, pageIds.get(pageIndex));
            pageIndex++;
        }
        // Ends the load-more animation after 2000 ms whether or not a request went out.
        refreshLayout.finishLoadmore(2000);

    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_yaowen, container, false);
    }

    @Override
    protected void prepareView() {

        // prepareView binds the views that loadData, refreshData and onItemClick use, so it has to
        // run before them.
        refreshLayout = findView(R.id.smart_refresh_yaowen_list);
        refreshLayout.setOnLoadmoreListener(this);
        newsListView = findView(R.id.listView_yaowen);
        newsListView.setOnItemClickListener(this);


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes titles directly because the adapter shows titles in list order.
        Log.e("YaoWenFragment", "onItemClick: 要闻的id\t" + titles.get(position).getId());
        Intent intent = new Intent(getActivity(), WannengXQActivity.class);
        // The title id travels as a string under the key "wanneng_id".
        intent.putExtra("wanneng_id", titles.get(position).getId());
        startActivity(intent);

    }

    /**
     * 收到广播后，若允许自动加载则加载下一页
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        /**
         * Uses the same pageIds and pageIndex as refreshData, so both paths advance one shared
         * cursor.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (autoLoadEnabled == true) {
                presenter.loadTitles(1, pageIds.get(pageIndex));
                pageIndex++;
                refreshLayout.finishLoadmore(2000);
                Log.w("MyBroadcastReceiver", "num:" + pageIndex);
            } else {
                Log.i("大小", "要闻" + String.valueOf(newsListView.getCount()));
            }


        }

    }
}
