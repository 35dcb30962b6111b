/*
 * Detail view for one futures-analysis entry. initView reads the "url" extra set by
 * QihuoFenxiActivity, and initListener passes it to a presenter with a second argument of 0. The
 * HTML returned through the anonymous QihuoMsgView is rendered in the WebView, and failures show a
 * toast. The presenter is attached before loading and detached in onDestroy.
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
import com.gq.qihuoopen.fragment.presenter.QihuoMsgPresenter;
import com.gq.qihuoopen.fragment.view.QihuoMsgView;
import com.gq.qihuoopen.utils.ToastUtils;

public class QihuoFenxiXQActivity extends BaseActivity {
    private WebView webView;
    private ImageView backButton;
    private TextView titleView;
    private String newsUrl;
    /**
     * Both fields are built with the activity object, before initView attaches them to each other.
     */
    private QihuoMsgPresenter qihuoPresenter = new QihuoMsgPresenter(this);
    private QihuoMsgView qihuoView = new QihuoMsgView() {
        @Override
        public void showNewsMsg(TheNewsMsg theNewsMsg) {
            Log.e("期货数据", "onQihuoMsgSuccess: 期货数据"+theNewsMsg.getData());
            String qihuoContent = theNewsMsg.getData();
            // The WebView is looked up in initView, so this callback relies on a reply arriving
            // only after initView. The WebView keeps its default settings, so scripts in the
            // returned HTML do not run.
            webView.loadDataWithBaseURL(null,qihuoContent,"text/html","UTF-8",null);
        }

        @Override
        public void showError(String msg) {
            ToastUtils.showToast("期货数据"+msg);
        }
    };
    @Override
    protected void initData() {
        setContentView(R.layout.activity_qihuofenxixq);
    }

    @Override
    protected void initView() {
        qihuoPresenter.initialize();
        qihuoPresenter.attachView(qihuoView);
        // The URL is read before initListener uses it for the request.
        newsUrl = getIntent().getStringExtra("url");
        backButton = (ImageView) findViewById(R.id.customer_title_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = (TextView) findViewById(R.id.customer_title_tv);
        titleView.setText("详情");
        webView = (WebView)findViewById(R.id.qihuofenxi_webview);
    }

    @Override
    protected void initListener() {
        qihuoPresenter.loadNews(newsUrl,0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        qihuoPresenter.detachView();
    }
}
