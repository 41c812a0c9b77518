/*
 * Builds the single screen: a WebView that loads the bundled index.html and exposes
 * WebAppInterface to it as Android, stacked above an ad banner. onCreate also asks for ad consent,
 * loads an interstitial and queries billing products. Their answers arrive later through listeners
 * that write the public fields. When the page reports it has finished loading, a text link shared
 * to the app is looked up through DownloadStore, and the page is told the outcome by script.
 */
package com.bikaba.downloader4twitter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import app.billing.BillingConfig;
import app.billing.BillingHost;
import app.billing.BillingPolicy;
import app.billing.ProductDetails;
import app.download.ConsentStatusListener;
import app.download.DownloadStore;
import app.download.ProductDetailsListener;
import app.download.VideoListLambda;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;

import java.util.List;

import kotlin.jvm.functions.Function1;

import unnamed.SaveFileResultCallback;

/**
 * The app's one screen: the page in a WebView, with the ad banner below it.
 */
public final class MainActivity extends Activity {
    public static final String TAG = "TwitterDL";

    /**
     * Read by setupBanner and loadInterstitialAd at the moment they run, so a change only reaches
     * ads built afterwards.
     */
    public boolean nonPersonalizedAds;
    public ConsentForm consentForm;
    public List<ProductDetails> productDetailsList;
    /**
     * This field and pendingFileId are set by WebAppInterface.saveFile before the document pick
     * starts, for the save that runs in onActivityResult.
     */
    public String pendingVideoPath;
    public String pendingFileId;
    public h.d.b.a.a.y.a interstitialAd;

    private WebView webView;
    private DownloadStore twitterDownloader;
    private LinearLayout layout;
    private h.d.b.a.a.AdView banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the bridge is registered, since every bridge call goes through it.
        twitterDownloader = new DownloadStore(this);

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebAppInterface(this), "Android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The shared link is handled only here, once the page exists to receive scripts.
                lookUpSharedLink(getIntent());
            }
        });
        webView.loadUrl("file:///android_asset/index.html");

        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // A height of 0 with weight 1 makes the WebView take all the space the banner leaves.
        layout.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);

        ConsentInformation.e(this).k(new String[]{"YOUR_PUBLISHER_ID"}, new ConsentStatusListener(this));
        loadInterstitialAd();
        new BillingHost(this, new BillingConfig(), new BillingPolicy()).manager.queryProductDetails(new ProductDetailsListener(this));
    }

    /** A link shared to the app as text is looked up once the page can show the result. */
    private void lookUpSharedLink(Intent intent) {
        if (Intent.ACTION_SEND.equals(intent.getAction()) && "text/plain".equals(intent.getType())) {
            // Clearing the action makes a later page load skip the lookup instead of repeating it.
            intent.setAction(null);
            String tweetUrl = intent.getStringExtra(Intent.EXTRA_TEXT);
            webView.evaluateJavascript("$('#preparingDownloadModal').iziModal('open')", null);
            twitterDownloader.fetchFormats(tweetUrl, (Function1) new VideoListLambda(tweetUrl, this));
        }
    }

    /** The request code is the kind of SaveFileResultCallback that takes the result. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Kinds 0 and 1 come from saveFile and kind 2 from openTweet; the tests show a kind 2
        // result replacing interstitialAd.
        new SaveFileResultCallback<>(requestCode, this).a(new g.a.e.a(resultCode, data));
    }

    public static WebView getWebView(MainActivity activity) {
        return activity.webView;
    }

    public static DownloadStore getTwitterDownloader(MainActivity activity) {
        return activity.twitterDownloader;
    }

    /** Shows a banner below the page, requested with the consent choice. */
    public static void setupBanner(MainActivity activity) {
        // Removing the old banner keeps the layout at two children, the WebView and then the
        // banner, when consent sets the banner up again.
        activity.layout.removeView(activity.banner);
        activity.banner = new h.d.b.a.a.AdView(activity, activity.nonPersonalizedAds);
        activity.layout.addView(activity.banner);
    }

    /** The next interstitial, requested with the current consent choice. */
    public void loadInterstitialAd() {
        interstitialAd = new h.d.b.a.a.y.a(nonPersonalizedAds);
    }
}
