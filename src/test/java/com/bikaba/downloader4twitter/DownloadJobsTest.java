/*
 * Drives the bridge's download features against the local Twitter API served by TestHost. It
 * covers looking up a tweet's formats from the page or from a shared link, downloading one format
 * into app storage, and keeping download records and categories. Results are read back from the
 * script last sent to the WebView or from readDownloads.
 */
package com.bikaba.downloader4twitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {
    private static final String TWEET = "https://twitter.com/someone/status/1";
    private String api;

    /**
     * Runs before each test, so twitter.api.url is reset even after a test points it elsewhere.
     */
    @Before
    public void startApi() throws Exception {
        api = TestHost.startApi();
    }

    private static JSONArray formats(String script) throws Exception {
        // The match is greedy, so it ends at the last "]," in the script.
        Matcher matcher = Pattern.compile("'formats': (\\[.*\\]),").matcher(script);
        assertTrue(script, matcher.find());
        return new JSONArray(matcher.group(1));
    }

    @Test
    public void lookUpFromThePage() throws Exception {
        MainActivity activity = TestHost.start(new Intent());
        TestHost.bridge(activity).getFormats(TWEET);
        String script = TestHost.awaitScript(activity, "open.twdl.cmd.videoqualities");
        JSONArray formats = formats(script);
        // Tweet 1 has three variants; the m3u8 playlist is left out, leaving the two mp4s.
        assertEquals(2, formats.length());
        JSONObject first = formats.getJSONObject(0);
        // The 1280x720 size is read from the first mp4's URL path.
        assertEquals(1280, first.getInt("width"));
        assertEquals(720, first.getInt("height"));
        assertEquals("mp4", first.getString("ext"));
        // 11 is the length of "video bytes", which VideoSizeLookup shows as "11 B".
        assertEquals(11, first.getInt("content_length"));
        assertEquals("11 B", first.getString("size"));
        assertEquals(TWEET, first.getString("tweet_url"));
        // no dimensions in the URL: those of original_info
        assertEquals(640, formats.getJSONObject(1).getInt("width"));
        assertTrue(script.contains("'tweetUrl': '" + TWEET + "'"));

        // A link that is not a tweet opens the no-video modal instead of sending formats.
        TestHost.bridge(activity).getFormats("https://example.com/not/a/tweet");
        TestHost.awaitScript(activity, "$('#noVideoFoundModal').iziModal('open')");
    }

    /** Starts the app with a link shared to it, and tells it the page has loaded. */
    private static MainActivity share(String link) {
        MainActivity activity = TestHost.start(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link));
        // lookUpSharedLink runs only from onPageFinished, so it is called by hand here.
        shadowOf(MainActivity.getWebView(activity)).getWebViewClient().onPageFinished(MainActivity.getWebView(activity), "");
        return activity;
    }

    @Test
    public void lookUpSharedLink() throws Exception {
        MainActivity activity = share(TWEET);
        // The preparing modal opens at once, before any network reply.
        assertEquals("$('#preparingDownloadModal').iziModal('open')", shadowOf(MainActivity.getWebView(activity)).getLastEvaluatedJavascript());
        String script = TestHost.awaitScript(activity, "open.twdl.cmd.videoqualities");
        assertTrue(script.contains("setTimeout"));
        assertEquals(2, formats(script).length());

        // Tweet 2 has text but no video, which closes the preparing modal.
        TestHost.awaitScript(share("https://twitter.com/someone/status/2"), "$('#preparingDownloadModal').iziModal('close')");

        // a failed tweet request, then a failed guest token request, also close the modal
        for (String base : new String[] {api, api + "down/"}) {
            System.setProperty("twitter.api.url", base);
            TestHost.awaitScript(share("https://twitter.com/someone/status/404"), "$('#preparingDownloadModal').iziModal('close')");
        }
    }

    @Test
    public void downloadChosenFormat() throws Exception {
        MainActivity activity = TestHost.start(new Intent());
        JSONObject format = new JSONObject().put("url", api + "vid/1280x720/a.mp4").put("ext", "mp4").put("width", 1280)
                .put("height", 720).put("content_length", 11).put("size", "11 B").put("thumb_path", "/t.jpg").put("tweet_url", TWEET);
        // downloadVideo answers at once with the new record while the bytes arrive in the
        // background, hence the polling below.
        JSONObject record = new JSONObject(TestHost.bridge(activity).downloadVideo(format.toString()));
        String id = record.getString("id");
        File video = new File(record.getString("internal_path"));
        assertEquals(activity.getFilesDir(), video.getParentFile());
        // Polls up to 250 times at 20 ms, about 5 s, until all 11 bytes are there.
        for (int i = 0; i < 250 && (!video.exists() || video.length() < 11); i++) {
            Thread.sleep(20);
        }
        assertEquals("video bytes", Files.readString(video.toPath()));
        JSONObject stored = new JSONObject(TestHost.bridge(activity).readDownloads()).getJSONObject("files").getJSONObject(id);
        // The id is the record's key in files rather than a field, and numbers come back as
        // strings.
        assertFalse(stored.has("id"));
        assertEquals("1280", stored.getString("width"));
        assertEquals("11", stored.getString("content_length"));
        assertEquals(TWEET, stored.getString("tweet_url"));

        // a quote in the tweet link stays inside its value
        format.put("tweet_url", TWEET + "?q=\"a\"");
        assertEquals(TWEET + "?q=\"a\"", new JSONObject(TestHost.bridge(activity).downloadVideo(format.toString())).getString("tweet_url"));
    }

    @Test
    public void keepDownloadsAndCategories() throws Exception {
        WebAppInterface bridge = TestHost.bridge(TestHost.start(new Intent()));
        JSONObject seeded = new JSONObject(bridge.readDownloads());
        // A fresh activity starts with no files and no categories.
        assertEquals(0, seeded.getJSONObject("files").length());
        assertEquals(0, seeded.getJSONArray("categories").length());

        File video = File.createTempFile("video", ".mp4");
        File thumb = File.createTempFile("thumb", ".jpg");
        JSONObject attrs = new JSONObject().put("internal_path", video.getPath()).put("thumb_path", thumb.getPath()).put("category", "");
        assertTrue(bridge.saveFileInfo("7", attrs.toString()));
        // Saving again merges: only category changes, and internal_path stays.
        bridge.saveFileInfo("7", "{\"category\": \"cats\"}");
        JSONObject entry = new JSONObject(bridge.readDownloads()).getJSONObject("files").getJSONObject("7");
        assertEquals("cats", entry.getString("category"));
        assertEquals(video.getPath(), entry.getString("internal_path"));

        // delete removes both files on disk and the record itself.
        bridge.saveFileInfo("7", "{\"delete\": true}");
        assertFalse(video.exists() || thumb.exists());
        assertFalse(new JSONObject(bridge.readDownloads()).getJSONObject("files").has("7"));

        bridge.updateCategory("cats", true, false);
        // Appending a category twice stores it only once.
        bridge.updateCategory("cats", true, false);
        assertEquals("[\"cats\"]", new JSONObject(bridge.readDownloads()).getJSONArray("categories").toString());
        // Removing it leaves the list empty.
        bridge.updateCategory("cats", false, true);
        assertEquals(0, new JSONObject(bridge.readDownloads()).getJSONArray("categories").length());
    }
}
