package app.download;

import android.util.Log;

import com.bikaba.downloader4twitter.MainActivity;
import com.bikaba.downloader4twitter.WebAppInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;

/**
 * Receives the video formats of a tweet the page looked up and passes them to the page.
 */
public final class ActivityHolder extends Lambda implements Function1 {
    public final WebAppInterface outer;
    public final String tweetUrl;

    public ActivityHolder(WebAppInterface outer, String tweetUrl) {
        super(1);
        this.outer = outer;
        this.tweetUrl = tweetUrl;
    }

    @Override
    public Object invoke(Object o) {
        JSONArray formats = (JSONArray) o;
        Intrinsics.checkNotNullParameter(formats, "formats");
        Log.d(MainActivity.TAG, "video list : " + formats);
        // The callback arrives on a network thread; WebView calls belong on the UI thread.
        this.outer.activity.runOnUiThread(new VideoQualitiesRunnable(this, formats));
        return Unit.INSTANCE;
    }
}
