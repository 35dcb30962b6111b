/*
 * Shows precious-metal news titles (type 2) using cursor paging, where each response carries an id
 * that serves as the page argument for the next request. loadData requests page 0. showTitlesList
 * records the returned id in pageIds, converts each entry into a FirstTitle and appends it.
 * refreshData walks pageIds with pageIndex, so it only requests pages whose cursor has already
 * arrived. Tapping an entry opens the detail screen with that entry's id.
 */
package com.gq.qihuoopen.fragment;

import android.content.Intent;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 贵金属标题列表
 */
public class GuiJInShuFragment extends BaseLjzFragment implements AdapterView.OnItemClickListener {

    /**
     * 贵金属资讯的类型
     */
    private static final int TYPE = 2;

    private MyListView newsListView;
    private SmartRefreshLayout refreshLayout;
    private NewsallAdapter adapter;
    private List<FirstTitle> titles = new ArrayList<>();
    private WanNengTitlePresenter presenter = new WanNengTitlePresenter(getActivity());

    // 每次返回的数据id，用于加载下一页
    private List<Integer> pageIds = new ArrayList<>();
    /**
     * This is the index into pageIds of the next cursor to request; the check in refreshData keeps
     * it no greater than pageIds.size().
     */
    private int pageIndex = 0;

    private WanNengTitleView titleView = new WanNengTitleView() {
        @Override
        public void showTitlesList(TitlesList list) {
            // The cursor is recorded before the entries, and cursors are stored in the order their
            // replies arrive.
            pageIds.add(list.getData().getId());
            for (TitlesList.DataBean.ListBean item : list.getData().getList()) {
                FirstTitle title = new FirstTitle();
                // The numeric id is stored as text because FirstTitle keeps all its fields as
                // Strings, and it is later passed on as a string extra.
                title.setId(String.valueOf(item.getId()));
                title.setTitle(item.getNewsTitle());
                title.setNews_time(item.getPublishTime());
                title.setImg_url(item.getImage());
                titles.add(title);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void showError(String msg) {
            ToastUtils.show("贵金属标题" + msg);
        }
    };

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void loadData() {
        presenter.initialize();
        presenter.attachView(titleView);
        newsListView.setFocusable(false);
        adapter = new NewsallAdapter(getActivity(), titles);
        newsListView.setAdapter(adapter);
        // Page 0 requests the first page; later pages use the cursors collected in pageIds.
        presenter.loadTitles(TYPE, 0);
    }

    @Override
    public void refreshData() {
        // 上一页返回前没有下一页的id，这时不请求
        if (pageIndex < pageIds.size()) {
            // Trace: the first reply carries id 57, so pageIds is [57], and refreshData requests
            // page 57 and moves pageIndex to 1. A second refresh before that reply finds 1 < 1
            // false and sends nothing.
            presenter.loadTitles(TYPE, pageIds.get(pageIndex));
            pageIndex++;
        }
        // The indicator closes after 2000 ms even when no request was sent.
        refreshLayout.finishLoadmore(2000);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guijinshu, container, false);
    }

    @Override
    protected void prepareView() {
        refreshLayout = findView(R.id.smart_refresh_guijinshu_list);
        newsListView = findView(R.id.listView_guijinshu);
        newsListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), WannengXQActivity.class);
        intent.putExtra("wanneng_id", titles.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
