/*
 * Opens a detail page for the id in the "news_id" extra by loading the server's news endpoint in a
 * WebView. A title bar with a back icon closes the screen. All work happens in onCreate, with no
 * presenter or callback.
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

public class JingXuanXQActivity extends AppCompatActivity {
    private WebView webView;
    private ImageView backButton;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jingxuanxq);

        backButton = (ImageView) findViewById(R.id.customer_title_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = (TextView) findViewById(R.id.customer_title_tv);
        titleView.setText("详情");

        webView = (WebView)findViewById(R.id.jingxuan_webview);
        // This id is URL-encoded before it is appended as the query value, so spaces or & in it
        // cannot split the query string.
        String newsId = getIntent().getStringExtra("news_id");
        Log.e("JingXuanXQActivity", "onCreate: ==========id\t"+newsId);
        // Zoom controls and wide viewport are off, so content fits the screen width and cannot be
        // pinched.
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Default clients keep navigation in this WebView rather than opening an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl("http://203.0.113.10/index.php/home/interface/news?id=".concat(Uri.encode(newsId)));
        webView.getSettings().setJavaScriptEnabled(true);
    }
}
