/*
 * Shared helpers for the Robolectric tests. They provide one TwitterApiStandIn per JVM over a
 * temporary folder of fixture tweets and media, and start the activity. They also look up the
 * page's bridge and wait for scripts sent to the WebView.
 */
package com.bikaba.downloader4twitter;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.Robolectric;

import java.nio.file.Files;
import java.nio.file.Path;

import twitterapi.TwitterApiStandIn;

/** Starts the Twitter API stand-in over a folder of tweets and media, and runs MainActivity. */
final class TestHost {
    /**
     * Static, so every test class in the JVM reuses the same server and folder.
     */
    static TwitterApiStandIn api;

    /**
     * Synchronized so that two callers cannot both see api as null and start two servers.
     */
    static synchronized String startApi() throws Exception {
        if (api == null) {
            Path folder = Files.createTempDirectory("twitter-api");
            api = new TwitterApiStandIn(folder, 0);
            // Tweet 1 has a playlist, an mp4 with 1280x720 in its path, and an mp4 without
            // dimensions whose size falls back to original_info.
            String media = "{\"extended_entities\":{\"media\":[{\"media_url_https\":\"" + api.url() + "thumb.jpg\","
                    + "\"original_info\":{\"width\":640,\"height\":360},\"video_info\":{\"variants\":["
                    + "{\"content_type\":\"application/x-mpegURL\",\"url\":\"" + api.url() + "pl.m3u8\"},"
                    + "{\"content_type\":\"video/mp4\",\"url\":\"" + api.url() + "vid/1280x720/a.mp4\"},"
                    + "{\"content_type\":\"video/mp4\",\"url\":\"" + api.url() + "b.mp4\"}]}}]}}";
            Files.writeString(folder.resolve("1.json"), media);
            // Tweet 2 has text only, for the no-video case.
            Files.writeString(folder.resolve("2.json"), "{\"full_text\":\"no video\"}");
            Files.createDirectories(folder.resolve("vid/1280x720"));
            Files.writeString(folder.resolve("vid/1280x720/a.mp4"), "video bytes");
            Files.writeString(folder.resolve("b.mp4"), "other");
            Files.writeString(folder.resolve("thumb.jpg"), "jpg");
        }
        // Set on every call, since a test may have pointed the property elsewhere.
        System.setProperty("twitter.api.url", api.url());
        return api.url();
    }

    static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static WebAppInterface bridge(MainActivity activity) {
        // Gets the object that onCreate registered as Android.
        return (WebAppInterface) shadowOf(MainActivity.getWebView(activity)).getJavascriptInterface("Android");
    }

    /** Runs the main looper until the WebView was last sent a script holding the text. */
    static String awaitScript(MainActivity activity, String text) throws InterruptedException {
        WebView webView = MainActivity.getWebView(activity);
        // Up to 500 rounds of 20 ms, about 10 s; idling the main looper runs scripts posted from
        // network threads.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String script = shadowOf(webView).getLastEvaluatedJavascript();
            // Only the latest script is checked, so a match that a newer script replaced is
            // missed.
            if (script != null && script.contains(text)) {
                return script;
            }
            Thread.sleep(20);
        }
        fail("the page was not sent " + text + "; last: " + shadowOf(webView).getLastEvaluatedJavascript());
        // Not reached, since fail throws.
        return null;
    }
}
