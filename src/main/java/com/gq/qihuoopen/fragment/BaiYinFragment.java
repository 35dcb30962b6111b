/*
 * Shows silver article titles in a list that grows page by page as the user loads more, and opens
 * the detail screen for a tapped entry. On first visibility, loadData wires the presenter to
 * titleView, attaches the adapter and requests page 1, and each refreshData requests the next
 * page. Each response is converted into BaiYins items that are appended to the items list the
 * adapter reads. Errors are shown as a toast.
 */
package com.gq.qihuoopen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.gq.qihuoopen.R;
import com.gq.qihuoopen.adapter.BaiyinAdapter;
import com.gq.qihuoopen.base.BaseLjzFragment;
import com.gq.qihuoopen.fragment.click.BaiYinXQActivity;
import com.gq.qihuoopen.fragment.model.BaiYinList;
import com.gq.qihuoopen.fragment.model.BaiYins;
import com.gq.qihuoopen.fragment.presenter.BaiYinTitlePresenter;
import com.gq.qihuoopen.fragment.utils.MyListView;
import com.gq.qihuoopen.fragment.view.BaiYinTitleView;
import com.gq.qihuoopen.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 白银标题列表，按页码分页
 */
public class BaiYinFragment extends BaseLjzFragment implements AdapterView.OnItemClickListener {

    private MyListView newsListView;
    private SmartRefreshLayout refreshLayout;
    private BaiyinAdapter adapter;
    private List<BaiYins> items = new ArrayList<>();
    private BaiYinTitlePresenter presenter = new BaiYinTitlePresenter(getActivity());
    // 下一次请求的页码
    private int pageNum = 1;

    private BaiYinTitleView titleView = new BaiYinTitleView() {
        @Override
        public void showBaiYinList(BaiYinList list) {
            // Each response is appended to items rather than replacing it, so pages pile up in the
            // order their replies arrive. The thumb field is stored as the image URL.
            for (BaiYinList.DataBean data : list.getData()) {
                BaiYins item = new BaiYins();
                item.setTitle(data.getTitle());
                item.setImg_url(data.getThumb());
                item.setUrl(data.getUrl());
                items.add(item);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void showError(String msg) {
            ToastUtils.show("白银标题" + msg);
        }
    };

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void loadData() {
        // The presenter is initialized and given titleView before loadList is called, because
        // titleView's callbacks are what fill the list.
        presenter.initialize();
        presenter.attachView(titleView);
        newsListView.setFocusable(false);
        // The adapter must exist before the first reply arrives, because showBaiYinList calls
        // notifyDataSetChanged on it.
        adapter = new BaiyinAdapter(getActivity(), items);
        newsListView.setAdapter(adapter);
        presenter.loadList(pageNum);
        // Trace: loadData asks for page 1 and leaves pageNum at 2; the first refreshData then asks
        // for 2 and leaves 3.
        pageNum++;
    }

    @Override
    public void refreshData() {
        presenter.loadList(pageNum);
        pageNum++;
        // pageNum advances when the request is sent, not when it succeeds. The load-more indicator
        // closes after 2000 ms whatever the response.
        refreshLayout.finishLoadmore(2000);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_baiyin, container, false);
    }

    @Override
    protected void prepareView() {
        refreshLayout = findView(R.id.smart_refresh_baiyin_list);
        newsListView = findView(R.id.listView_baiyin);
        newsListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), BaiYinXQActivity.class);
        // A list position indexes items directly, because the adapter is built on this same list.
        intent.putExtra("baiyin_url", items.get(position).getUrl());
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
