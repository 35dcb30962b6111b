/*
 * Shows a fixed notice page in a WebView with pinch zoom and file access enabled, and finishes
 * when the top back area is tapped. The WebChromeClient is installed after loadUrl, and its
 * progress callback does nothing.
 */
package com.gq.qihuoopen.fragment.click;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.gq.qihuoopen.R;

/**
 * 系统公告页面
 */
public class GonggaoActivity extends Activity {
    /**
     * Bound in onCreate after setContentView, which must come first for findViewById to find it.
     */
    private WebView webView;
    private LinearLayout backLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gonggao);
        webView =findViewById(R.id.gonggao_webview);
        backLayout = findViewById(R.id.gonggao_top_back);

        // Unlike the other detail screens here, this one allows zooming and lets scripts open
        // windows without a user gesture.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setJavaScriptEnabled(true); //支持js
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setBuiltInZoomControls(true); //设置支持缩放
        webSettings.setSupportZoom(true); //支持缩放

        // An empty anonymous WebViewClient, so links load inside this WebView with default
        // handling.
        webView.setWebViewClient(new WebViewClient(){});
        // The address is fixed and takes no intent data.
        webView.loadUrl("http://203.0.113.10/index.php/home/interface2/ip_notice");

        // Installed after loadUrl has been called; the progress callback ignores every update.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });

        // The whole top back layout, not just an icon, closes the screen.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
