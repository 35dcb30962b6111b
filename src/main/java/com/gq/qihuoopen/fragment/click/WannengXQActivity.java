/*
 * Detail screen for one item identified by the "wanneng_id" extra. initView reads the id and
 * attaches the presenter to the anonymous WanNengMsgView, and initListener asks the presenter for
 * that id. The returned HTML is written into the WebView, and the presenter is detached in
 * onDestroy.
 */
package com.gq.qihuoopen.fragment.click;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.gq.qihuoopen.R;
import com.gq.qihuoopen.base.BaseActivity;
import com.gq.qihuoopen.fragment.model.TheNewsMsg;
import com.gq.qihuoopen.fragment.presenter.WanNengMsgPresenter;
import com.gq.qihuoopen.fragment.view.WanNengMsgView;

public class WannengXQActivity extends BaseActivity {
    private WebView webView;
    private ImageView backButton;
    private TextView titleView;
    private String wannengId;


    @Override
    protected void initData() {
        setContentView(R.layout.activity_wannengxq);
    }

    @Override
    protected void initView() {
        wannengPresenter.initialize();
        wannengPresenter.attachView(wannengView);
        // The id is logged so the value received from the caller can be checked.
        wannengId = getIntent().getStringExtra("wanneng_id");
        Log.e("WannengXQActivity", "initView: 传递的id\t"+wannengId);
        backButton = (ImageView) findViewById(R.id.customer_title_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = (TextView) findViewById(R.id.customer_title_tv);
        titleView.setText("详情");
        webView = (WebView)findViewById(R.id.wanneng_webview);
    }

    @Override
    protected void initListener() {
        wannengPresenter.loadNews(wannengId);
    }

    /**
     * Holds the most recent HTML received; only showNewsMsg writes it.
     */
    private String content;
    private WanNengMsgPresenter wannengPresenter = new WanNengMsgPresenter(this);
    private WanNengMsgView wannengView = new WanNengMsgView() {
        @Override
        public void showNewsMsg(TheNewsMsg theNewsMsg) {
            Log.e("WannengXQActivity", "WanNengMsgViewSuccess: "+theNewsMsg.getData());
            content = theNewsMsg.getData();
            // A null base URL makes relative resources in the HTML resolve against about:blank.
            webView.loadDataWithBaseURL(null,content,"text/html","UTF-8",null);
        }

        @Override
        public void showError(String msg) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wannengPresenter.detachView();
    }
}
