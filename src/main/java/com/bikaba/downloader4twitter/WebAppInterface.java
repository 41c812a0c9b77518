package com.bikaba.downloader4twitter;

import android.webkit.JavascriptInterface;

import app.download.ActivityHolder;
import app.download.DownloadStore;

import kotlin.jvm.functions.Function1;

/**
 * The page's bridge, window.Android in the WebView: one method for each thing the page asks of the
 * app.
 */
public final class WebAppInterface {
    public final MainActivity activity;

    public WebAppInterface(MainActivity activity) {
        this.activity = activity;
    }

    /** The formats arrive later, as the open.twdl.cmd.videoqualities event. */
    @JavascriptInterface
    public void getFormats(String tweetUrl) {
        MainActivity.getTwitterDownloader(activity).fetchFormats(tweetUrl, (Function1) new ActivityHolder(this, tweetUrl));
    }

    @JavascriptInterface
    public String downloadVideo(String format) {
        return MainActivity.getTwitterDownloader(activity).downloadVideo(new j.a.c(format)).toString();
    }

    @JavascriptInterface
    public String readDownloads() {
        return MainActivity.getTwitterDownloader(activity).readDownloads();
    }

    @JavascriptInterface
    public boolean saveFileInfo(String fileId, String attrs) {
        return MainActivity.getTwitterDownloader(activity).saveFileInfo(fileId, new j.a.c(attrs));
    }

    @JavascriptInterface
    public boolean updateCategory(String category, boolean append, boolean remove) {
        return DownloadStore.updateCategory(MainActivity.getTwitterDownloader(activity), category, append, remove, 0);
    }
}
