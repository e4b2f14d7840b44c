/*
 * Loads one page into a WebView with a spinner over it. onCreateStuff picks the address and
 * heading from the intent. Because BaseActivity runs it before initUI, the address is set by the
 * time initUI loads it.
 */
package com.calnoza.activities;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity;

/**
 * Shows one web page: the "url" extra, or for the "title" extra "terms" or "privacy" the terms
 * and privacy pages.
 */
public class WebviewActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txt_heading)
    TextView txtHeading;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    String url = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onCreateStuff() {
        String title = getIntent().getStringExtra("title");
        if ("terms".equals(title)) {
            txtHeading.setText(getResources().getString(R.string.popup_terms));
            url = "https://portal.example/terms-and-conditions";
        } else if ("privacy".equals(title)) {
            txtHeading.setText(getResources().getString(R.string.privacy_policy));
            url = "https://portal.example/privacy-policy";
        } else {
            // Any other title, or none, takes the address from the "url" extra and leaves the
            // heading as the layout sets it.
            url = getIntent().getStringExtra("url");
        }
    }

    @Override
    protected void initUI() {
        // JavaScript is turned on for every page loaded here, including one from the "url" extra.
        webView.getSettings().setJavaScriptEnabled(true);
        // The spinner shows until the page has loaded.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        // The client is set before loading, so onPageFinished is called for this page and hides
        // the spinner.
        webView.loadUrl(url);
    }

    @Override
    protected void initListener() {}

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    public void onClick(View view) {}
}
