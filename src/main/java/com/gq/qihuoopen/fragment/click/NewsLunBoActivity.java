/*
 * Same flow as LunBoActivity, but through a different server article endpoint. The "lunbo_url"
 * extra is encoded into the request and shown in a zoomable WebView, and the back icon finishes
 * the screen.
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

public class NewsLunBoActivity extends AppCompatActivity {
    private WebView webView;
    private ImageView backButton;
    private TextView titleView;
    private String newsUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newslunbo);
        // The incoming URL is logged before use so the value actually received can be checked.
        newsUrl = getIntent().getStringExtra("lunbo_url");
        Log.e("NewsLunBoActivity", "onCreate: 选择的url\t"+newsUrl);
        backButton = (ImageView) findViewById(R.id.customer_title_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = (TextView) findViewById(R.id.customer_title_tv);
        titleView.setText("详情");

        webView = (WebView)findViewById(R.id.newslunbo_webview);
        // Built-in pinch zoom and a wide viewport let wide article layouts open fully zoomed out,
        // while the zoom buttons stay hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // Example: an extra of a?b=1 becomes url=a%3Fb%3D1, so the nested query stays inside the
        // one parameter.
        webView.loadUrl("http://203.0.113.10/index.php/Home/interface2/caijing_acticle?url=".concat(Uri.encode(newsUrl)));
        webView.getSettings().setJavaScriptEnabled(true);
    }
}
