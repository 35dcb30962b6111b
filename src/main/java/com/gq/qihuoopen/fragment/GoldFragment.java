/*
 * Shows gold article titles in a list that grows page by page, and opens the detail screen for a
 * tapped entry. On first visibility, loadData wires the presenter to titleView, attaches the
 * adapter and requests page 1, and each refreshData requests the next page. Unlike the silver
 * list, responses are appended as the server's own beans without conversion. Errors are shown as a
 * toast.
 */
package com.gq.qihuoopen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.gq.qihuoopen.R;
import com.gq.qihuoopen.adapter.HuangjinAdapter;
import com.gq.qihuoopen.base.BaseLjzFragment;
import com.gq.qihuoopen.fragment.click.GoldXQActivity;
import com.gq.qihuoopen.fragment.model.GoldList;
import com.gq.qihuoopen.fragment.presenter.GoldTitlePresenter;
import com.gq.qihuoopen.fragment.utils.MyListView;
import com.gq.qihuoopen.fragment.view.GoldTitleView;
import com.gq.qihuoopen.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 黄金标题列表，按页码分页
 */
public class GoldFragment extends BaseLjzFragment implements AdapterView.OnItemClickListener {

    private MyListView newsListView;
    private SmartRefreshLayout refreshLayout;
    private HuangjinAdapter adapter;
    private List<GoldList.DataBean> goldList = new ArrayList<>();
    private GoldTitlePresenter presenter = new GoldTitlePresenter(getActivity());
    // 下一次请求的页码
    private int pageNum = 1;

    private GoldTitleView titleView = new GoldTitleView() {
        @Override
        public void showGoldList(GoldList list) {
            // The beans are kept as they are, and HuangjinAdapter reads them straight from
            // goldList. New pages are added after the older ones.
            goldList.addAll(list.getData());
            adapter.notifyDataSetChanged();
        }

        @Override
        public void showError(String msg) {
            ToastUtils.show("黄金标题" + msg);
        }
    };

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void loadData() {
        presenter.initialize();
        // titleView is attached before the first loadList so that the reply has a view to land in.
        presenter.attachView(titleView);
        newsListView.setFocusable(false);
        adapter = new HuangjinAdapter(getActivity(), goldList);
        newsListView.setAdapter(adapter);
        presenter.loadList(pageNum);
        // Trace: the first request is page 1 and pageNum becomes 2, so the first refreshData asks
        // for page 2.
        pageNum++;
    }

    @Override
    public void refreshData() {
        presenter.loadList(pageNum);
        pageNum++;
        // The page number is consumed even if that request fails. The indicator closes after 2000
        // ms regardless of the response.
        refreshLayout.finishLoadmore(2000);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gold, container, false);
    }

    @Override
    protected void prepareView() {
        refreshLayout = findView(R.id.smart_refresh_gold_list);
        newsListView = findView(R.id.listView_gold);
        newsListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), GoldXQActivity.class);
        // The article address is passed under the gold_url key, and position indexes goldList
        // directly.
        intent.putExtra("gold_url", goldList.get(position).getURL());
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
