/*
 * Runs the authentication page for a card payment in a WebView and turns its redirects into an
 * activity result. onCreate does one of two things: it stores the secure-info cookie and loads
 * that form's HTML, or it opens the auth URL from the shared pay response. WellarenWebViewClient
 * checks every URL it sees. A vpc_TxnResponseCode on a gateway host ends the screen at once. A
 * response_code on a finished gateway page makes onPageFinished ask for the page HTML, and
 * CheckURL decodes and returns that HTML when it arrives. mResponseCode and mSourceRequested carry
 * state between those two steps.
 */
package vn.wellaren.sdk.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import vn.wellaren.sdk.BuildConfig;
import vn.wellaren.sdk.R;
import vn.wellaren.sdk.core.base.BaseActivity;

public class WebActivity extends BaseActivity {

    @BindView(R.id.wbvMain)
    WebView wbvMain = null;
    /**
     * Overwritten on every finished page, so it holds the code of the most recent page, or null if
     * that page had none.
     */
    private String mResponseCode;
    /** Set once a gateway page has been asked for its HTML; only then is a source:// URL its answer. */
    private boolean mSourceRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        wbvMain.getSettings().setJavaScriptEnabled(true);
        wbvMain.setWebViewClient(new WellarenWebViewClient());
        wbvMain.setWebChromeClient(new WebChromeClient());
        wbvMain.getSettings().setSupportZoom(true);
        wbvMain.getSettings().setBuiltInZoomControls(true);
        wbvMain.getSettings().setDisplayZoomControls(false);
        wbvMain.getSettings().setLoadWithOverviewMode(true);
        // The cookie is stored before the form is loaded, so requests made by the form carry it.
        if (mSingleton.getPayResponse().getSecureInfo() != null) {
            String cookie = mSingleton.getPayResponse().getSecureInfo().getCookie();
            CookieManager.getInstance().setCookie(mSingleton.getPayResponse().getSecureInfo().getCookieUrl(), cookie);
            CookieManager.getInstance().setAcceptCookie(true);
            wbvMain.loadData(mSingleton.getPayResponse().getSecureInfo().getForm(), "text/html; charset=utf-8", "UTF-8");
        } else {
            wbvMain.loadUrl(mSingleton.getPayResponse().getAuthUrL());
        }
    }

    private class WellarenWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // CheckURL runs first so that a result URL finishes the activity. Returning true after
            // loading the URL here keeps the navigation inside this WebView.
            CheckURL(url);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Debug builds continue past certificate errors; all other builds cancel the load.
            if (BuildConfig.DEBUG)
                handler.proceed();
            else
                handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            try {
                Uri uri = Uri.parse(url);
                mResponseCode = uri.getQueryParameter("response_code");
                String wellarenHost = uri.getHost();
                // A URL with no host throws NullPointerException here, and the empty catch
                // swallows it. This host list has two more entries (dev2, release2) than the list
                // in CheckURL.
                if (wellarenHost.equalsIgnoreCase("gateway.example") ||
                        wellarenHost.equalsIgnoreCase("www.gateway.example") ||
                        wellarenHost.equalsIgnoreCase("gateway-alt.example") ||
                        wellarenHost.equalsIgnoreCase("www.gateway-alt.example") ||
                        wellarenHost.equalsIgnoreCase("dev2.gateway.example") ||
                        wellarenHost.equalsIgnoreCase("release2.gateway.example") ||
                        wellarenHost.equalsIgnoreCase("sandbox.gateway-alt.example")) {
                    if (mResponseCode != null && !mResponseCode.trim().isEmpty()) {
                        // Sends the page HTML back through a source:// URL
                        mSourceRequested = true;
                        // encodeURI leaves '+' as it is, and URLDecoder would later turn it into a
                        // space, so the script escapes it to %2B. The navigation then reaches
                        // CheckURL with the whole HTML inside the URL.
                        view.loadUrl("javascript:this.document.location.href = 'source://' + encodeURI(document.documentElement.outerHTML).replace(/\\+/g , \"%2B\");");
                    }
                }
            } catch (Exception ex) {
            }
        }

        @Override
        public void onPageStarted(WebView view, String stringUrl, Bitmap favicon) {
            // Checking here as well catches URLs that start loading without passing through
            // shouldOverrideUrlLoading, such as those given to loadUrl.
            CheckURL(stringUrl);
            super.onPageStarted(view, stringUrl, favicon);
        }

        public void CheckURL(String url) {
            try {
                Uri uri = Uri.parse(url);
                String wellarenHost = uri.getHost();
                String vpc_TxnResponseCode = uri.getQueryParameter("vpc_TxnResponseCode");
                if (wellarenHost.equalsIgnoreCase("gateway.example") ||
                        wellarenHost.equalsIgnoreCase("www.gateway.example") ||
                        wellarenHost.equalsIgnoreCase("gateway-alt.example") ||
                        wellarenHost.equalsIgnoreCase("www.gateway-alt.example") ||
                        wellarenHost.equalsIgnoreCase("sandbox.gateway-alt.example")) {
                    if (vpc_TxnResponseCode != null && !vpc_TxnResponseCode.trim().isEmpty()) {
                        Intent intent = new Intent();
                        intent.putExtra("vpc_TxnResponseCode", vpc_TxnResponseCode);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            } catch (Exception ex) {
            }
            try {
                if (url.startsWith("source://") && mSourceRequested) {
                    String strXML = URLDecoder.decode(url.replaceAll("\\+", "%2B"), "UTF-8");
                    strXML = strXML.substring(9);
                    Intent intent = new Intent();
                    intent.putExtra("response_code", mResponseCode);
                    intent.putExtra("xmlVerifyData", strXML);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } catch (UnsupportedEncodingException ex) {
            }
        }
    }

    /**
     * Back asks for confirmation before leaving. The positive button finishes without calling
     * setResult, so the caller gets the default RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        MaterialDialog.Builder alert = new MaterialDialog.Builder(mContext)
                .title(R.string.app_name)
                .content(R.string.message_webview_exit)
                .positiveText(R.string.ok)
                .negativeText(R.string.close)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });
        MaterialDialog dialog = alert.build();
        dialog.show();
    }
}
