package app.download;

import android.util.Log;

import com.bikaba.downloader4twitter.MainActivity;
import com.bikaba.downloader4twitter.WebAppInterface;

import i.n.b.l;

/**
 * Receives the video formats of a tweet the page looked up and passes them to the page.
 */
public final class ActivityHolder extends i.n.c.k implements l {
    public final WebAppInterface outer;
    public final String tweetUrl;

    public ActivityHolder(WebAppInterface outer, String tweetUrl) {
        super(1);
        this.outer = outer;
        this.tweetUrl = tweetUrl;
    }

    @Override
    public Object f(Object o) {
        j.a.a formats = (j.a.a) o;
        i.n.c.j_2.d(formats, "formats");
        Log.d(MainActivity.TAG, "video list : " + formats);
        // The callback arrives on a network thread; WebView calls belong on the UI thread.
        this.outer.activity.runOnUiThread(new VideoQualitiesRunnable(this, formats));
        return i.i_2.a;
    }
}
