/*
 * Shows a carousel item's page. The URL from the "lunbo_url" extra is encoded and passed as a
 * query parameter to a server article endpoint, and the result loads in a zoomable WebView. All
 * setup is in onCreate.
 */
package com.gq.qihuoopen.fragment.click;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.gq.qihuoopen.R;

public class LunBoActivity extends AppCompatActivity {
    private WebView webView;
    private ImageView backButton;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lunbo);

        String lunboUrl = getIntent().getStringExtra("lunbo_url");
        backButton = (ImageView) findViewById(R.id.customer_title_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = (TextView) findViewById(R.id.customer_title_tv);
        titleView.setText("详情");

        webView = (WebView)findViewById(R.id.lunbo_webview);
        // Zoom is on, with a wide viewport and overview mode, so pages built for wide layouts open
        // zoomed out and can be pinched in. The on-screen zoom buttons stay hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // Encoding the whole URL keeps its own ?, & and / inside the single url parameter instead
        // of splitting the outer query.
        webView.loadUrl("http://203.0.113.10/index.php/Home/interface3/ths_acticle?url=".concat(Uri.encode(lunboUrl)));
        webView.getSettings().setJavaScriptEnabled(true);
    }
}
