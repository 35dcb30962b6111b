/*
 * Shows one gold market article in a WebView. It follows BaseActivity's hooks: initData sets the
 * layout, and initView attaches the presenter, reads the "gold_url" extra and loads a server page.
 * That page receives the encoded URL as its url query value. initListener does nothing.
 */
package com.gq.qihuoopen.fragment.click;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.gq.qihuoopen.R;
import com.gq.qihuoopen.base.BaseActivity;
import com.gq.qihuoopen.fragment.presenter.GoldMsgPresenter;
import com.gq.qihuoopen.fragment.view.GoldMsgView;

/**
 * 黄金详情页面
 */
public class GoldXQActivity extends BaseActivity {
    private ImageView backButton;
    private TextView titleText;
    private WebView webView;
    private String url;

    @Override
    protected void initData() {
        // The layout is set here, so the findViewById calls in initView depend on initData running
        // first.
        setContentView(R.layout.activity_goldmsgxq);
    }

    /**
     * Receives msgView in initView.
     */
    private GoldMsgPresenter presenter = new GoldMsgPresenter(this);
    /**
     * An empty implementation, so the presenter is attached to a view that overrides no callbacks.
     */
    private GoldMsgView msgView = new GoldMsgView() {
    };

    @Override
    protected void initView() {
        presenter.initialize();
        presenter.attachView(msgView);
        // Null if the intent carried no "gold_url" extra; Uri.encode(null) gives null, and concat
        // then throws NullPointerException.
        url = getIntent().getStringExtra("gold_url");
        Log.e("GoldXQActivity", "initView: 传过来的url\t" + url);
        backButton = findViewById(R.id.ib_hotnewsxq_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleText = findViewById(R.id.tv_news_title);
        titleText.setText("详情");
        webView = findViewById(R.id.web_goldmsgxq);

        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.getSettings().setDisplayZoomControls(false); //隐藏原生的缩放控件
        // Setting a WebViewClient keeps navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl("http://203.0.113.10/index.php/Home/interface2/futuremarket?url=".concat(Uri.encode(url)));
        // JavaScript is enabled after the load has been started.
        webView.getSettings().setJavaScriptEnabled(true);


    }

    @Override
    protected void initListener() {

    }
}
