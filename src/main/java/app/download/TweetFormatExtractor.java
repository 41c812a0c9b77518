/*
 * Turns a tweet's JSON into a list of downloadable video formats. It reads the first media item
 * and starts a background download of its thumbnail into the files dir. Then, for each variant
 * that is not an HLS playlist, it builds one record with dimensions, size, extension and URLs.
 * Those records hold the url, ext, width, height, thumb_path and tweet_url that
 * DownloadStore.downloadVideo reads. A JSON error is logged and ends parsing with the formats
 * built so far; any other throwable escapes unchecked.
 */
package app.download;

import android.util.Log;

import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.Method;
import com.github.kittinunf.fuel.core.requests.DownloadRequest;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TweetFormatExtractor extends Lambda<JSONArray> implements Function1<JSONObject, JSONArray> {

    public final DownloadStore store;
    public final String tweetUrl;

    @Override
    public final JSONArray invoke(JSONObject tweetData) {
        try {
            JSONArray videoFormats = new JSONArray();

            try {
                // Only the first media entry is used; a tweet without extended_entities, media or
                // video_info throws JSONException and yields an empty array.
                JSONObject mediaData = (JSONObject) tweetData.getJSONObject("extended_entities").getJSONArray("media").get(0);

                String thumbUrl = mediaData.optString("media_url_https", "");
                JSONArray variants = mediaData.getJSONObject("video_info").getJSONArray("variants");

                Log.d("TwitterDL", "tweet media : " + mediaData.toString());
                Log.d("TwitterDL", "tweet variants : " + variants.toString());
                Log.d("TwitterDL", "tweet thumb : " + thumbUrl);

                Date now = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                // The thumbnail is named by local time to the second, so two extractions within
                // one second share a thumbnail file.
                String dateOfVideo = sdf.format(now);

                // Thumb
                String thumbFileName = dateOfVideo + "." + "jpg";
                File thumbFile = new File(store.ctx.getFilesDir(), thumbFileName);
                if (!thumbFile.exists()) {
                    // An empty file is created so the path exists before the download writes into
                    // it.
                    thumbFile.createNewFile();
                }
                String thumbPath = thumbFile.getAbsolutePath();

                DownloadRequest thumbRequest = Fuel.INSTANCE.download(thumbUrl, Method.GET, null);
                FileDestination fileDestination = new FileDestination(thumbPath);
                thumbRequest.fileDestination(fileDestination);
                // response starts the download in the background, and the formats record thumbPath
                // whether or not it succeeds.
                thumbRequest.response(IgnoreResult.INSTANCE);

                int c = variants.length();
                for (int i = 0; i < c; i++) {
                    JSONObject variant = (JSONObject) variants.get(i);
                    String contentType = variant.optString("content_type", "");
                    // video/mp4 gives mp4, which becomes the ext. A content_type with no slash
                    // makes get(1) throw, and that escapes because it is not a JSONException.
                    String format = (String) StringsKt.split(contentType, new String[]{"/"}, false, 0).get(1);
                    String videoUrl = variant.optString("url", "");

                    // x-mpegURL variants are HLS playlists and get no record.
                    if (!"x-mpegURL".equals(format)) {
                        String widthString = null;
                        String heightString = null;

                        // Finds a /WxH/ segment in the URL; for example, /1280x720/ gives width
                        // 1280 and height 720.
                        Pattern pattern = Pattern.compile("\\/(\\d+)x(\\d+)\\/");

                        Matcher matcher = pattern.matcher(videoUrl);

                        if (matcher.find(0)) {
                            widthString = matcher.group(1);
                            heightString = matcher.group(2);
                        }

                        JSONObject originalInfo = (JSONObject) mediaData.opt("original_info");
                        // original_info's dimensions, 0 when absent, are used when the URL has no
                        // WxH segment.
                        int width = originalInfo.optInt("width", 0);
                        int height = originalInfo.optInt("height", 0);

                        if (widthString != null && heightString != null) {
                            try {
                                // Both values are parsed before width is set, so an overflowing
                                // value such as 99999999999 keeps both original dimensions.
                                int parsedWidth = Integer.parseInt(widthString);
                                height = Integer.parseInt(heightString);
                                width = parsedWidth;
                            } catch (NumberFormatException e) {
                                // keep the original width
                            }
                        }

                        // Blocks the caller once per variant while VideoSizeLookup runs. A missing
                        // size is stored as the text null, and a null content_length leaves that
                        // key out.
                        JSONObject sizeInfo = (JSONObject) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new VideoSizeLookup(videoUrl, null));

                        JSONObject formatData = new JSONObject();
                        formatData.put("format_id", "");
                        formatData.put("width", Integer.valueOf(width));
                        formatData.put("height", Integer.valueOf(height));
                        formatData.put("size", String.valueOf(sizeInfo.opt("size")));
                        formatData.put("content_length", sizeInfo.opt("content_length"));
                        formatData.put("ext", format);
                        formatData.put("url", videoUrl);
                        formatData.put("thumb_path", thumbPath);
                        formatData.put("thumb_url", thumbUrl);
                        formatData.put("tweet_url", tweetUrl);

                        videoFormats.put(formatData);
                    }
                }
            } catch (JSONException jsonException) {
                Log.d("TwitterDL", "JSONException while parsing tweet data : " + jsonException.getMessage());
            }

            // Empty when no variant qualified or parsing failed before the first record.
            return videoFormats;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public TweetFormatExtractor(final DownloadStore store, final String tweetUrl) {
        super(1);
        this.store = store;
        this.tweetUrl = tweetUrl;
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
