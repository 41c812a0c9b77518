package app.download;

import android.util.Log;

import i.n.b.p;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * Asks the server for a video's length with a HEAD request. The result holds content_length (-1
 * when the server does not tell) and size, the length as text such as "1.2 MB".
 */
@i.k.j.a.e(c = "app.download.VideoSizeLookup", f = "VideoSizeLookup.java", l = {}, m = "invokeSuspend")
public final class VideoSizeLookup extends i.k.j.a.h_2 implements p {
    public final String url;

    public VideoSizeLookup(String url, i.k.d_2 continuation) {
        super(2, continuation);
        this.url = url;
    }

    @Override
    public final Object d(Object o, Object o1) {
        return ((VideoSizeLookup) a(o, (i.k.d_2) o1)).c(i.i_2.a);
    }

    @Override
    public final i.k.d_2<i.i_2> a(Object obj, i.k.d_2<?> completion) {
        i.n.c.j_2.d(completion, "completion");
        return (i.k.d_2<i.i_2>) (i.k.d_2) new VideoSizeLookup(this.url, completion);
    }

    @Override
    public final Object c(Object obj) {
        h.d.b.b.a.h0(obj);
        long length = -1;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(this.url).openConnection();
            connection.setRequestMethod("HEAD");
            length = connection.getContentLengthLong();
            connection.disconnect();
        } catch (IOException e) {
            Log.d("TwitterDL", "Failed to get the video size : " + e);
        }
        String[] units = {"B", "KB", "MB", "GB"};
        double size = length;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        j.a.c info = new j.a.c();
        info.A("content_length", length);
        info.A("size", length < 0 ? "" : String.format(Locale.US, unit == 0 ? "%.0f %s" : "%.1f %s", size, units[unit]));
        return info;
    }
}
