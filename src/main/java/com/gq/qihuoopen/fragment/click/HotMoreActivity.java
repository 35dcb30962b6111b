/*
 * Shows a paged list of hot articles with pull-up load-more and pull-down refresh. initView
 * attaches the presenter to titleView and binds a NewsMoreAdapter over titles. initListener then
 * requests page 1. Every showHotList response appends its items to titles and notifies the
 * adapter, so pages accumulate. Load-more requests the page in pageNum and advances it. Tapping a
 * row opens HotNewsXQActivity with that article's URL.
 */
package com.gq.qihuoopen.fragment.click;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gq.qihuoopen.R;
import com.gq.qihuoopen.adapter.NewsMoreAdapter;
import com.gq.qihuoopen.base.BaseActivity;
import com.gq.qihuoopen.fragment.model.FirstTitle;
import com.gq.qihuoopen.fragment.model.HotList;
import com.gq.qihuoopen.fragment.presenter.HotNewsTitlePresenter;
import com.gq.qihuoopen.fragment.view.HotNewsTitleView;
import com.gq.qihuoopen.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门文章列表
 */
public class HotMoreActivity extends BaseActivity implements AdapterView.OnItemClickListener, OnLoadmoreListener, OnRefreshListener {
    private NewsMoreAdapter adapter;
    private SmartRefreshLayout refreshLayout;

    private ImageView backButton;
    private TextView titleText;
    private ListView listView;

    /**
     * Reports through titleView after attachView in initView; detached in onDestroy.
     */
    private HotNewsTitlePresenter presenter = new HotNewsTitlePresenter(this);
    /**
     * The adapter wraps this same list, so rows appended in showHotList appear after a notify.
     */
    private List<FirstTitle> titles = new ArrayList<>();
    /**
     * Next page for load-more. Page 1 comes from initListener, so the count starts at 2: the first
     * load-more requests 2 and leaves 3.
     */
    int pageNum = 2;

    private HotNewsTitleView titleView = new HotNewsTitleView() {
        @Override
        public void showHotList(HotList list) {
            Log.e("HotMoreActivity", "onHotNewsTitleSuccess: 热门文章标题\t" + list.getData().toString());

            // Copies title, thumbnail and page URL of each returned item into a new FirstTitle
            // appended after earlier rows.
            for (int i = 0; i < list.getData().size(); i++) {
                FirstTitle title = new FirstTitle();
                title.setTitle(list.getData().get(i).getTitle());
                title.setImg_url(list.getData().get(i).getI_thumbnail());
                title.setUrl(list.getData().get(i).getPageUrl());
                titles.add(title);
            }
            adapter.notifyDataSetChanged();


        }

        @Override
        public void showError(String msg) {
            ToastUtils.show("热门文章标题" + msg);

        }
    };


    @Override
    protected void initData() {
        // Sets the layout here, so initView's findViewById calls depend on this hook running
        // first.
        setContentView(R.layout.activity_hotnewsmore);

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        presenter.loadList(pageNum);
        // pageNum advances as soon as the request is sent, not when the response arrives.
        pageNum++;
        // Only redraws rows already present; the new page's rows come later through showHotList,
        // which notifies again.
        adapter.notifyDataSetChanged();
        // Ends the load-more animation after 2000 ms regardless of the response.
        refreshLayout.finishLoadmore(2000);
    }

    @Override
    protected void initView() {
        presenter.initialize();
        // The view is attached before any loadList call, which starts in initListener.
        presenter.attachView(titleView);
        backButton = (ImageView) findViewById(R.id.ib_hotnewsmore_setting_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleText = (TextView) findViewById(R.id.tv_hotmorenews_title);
        titleText.setText("热门");

        listView = (ListView) findViewById(R.id.list_hotnews);
        listView.setOnItemClickListener(this);

        /*上拉加载，下拉刷新*/
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_hotnews);
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        adapter = new NewsMoreAdapter(this, titles);
        // Empties the shared list before binding, so the adapter starts with no rows.
        titles.clear();
        listView.setAdapter(adapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refetches page 1 only when the list shows no rows. A pull on a populated list just ends
        // the animation, and loaded rows are kept.
        if (listView.getCount() == 0) {
            presenter.loadList(1);
            adapter.notifyDataSetChanged();
        }
        refreshLayout.finishRefresh(2000);
    }

    @Override
    protected void initListener() {
        // Initial request, which relies on initView having attached titleView.
        presenter.loadList(1);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this,HotNewsXQActivity.class);
        // The article URL goes under "hot_newsurl"; the position maps straight into titles, which
        // the adapter shows in order.
        intent.putExtra("hot_newsurl",titles.get(position).getUrl());
        startActivity(intent);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after the screen closes keeps late responses from reaching titleView.
        presenter.detachView();
    }
}
