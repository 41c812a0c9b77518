package com.bikaba.downloader4twitter;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Path;

import twitterapi.TwitterApiStandIn;

/**
 * README's start command, no test: Robolectric, which runs only under JUnit, is the app's host. It
 * serves stubs/twitterapi/sample through the Twitter API stand-in, starts MainActivity with a tweet
 * link shared to it, tells it the page has loaded, and prints what the page is sent: the formats
 * event, or the no-video modal.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    public static void main(String[] args) {
        // Robolectric loads this class again in its sandbox, so the link goes through a property.
        System.setProperty("link", args.length > 0 ? args[0] : "https://twitter.com/sample/status/20");
        Result result = new JUnitCore().run(Launcher.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getMessage()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        TwitterApiStandIn api = new TwitterApiStandIn(Path.of("stubs/twitterapi/sample"), 8089);
        System.setProperty("twitter.api.url", api.url());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, System.getProperty("link"))).setup().get();
        WebView webView = MainActivity.getWebView(activity);
        System.out.println("Page loaded: " + shadowOf(webView).getLastLoadedUrl());
        webView.getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        System.out.println("Page sent: " + shadowOf(webView).getLastEvaluatedJavascript());
        try {
            System.out.println("Page sent: " + TestHost.awaitScript(activity, "(function(){"));
        } finally {
            api.stop();
        }
    }
}
