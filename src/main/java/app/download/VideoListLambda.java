package app.download;

import android.util.Log;

import com.bikaba.downloader4twitter.MainActivity;

import i.n.b.l;

/**
 * Receives the video formats for one tweet URL and passes them to the page.
 */
public final class VideoListLambda extends i.n.c.k implements l {
    public final MainActivity activity;
    public final String tweetUrl;

    public VideoListLambda(String str, MainActivity mainActivity) {
        super(1);
        this.tweetUrl = str;
        this.activity = mainActivity;
    }

    @Override
    public Object f(Object o) {
        j.a.a formats = (j.a.a) o;
        i.n.c.j_2.d(formats, "formats");
        MainActivity.Companion companion = MainActivity.Companion;
        String str = MainActivity.TAG;
        Log.d(MainActivity.TAG, "video list : " + formats);
        // WebView calls must happen on the UI thread, while this callback may arrive on another
        // thread.
        this.activity.runOnUiThread(new FormatsJsRunnable(this, formats));
        return i.i_2.a;
    }
}
