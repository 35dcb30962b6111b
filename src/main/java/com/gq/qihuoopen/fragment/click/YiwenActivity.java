/*
 * List of question items. In onCreate a presenter is attached and asked for data. showYiwen stores
 * the received list and starts a worker thread that only posts message 1 to the handler, and the
 * handler copies the items into displayList and refreshes the ListView. Tapping an item opens
 * News_allActivity with the item's URL as the "yiwen_url" extra and a fixed title. The presenter
 * is detached in onDestroy.
 */
package com.gq.qihuoopen.fragment.click;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.gq.qihuoopen.R;
import com.gq.qihuoopen.adapter.YiwenAdapter;
import com.gq.qihuoopen.fragment.model.Yiwen;
import com.gq.qihuoopen.fragment.presenter.YiwenPresenter;
import com.gq.qihuoopen.fragment.view.YiwenView;

import java.util.ArrayList;
import java.util.List;

public class YiwenActivity extends Activity {

    /**
     * newsList holds the latest batch from the presenter, while displayList is what the adapter
     * shows.
     */
    List<Yiwen.DataBean> newsList;
    List<Yiwen.DataBean> displayList;
    YiwenAdapter adapter;
    ListView listView;
    private LinearLayout backLayout;

    // 通过Handler回到主线程刷新列表
    Thread loadThread = new Thread(new Runnable() {
        @Override
        public void run() {
            // Code 1 is the only value the handler acts on; any other what value is ignored.
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    });
    /**
     * Built without a Looper argument, the handler binds to the looper of the thread that creates
     * the activity, so handleMessage runs on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Appends rather than replaces, so displayList grows with each delivery.
                    displayList.addAll(newsList);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };
    private YiwenPresenter yiwenPresenter = new YiwenPresenter(this);
    private YiwenView yiwenView = new YiwenView() {
        @Override
        public void showYiwen(Yiwen yiwen) {
                newsList = yiwen.getData();
                // A Thread object can be started only once, so this path supports a single
                // showYiwen call per activity instance.
                loadThread.start();
        }

        @Override
        public void showError(String msg) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_kuaidi);
        // Both lists exist before the presenter is asked for data, so the adapter and the handler
        // never see null.
        newsList = new ArrayList<Yiwen.DataBean>();
        displayList = new ArrayList<Yiwen.DataBean>();
        backLayout = (LinearLayout) findViewById(R.id.customer_title_llback);
        listView = (ListView) findViewById(R.id.listview_kuadidi);
        adapter = new YiwenAdapter(this, displayList);
        yiwenPresenter = new YiwenPresenter(this);
        yiwenPresenter.initialize();
        yiwenPresenter.attachView(yiwenView);
        yiwenPresenter.loadYiwen();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(YiwenActivity.this, News_allActivity.class);
                // String.valueOf turns a null url into the text "null", so this extra is always
                // non-null and News_allActivity will load it.
                intent.putExtra("yiwen_url", String.valueOf(displayList.get(position).getUrl()));
                intent.putExtra("news_title", "详情");
                startActivity(intent);
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        yiwenPresenter.detachView();
    }
}
