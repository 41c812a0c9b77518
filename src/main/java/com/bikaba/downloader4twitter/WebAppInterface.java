package com.bikaba.downloader4twitter;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import app.download.ActivityHolder;
import app.download.DownloadStore;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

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
        return MainActivity.getTwitterDownloader(activity).downloadVideo(new JSONObject(format)).toString();
    }

    @JavascriptInterface
    public String readDownloads() {
        return MainActivity.getTwitterDownloader(activity).readDownloads();
    }

    @JavascriptInterface
    public boolean saveFileInfo(String fileId, String attrs) {
        return MainActivity.getTwitterDownloader(activity).saveFileInfo(fileId, new JSONObject(attrs));
    }

    @JavascriptInterface
    public boolean updateCategory(String category, boolean append, boolean remove) {
        return DownloadStore.updateCategory(MainActivity.getTwitterDownloader(activity), category, append, remove, 0);
    }

    /**
     * Asks the user for a document to save the video at path into: kind 1 also records it on the
     * download fileId, kind 0 saves a copy. SaveFileResultCallback writes it once the pick returns.
     */
    @JavascriptInterface
    public void saveFile(int kind, String fileId, String path, String fileName) {
        activity.pendingFileId = fileId;
        activity.pendingVideoPath = path;
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType("video/mp4").putExtra(Intent.EXTRA_TITLE, fileName);
        activity.runOnUiThread(() -> activity.startActivityForResult(intent, kind));
    }

    @JavascriptInterface
    public void openTweet(String tweetUrl) {
        activity.runOnUiThread(() -> activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(tweetUrl)), 2));
    }
}
