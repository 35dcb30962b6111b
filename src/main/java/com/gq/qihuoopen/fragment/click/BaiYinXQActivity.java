/*
 * Shows one silver article in a WebView. The original article URL arrives in the "baiyin_url"
 * extra and is sent, percent-encoded, as the url query parameter of a server page. The back button
 * closes the screen.
 */
package com.gq.qihuoopen.fragment.click;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.gq.qihuoopen.R;

/**
 * 白银文章详情页面
 */
public class BaiYinXQActivity extends AppCompatActivity {

    private ImageView backButton;
    private TextView titleText;
    private String url;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baiyinxq);

        backButton = findViewById(R.id.ib_hotnewsxq_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleText = findViewById(R.id.tv_news_title);
        titleText.setText("详情");
        // Null if the starting intent carried no "baiyin_url" extra.
        url = getIntent().getStringExtra("baiyin_url");
        Log.e("BaiYinXQActivity", "onCreate: 传过来的白银url\t" + url);
        webView = findViewById(R.id.web_baiyinxq);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.getSettings().setDisplayZoomControls(false); //隐藏原生的缩放控件
        // With a WebViewClient set, links open inside this WebView rather than handing off to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl("http://203.0.113.10/index.php/Home/interface2/silver_acticle?url=".concat(Uri.encode(url)));
        // JavaScript is switched on only after loadUrl has been called.
        webView.getSettings().setJavaScriptEnabled(true);


    }
}
