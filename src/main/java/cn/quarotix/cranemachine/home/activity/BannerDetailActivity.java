/*
 * Shows one home-banner slide in a WebView. Callers build the launch Intent with newIntent, which
 * stores the slide as a serializable extra under "data". onCreate reads that slide back and either
 * renders its inline HTML or opens its link.
 */
package cn.quarotix.cranemachine.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.base.activity.BaseActivity;
import cn.quarotix.cranemachine.home.bean.HomeHotBean;

public class BannerDetailActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.webView)
    WebView mWebView;

    /**
     * The key "data" must match the one read in onCreate, and the slide must be Serializable
     * because onCreate reads it with getSerializableExtra.
     */
    public static Intent newIntent(Context context, HomeHotBean.DataBean.SlideBean data) {
        Intent intent = new Intent(context, BannerDetailActivity.class);
        intent.putExtra("data", data);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_banner_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        HomeHotBean.DataBean.SlideBean data = (HomeHotBean.DataBean.SlideBean) getIntent().getSerializableExtra("data");
        // An empty slide_url means the slide carries its own HTML in slide_content, which is
        // rendered with no base URL. Any other value is loaded as a web address with JavaScript
        // on.
        if ("".equals(data.slide_url)) {
            mWebView.loadDataWithBaseURL(null, data.slide_content, "text/html", "utf-8", null);

        } else {
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.loadUrl(data.slide_url);
            // 设置Web视图
            mWebView.setWebViewClient(new WebViewClient() {
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
        }

    }
}
