/*
 * Loads one page chosen by a server reply into a WebView and keeps the user inside it only for one
 * host. On creation the view settings and clients are set and `hitApi` posts a form request; the
 * reply picks one of two links, which is stored in `url` and loaded. `MyWebViewClient` then
 * handles every navigation: matching links load in the same view, and others go to an outside
 * activity. The progress bar is shown when the request starts or a page starts, and hidden when a
 * page finishes or the request fails. The reload button loads whatever `url` holds.
 */
package com.calnoza.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calnoza.R;
import com.calnoza.activities.LandingActivity;
import com.calnoza.models.NormalModel;
import com.calnoza.networks.RetrofitClient;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts one web page whose address comes from the server; links stay inside the view only for the
 * albert.calnoza.app host and its subdomains.
 */
public class LanndingAlbertFragment extends BaseFragment {
    LandingActivity landingActivity;
    /**
     * Shared between the reply callback, which sets it, and the reload listener, which reads it;
     * until a successful reply it holds the value set in `onCreateStuff`.
     */
    String url;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.ll_reload)
    View ll_reload;
    @BindView(R.id.flTitle)
    View flTitle;

    @Override
    protected int getContentView() {
        return R.layout.fragment_lannding_albert;
    }

    @Override
    protected void onCreateStuff() {
        landingActivity = (LandingActivity) getActivity();
        // The title view stays visible until the first page finishes loading, when
        // `onPageFinished` makes it invisible.
        flTitle.setVisibility(View.VISIBLE);
        url = "";
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // The suffix is added to the WebView's own default agent string, so every request made
        // from this view carries it.
        String userAgent = webView.getSettings().getUserAgentString() + "/App-API";
        webView.getSettings().setUserAgentString(userAgent);
        // Both clients are set before `hitApi`, so the first page the reply loads already goes
        // through the host check.
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
        });
        hitApi();
    }

    @Override
    protected void initListeners() {
        ll_reload.setOnClickListener(view -> {
            // Reloads the address kept from the last successful reply, not the page currently
            // shown.
            webView.loadUrl(url);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume", "LanndingCPDChoiceFragment");
    }

    /**
     * Without a connection nothing is sent, and no bar or message is shown; otherwise the form is
     * posted asynchronously and the reply arrives on the callback below.
     */
    private void hitApi() {
        if (connectedToInternet()) {
            progressBar.setVisibility(View.VISIBLE);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("method", "albert_view");
            hashMap.put("emailid", utils.getString("EMAIL", ""));
            hashMap.put("Device_used", "Android");
            hashMap.put("App_used", "calnoza");
            hashMap.put("Build_number", "35");
            hashMap.put("LangCode", utils.getString("CURRENT_LANGUAGE", "en"));

            RetrofitClient.getInstance()
                    .getALberLink(hashMap)
                    .enqueue(new Callback<NormalModel>() {
                        @Override
                        public void onResponse(@NonNull Call<NormalModel> call, @NonNull Response<NormalModel> response) {
                            if (response.body() != null && response.body().isSuccess()) {
                                // A signup value of 1 selects the main link; any other value, such
                                // as 0, selects the other link.
                                if (response.body().getSignup() == 1) {
                                    url = response.body().getMain_link();
                                } else {
                                    url = response.body().getLink();
                                }

                                // Only a value of 1 is written, so a reply with 0 leaves both
                                // stored values as they were.
                                if (response.body().getAllowed() == 1) {
                                    utils.setInt("ALLOWED", response.body().getAllowed());
                                    utils.setInt("ALBERT_USER", response.body().getAllowed());
                                }
                                // The progress bar shown above stays up until `onPageFinished`
                                // hides it.
                                webView.loadUrl(url);

                            } else {
                                // No page load follows here, so the bar must be hidden directly or
                                // it would stay visible.
                                progressBar.setVisibility(View.GONE);
                                landingActivity.showAlertSnackBar("RESPONSE FAILED.");
                            }
                        }
                        @Override
                        public void onFailure(@NonNull Call<NormalModel> call, @NonNull Throwable t) {
                            dissmisLoader();
                            progressBar.setVisibility(View.GONE);
                            landingActivity.showAlertSnackBar(requireActivity().getResources().getString(R.string.failed_to_coonnect));
                            t.printStackTrace();
                        }
                    });
        }
    }


    /**
     * Each call sends a new request and loads whichever link its reply selects.
     */
    public void onRefreshData() {
        hitApi();
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            Log.e("webview", "shouldOverrideUrlLoading");
            if (isAlbertHost(request.getUrl())) {
                view.loadUrl(url);
                return true;
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                } catch (ActivityNotFoundException e) {
                    landingActivity.showAlertSnackBar(getResources().getString(R.string.Something_went_wrong));
                }
                return true;
            }
        }

        private boolean isAlbertHost(Uri uri) {
            String host = uri.getHost();
            // Links with no host, such as `mailto:` addresses, fail the check and go to an outside
            // activity.
            if (host == null) {
                return false;
            }
            // Lowering case with the root locale makes the match independent of letter case and of
            // the device language, so `Albert.Calnoza.APP` matches.
            host = host.toLowerCase(java.util.Locale.ROOT);
            // The leading dot in the suffix is required. For example, "x.albert.calnoza.app"
            // matches, but "fooalbert.calnoza.app" does not.
            return host.equals("albert.calnoza.app") || host.endsWith(".albert.calnoza.app");
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);
            Log.e("webview", "onFormResubmission");
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Runs for every page load, including links followed inside the view, so the bar
            // reappears on each navigation.
            super.onPageStarted(view, url, favicon);
            Log.e("webview", "URL = "+url);
            progressBar.setVisibility(View.VISIBLE);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // `INVISIBLE` keeps the title's layout space, whereas `GONE` would remove it.
            flTitle.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.GONE);

        }
    }
}
