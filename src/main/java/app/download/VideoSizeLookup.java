/*
 * Looks up a video's byte length with a HEAD request and turns it into a JSON object holding the
 * raw number and a readable size. invoke builds a fresh copy through create and runs invokeSuspend
 * straight away. Because invokeSuspend never suspends, it blocks on the network and returns the
 * JSONObject itself rather than a suspension marker.
 */
package app.download;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * Asks the server for a video's length with a HEAD request. The result holds content_length (-1
 * when the server does not tell) and size, the length as text such as "1.2 MB".
 */
@DebugMetadata(c = "app.download.VideoSizeLookup", f = "VideoSizeLookup.java", l = {}, m = "invokeSuspend")
public final class VideoSizeLookup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;

    // Arity 2 matches the Function2 form that invoke takes.
    public VideoSizeLookup(String url, Continuation continuation) {
        super(2, continuation);
        this.url = url;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((VideoSizeLookup) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Only url carries over to the copy; the value passed in is ignored.
        return new VideoSizeLookup(this.url, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        long length = -1;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(this.url).openConnection();
            connection.setRequestMethod("HEAD");
            // HttpURLConnection reports -1 when the response gives no length, the same value that
            // is kept after an IOException.
            length = connection.getContentLengthLong();
            connection.disconnect();
        } catch (IOException e) {
            Log.d("TwitterDL", "Failed to get the video size : " + e);
        }
        String[] units = {"B", "KB", "MB", "GB"};
        double size = length;
        int unit = 0;
        // Divides by 1024 until the size is under 1024 or the unit reaches GB: 1,258,291 bytes
        // gives 1228.8, then 1.2 with unit 2, so "1.2 MB"; 5 TB stays as 5120.0 GB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        JSONObject info = new JSONObject();
        info.put("content_length", length);
        // Whole bytes print without a decimal, as in "11 B", and an unknown length gives an empty
        // size.
        info.put("size", length < 0 ? "" : String.format(Locale.US, unit == 0 ? "%.0f %s" : "%.1f %s", size, units[unit]));
        return info;
    }
}
