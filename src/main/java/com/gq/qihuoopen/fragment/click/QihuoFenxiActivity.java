/*
 * Paged list of futures-analysis titles. A presenter fetches page 1 in initListener, and each
 * pull-up fetches the next page. Every reply reaches the anonymous QihuoTitleView and is appended
 * to dataList, the list the adapter shows. Tapping a row opens QihuoFenxiXQActivity with that
 * row's URL. The presenter is attached in initView before any load and detached in onDestroy.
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
import com.gq.qihuoopen.adapter.QihuoFenxiAdapter;
import com.gq.qihuoopen.base.BaseActivity;
import com.gq.qihuoopen.fragment.model.QihuoList;
import com.gq.qihuoopen.fragment.presenter.QihuoTitlePresenter;
import com.gq.qihuoopen.fragment.view.QihuoTitleView;
import com.gq.qihuoopen.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class QihuoFenxiActivity extends BaseActivity implements AdapterView.OnItemClickListener,OnLoadmoreListener{
    private ImageView backButton;
    private TextView titleText;
    private ListView listView;
    private QihuoFenxiAdapter adapter;
    /**
     * Shared with the adapter by reference, so rows are added here and then announced with
     * notifyDataSetChanged. Assigning a new list object would leave the adapter showing the old
     * one.
     */
    private List<QihuoList.DataBean> dataList = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    


    @Override
    protected void initData() {
        setContentView(R.layout.activity_qihuofenxi);
    }

    @Override
    protected void initView() {
        titlePresenter.initialize();
        titlePresenter.attachView(titleView);
        backButton = (ImageView) findViewById(R.id.customer_title_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleText = (TextView) findViewById(R.id.customer_title_tv);
        titleText.setText("期货分析");

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnLoadmoreListener(this);

        listView = (ListView) findViewById(R.id.qihuofenxi_listview);
        listView.setOnItemClickListener(this);
        // The adapter is not put on the ListView here; that happens only when the first page
        // arrives in showQihuoList.
        adapter  = new QihuoFenxiAdapter(QihuoFenxiActivity.this,dataList);
        // Clearing the same object the adapter holds leaves the adapter's view of it empty as
        // well.
        dataList.clear();
    }

    @Override
    protected void initListener() {
        titlePresenter.loadList(1);
    }

    private QihuoTitlePresenter titlePresenter = new QihuoTitlePresenter(this);


    private QihuoTitleView titleView = new QihuoTitleView() {
        @Override
        public void showQihuoList(QihuoList qihuoList) {
            Log.e("QihuoFenxiActivity", "onQihuoTitleSuccess: 期货分析标题数据\t"+qihuoList.getData().toString());
            // Pages are appended, never replaced, so the list grows by one page per successful
            // reply.
            dataList.addAll(qihuoList.getData());
            // Each reply sets the same adapter object again and then notifies it of the new rows.
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void showError(String msg) {
            ToastUtils.showToast("期货分析标题数据"+msg);
        }
    };

    /**
     * Starts at 2 because initListener already requested page 1. Each pull-up asks for pageIndex
     * and then increments it, so requests go 2, 3, 4 and so on.
     */
    int pageIndex = 2;
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        titlePresenter.loadList(pageIndex);
        pageIndex++;
        // loadList does not hand back the page; when a page arrives it comes through
        // showQihuoList, which notifies again.
        adapter.notifyDataSetChanged();//刷新一下界面
        // The load-more spinner closes after a fixed 2000 ms, whether or not the page has arrived.
        this.refreshLayout.finishLoadmore(2000);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes dataList directly, which matches the rows because the adapter uses the
        // same list.
        Log.e("QihuoFenxiActivity", "onItemClick: 期货数据url\t"+dataList.get(position).getURL());
        Intent intent = new Intent(this,QihuoFenxiXQActivity.class);
        intent.putExtra("url",dataList.get(position).getURL());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        titlePresenter.detachView();
    }
}
