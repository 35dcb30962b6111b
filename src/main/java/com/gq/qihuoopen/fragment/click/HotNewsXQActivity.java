/*
 * Shows one hot-news article. The URL from the "hot_newsurl" extra goes to a presenter, and the
 * HTML it returns through the anonymous view callback is rendered in a WebView. The presenter is
 * attached to that callback in initView and detached in onDestroy. initListener starts the load
 * with the URL that initView stored, so initView must run first. Failures are reported only as a
 * toast.
 */
package com.gq.qihuoopen.fragment.click;

import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.gq.qihuoopen.R;
import com.gq.qihuoopen.base.BaseActivity;
import com.gq.qihuoopen.fragment.model.TheNewsMsg;
import com.gq.qihuoopen.fragment.presenter.HotNewsMsgPresenter;
import com.gq.qihuoopen.fragment.view.HotNewsMsgView;
import com.gq.qihuoopen.utils.ToastUtils;

public class HotNewsXQActivity extends BaseActivity {
    private TextView titleView;
    private WebView webView;
    private ImageView backButton;
    private String newsUrl;
    @Override
    protected void initData() {
        setContentView(R.layout.activity_hotnewsxq);
    }

    @Override
    protected void initView() {
        // Initialise and attach before any load request, so a reply always has a view to reach.
        hotNewsPresenter.initialize();
        hotNewsPresenter.attachView(hotNewsView);

        backButton = (ImageView) findViewById(R.id.customer_title_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = (TextView) findViewById(R.id.customer_title_tv);
        titleView.setText("最热详情");
        newsUrl = getIntent().getStringExtra("hot_newsurl");
        Log.e("HotNewsXQActivity", "onCreate: 获得的url\t"+newsUrl);

        webView = (WebView)findViewById(R.id.hotnews_webview);
        // Zoom and wide viewport are off, so the article is laid out at device width without pinch
        // zoom.
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDisplayZoomControls(false);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());    }

    @Override
    protected void initListener() {
        hotNewsPresenter.loadNews(newsUrl);
    }

    /**
     * Created during field initialisation, so it exists before initView calls initialize on it.
     */
    private HotNewsMsgPresenter hotNewsPresenter = new HotNewsMsgPresenter(this);

    private HotNewsMsgView hotNewsView = new HotNewsMsgView() {
        @Override
        public void showNewsMsg(TheNewsMsg newsMsg) {
            Log.e("HotNewsXQActivity", "onHotNewsMsgSuccess: 热门文章数据\t"+newsMsg.getData());
            String newsContent = newsMsg.getData();
            // With a null base URL, relative links and images in the returned HTML resolve against
            // about:blank.
            webView.loadDataWithBaseURL(null,newsContent,"text/html","UTF-8",null);
        }

        @Override
        public void showError(String msg) {
            ToastUtils.showToast("热门文章数据\t"+msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hotNewsPresenter.detachView();
    }
}
