/*
 * Keeps a JSON file of downloaded videos and category names in the app's files dir, and starts the
 * request chain that turns a tweet URL into downloadable formats. fetchFormats passes onExtract
 * through FuelGuestTokenCallback, GuestTokenRequest, FuelTweetCallback and TweetFormatExtractor.
 * Those classes end by calling it with the formats, or with an empty array when a step fails.
 * saveFileInfo and updateCategory each read the whole file via readDownloads, change one part and
 * write it all back.
 */
package app.download;

import android.content.Context;
import android.util.Log;

import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.json.FuelJsonKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

public final class DownloadStore {

    public Context ctx;

    public static String DONWLOADS_JSON_PATH;

    public DownloadStore(final Context ctx) {
        super();
        this.ctx = ctx;
        // The path is static, so each construction resets it for every instance.
        DONWLOADS_JSON_PATH = ctx.getFilesDir().getAbsolutePath() + "/donwloads.json";
    }

    public void fetchFormats(String tweetUrl, final Function1<? super JSONArray, Unit> onExtract) {
        // The system property twitter.api.url can replace the base, which must end in a slash
        // since endpoints are appended to it.
        final String tweetApiUrl = System.getProperty("twitter.api.url", "https://api.twitter.com/1.1/");
        final String activationEndPoint = "guest/activate.json";
        Pair[] pairs = {new Pair<>("authorization", "Bearer YOUR_BEARER_TOKEN")};
        HashMap headers = new HashMap<>(MapsKt.mapCapacity(pairs.length));
        MapsKt.putAll(headers, pairs);

        // Fuel sends this asynchronously and the nested callbacks run in turn when the token
        // response arrives, so results reach onExtract only through those callbacks.
        FuelJsonKt.responseJson(Fuel.INSTANCE.get(tweetApiUrl + activationEndPoint, null).header(headers),
            new FuelGuestTokenCallback(
                new GuestTokenRequest(tweetUrl,
                    onExtract,
                    new TweetFormatExtractor(this, tweetUrl)
                )
            )
        );

    }

    /**
     * Downloads the chosen format into the files dir, under an id taken from the time, and returns
     * its record with "id". The video arrives in the background; the record is stored at once.
     */
    public JSONObject downloadVideo(JSONObject format) {
        // The id is the current time in milliseconds: id 123 with ext webm gives 123.webm, and a
        // format without ext gets mp4.
        String fileId = String.valueOf(System.currentTimeMillis());
        String extension = format.optString("ext", "mp4");
        String fileName = fileId + "." + extension;
        String internalPath = new File(this.ctx.getFilesDir(), fileName).getAbsolutePath();
        Ref.IntRef width = new Ref.IntRef();
        width.element = format.optInt("width", 0);
        Ref.IntRef height = new Ref.IntRef();
        height.element = format.optInt("height", 0);
        try {
            // runBlocking holds this thread until DownloadVideoResult returns the record. The
            // values go in Ref holders it can share, and a missing url or thumb_path becomes an
            // empty string.
            return (JSONObject) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new DownloadVideoResult(this,
                ref(format.optString("url", "")), internalPath, ref(fileName), width, height, format, ref(extension),
                ref(format.optString("thumb_path", "")), format.optString("tweet_url", ""), ref(fileId), null));
        } catch (InterruptedException e) {
            throw sneakyThrow(e);
        }
    }

    private static Ref.ObjectRef ref(Object value) {
        Ref.ObjectRef ref = new Ref.ObjectRef();
        ref.element = value;
        return ref;
    }

    /**
     * Merges attrs into the record for fileId, so attrs' values win and other keys stay, or stores
     * attrs as a new record. A delete key of any value on an existing record deletes its two files
     * and the record. Returns true; read and write errors escape unchecked.
     */
    public boolean saveFileInfo(String fileId, JSONObject attrs) {
        JSONObject downloads = new JSONObject(this.readDownloads());
        JSONObject files = downloads.has("files") ? downloads.optJSONObject("files") : new JSONObject();
        JSONObject fi = null;
        if (!files.has(fileId)) {
            files.put(fileId, attrs);
        } else {
            fi = files.getJSONObject(fileId);
            Iterator<String> it = attrs.keys();
            Object value;
            while (it.hasNext()) {
                String key = it.next();
                value = attrs.opt(key);
                fi.remove(key);
                fi.put(key, value);
            }

            files.put(fileId, fi);

            // remove the video if requested
            if (attrs.has("delete")) {
                // Both paths come from the merged record and must be present, since new File of
                // null throws.
                String internalPath = (String) fi.opt("internal_path");
                String thumbPath = (String) fi.opt("thumb_path");
                try {
                    // never taken; lets the IOException handler compile
                    if (false) {
                        throw new IOException();
                    }
                    (new File(internalPath)).delete();
                    (new File(thumbPath)).delete();
                } catch (IOException e) {
                    Log.d("TwitterDL", "Failed to delete video or thumb file");
                }
                // File.delete reports failure by returning false, so the record goes even if a
                // file remains.
                files.remove(fileId);
            }
        }

        downloads.put("files", files);
        FilesKt.writeText(new File(DONWLOADS_JSON_PATH), downloads.toString(), Charsets.UTF_8);

        return true;
    }

    /**
     * Adds or removes one category name and rewrites the file, returning true. For example,
     * defaults 6 clears both flags, so the file is rewritten unchanged.
     */
    public static boolean updateCategory(DownloadStore store, String category, boolean append, boolean remove, int defaults) {
        // set bits of defaults mark arguments left at their default value
        if ((defaults & 2) != 0) {
            append = false;
        }
        if ((defaults & 4) != 0) {
            remove = false;
        }

        JSONObject downloads = new JSONObject(store.readDownloads());

        final JSONArray categories = downloads.has("categories") ? downloads.getJSONArray("categories") : new JSONArray();

        int target = -1;
        // There is no break, so with duplicates the last match is used; a non-string entry makes
        // the cast throw.
        for (int i = 0, c = categories.length(); i < c; i++) {
            if (Objects.equals((String) categories.get(i), category)) {
                target = i;
            }
        }

        // Append wins when both flags are set and adds only an absent name; remove drops only the
        // found entry.
        if (append) {
            if (target == -1) {
                categories.put(category);
            }
        } else if (remove) {
            if (target != -1) {
                categories.remove(target);
            }
        }

        downloads.put("categories", categories);

        FilesKt.writeText(new File(DONWLOADS_JSON_PATH), downloads.toString(), Charsets.UTF_8);

        return true;
    }

    /**
     * Returns the file's text, first writing an empty files map and categories list if the file is
     * missing.
     */
    public String readDownloads() {
        try {
            String json;
            final File downloadsFile = new File(DONWLOADS_JSON_PATH);

            if (!downloadsFile.exists()) {
                String initValue = "{ \"files\":{}, \"categories\":[] }";
                FilesKt.writeText(downloadsFile, initValue, Charsets.UTF_8);
            }

            Charset charset = Charsets.UTF_8;
            try (Reader reader = new InputStreamReader(new FileInputStream(downloadsFile), charset)) {
                StringWriter writer = new StringWriter();
                char[] buffer = new char[8192];
                int read;
                while ((read = reader.read(buffer)) >= 0) {
                    writer.write(buffer, 0, read);
                }
                json = writer.toString();
            }

            return json;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged; the return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}
