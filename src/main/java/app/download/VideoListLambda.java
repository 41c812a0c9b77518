/*
 * Receives the JSONArray of video formats for one tweet and logs it. It then posts a
 * FormatsJsRunnable to the activity's UI thread, which reads this lambda's tweetUrl and activity
 * to build and run the page script.
 */
package app.download;

import android.util.Log;

import com.bikaba.downloader4twitter.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;

public final class VideoListLambda extends Lambda implements Function1 {
    public final MainActivity activity;
    public final String tweetUrl;

    public VideoListLambda(String tweetUrl, MainActivity activity) {
        super(1);
        this.tweetUrl = tweetUrl;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        JSONArray formats = (JSONArray) o;
        Intrinsics.checkNotNullParameter(formats, "formats");
        Log.d(MainActivity.TAG, "video list : " + formats);
        // Posting matters because FormatsJsRunnable calls evaluateJavascript, and WebView methods
        // must run on the UI thread.
        this.activity.runOnUiThread(new FormatsJsRunnable(this, formats));
        return Unit.INSTANCE;
    }
}
