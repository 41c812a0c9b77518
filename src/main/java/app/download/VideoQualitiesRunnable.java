/*
 * Sends a tweet's video formats to the WebView reached through holder.outer.activity. A non-empty
 * array dispatches an open.twdl.cmd.videoqualities event at once. An empty one only opens the
 * no-video modal, unlike FormatsJsRunnable, which also closes the preparing modal and defers its
 * event through setTimeout.
 */
package app.download;

import com.bikaba.downloader4twitter.MainActivity;

import kotlin.text.StringsKt;

import org.json.JSONArray;

public final class VideoQualitiesRunnable implements Runnable {
    public final ActivityHolder holder;
    public final JSONArray formats;

    public VideoQualitiesRunnable(ActivityHolder holder, JSONArray formats) {
        this.holder = holder;
        this.formats = formats;
    }

    @Override
    public final void run() {
        // Escaped so the URL cannot end the JavaScript string literal early
        String tweetUrl = String.valueOf(this.holder.tweetUrl).replace("\\", "\\\\").replace("'", "\\'");
        // With the escaping above, a tweetUrl of a'b arrives as a\'b inside the single-quoted
        // literal, so the object literal stays intact.
        String command = this.formats.length() > 0 ? StringsKt.trimIndent("\n                (function(){\n                    const evt = new CustomEvent(\"open.twdl.cmd.videoqualities\", {\n                        detail: {\n                            'formats': " + this.formats.toString() + ",\n                            'tweetUrl': '" + tweetUrl + "'\n                        }\n                    });\n                    window.dispatchEvent(evt);\n                })()\n                ") : "(function(){\n    $('#noVideoFoundModal').iziModal('open')\n})()";
        MainActivity.getWebView(holder.outer.activity).evaluateJavascript(command, null);
    }
}
