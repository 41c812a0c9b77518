/*
 * Checks the screen's start-up and the bridge calls that hand off to other activities: saving a
 * downloaded video into a document the user picks, and opening a tweet in another app. Each pick
 * is answered by hand through Robolectric's shadow activity. The written bytes, records, toasts
 * and permissions are checked afterwards.
 */
package com.bikaba.downloader4twitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
    @Test
    public void startOpensThePage() {
        MainActivity activity = TestHost.start(new Intent());
        assertEquals("file:///android_asset/index.html", shadowOf(MainActivity.getWebView(activity)).getLastLoadedUrl());
        assertTrue(MainActivity.getWebView(activity).getSettings().getJavaScriptEnabled());
        assertSame(activity, TestHost.bridge(activity).activity);
        // A fresh store already answers with a files key.
        assertTrue(TestHost.bridge(activity).readDownloads().contains("files"));
    }

    private static ShadowActivity.IntentForResult pick(MainActivity activity, int kind, String fileId, File video) {
        // The test runs on the main thread, so runOnUiThread starts the pick before saveFile
        // returns.
        TestHost.bridge(activity).saveFile(kind, fileId, video.getPath(), "clip.mp4");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, started.intent.getAction());
        assertEquals("clip.mp4", started.intent.getStringExtra(Intent.EXTRA_TITLE));
        // The request code is the kind, which onActivityResult uses to route the result.
        assertEquals(kind, started.requestCode);
        return started;
    }

    @Test
    public void saveToPickedDocument() throws Exception {
        MainActivity activity = TestHost.start(new Intent());
        File video = new File(activity.getFilesDir(), "1.mp4");
        Files.writeString(video.toPath(), "video bytes");
        // Registers download 1, so a kind 1 save has a record to add external_path to.
        TestHost.bridge(activity).saveFileInfo("1", new JSONObject().put("internal_path", video.getPath()).toString());
        Uri document = Uri.parse("content://documents/clip.mp4");
        AtomicInteger closes = new AtomicInteger();
        // close only counts calls, so the bytes stay readable after the save closes the stream.
        ByteArrayOutputStream written = new ByteArrayOutputStream() {
            @Override
            public void close() {
                closes.incrementAndGet();
            }
        };
        // Writes to this content URI land in the buffer instead of a real provider.
        shadowOf(activity.getContentResolver()).registerOutputStream(document, written);

        // a cancelled pick writes and records nothing
        ShadowActivity.IntentForResult started = pick(activity, 1, "1", video);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, written.size());
        assertNull(ShadowToast.getTextOfLatestToast());

        started = pick(activity, 1, "1", video);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(document));
        assertEquals("video bytes", written.toString());
        JSONObject entry = new JSONObject(TestHost.bridge(activity).readDownloads()).getJSONObject("files").getJSONObject("1");
        // Besides recording the document, the save shows a toast naming it and closes the stream.
        assertEquals(document.toString(), entry.getString("external_path"));
        assertEquals(video.getPath(), entry.getString("internal_path"));
        assertEquals("Saved to : " + document, ShadowToast.getTextOfLatestToast());
        assertTrue(closes.get() > 0);
        // Kind 1 leaves no persisted permission on the document, while kind 0 below takes one.
        assertFalse(activity.getContentResolver().getPersistedUriPermissions().stream().anyMatch(p -> p.getUri().equals(document)));

        // Emptying the buffer keeps the first save's bytes out of the second check.
        written.reset();
        started = pick(activity, 0, null, video);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(document));
        assertEquals("video bytes", written.toString());
        assertTrue(activity.getContentResolver().getPersistedUriPermissions().stream().anyMatch(p -> p.getUri().equals(document)));

        // a failed write closes the document too
        closes.set(0);
        // The source file does not exist, so the copy fails.
        started = pick(activity, 0, null, new File(activity.getFilesDir(), "gone.mp4"));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(document));
        assertTrue(closes.get() > 0);
    }

    @Test
    public void openTweetInAnotherApp() {
        MainActivity activity = TestHost.start(new Intent());
        TestHost.bridge(activity).openTweet("https://twitter.com/someone/status/1");
        // openTweet starts the viewer for a result with request code 2.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_VIEW, started.intent.getAction());
        assertEquals(Uri.parse("https://twitter.com/someone/status/1"), started.intent.getData());
        h.d.b.a.a.y.a before = activity.interstitialAd;
        // The result for request code 2 builds a new interstitialAd.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertNotSame(before, activity.interstitialAd);
    }
}
