/*
 * Runs on the UI thread with the formats found for a tweet and reports them to the activity's
 * WebView page through JavaScript. A non-empty array dispatches an open.twdl.cmd.videoqualities
 * event carrying the formats and tweet URL inside a zero-delay setTimeout. An empty array opens
 * the no-video modal and closes the preparing modal.
 */
package app.download;

import com.bikaba.downloader4twitter.MainActivity;

import kotlin.text.StringsKt;

import org.json.JSONArray;

public final class FormatsJsRunnable implements Runnable {
    public final VideoListLambda listener;
    public final JSONArray formats;

    public FormatsJsRunnable(VideoListLambda listener, JSONArray formats) {
        this.listener = listener;
        this.formats = formats;
    }

    @Override
    public final void run() {
        // Escaped so the URL cannot end the JavaScript string literal early
        String tweetUrl = String.valueOf(this.listener.tweetUrl).replace("\\", "\\\\").replace("'", "\\'");
        // formats.toString() yields JSON array text, which is inserted directly as a JavaScript
        // array literal. A null tweetUrl becomes the text null through String.valueOf.
        String command = this.formats.length() > 0 ? StringsKt.trimIndent("\n                            setTimeout\n                            (function(){\n                                const evt = new CustomEvent(\"open.twdl.cmd.videoqualities\", {\n                                    detail: {\n                                        'formats': " + this.formats.toString() + ",\n                                        'tweetUrl': '" + tweetUrl + "'\n                                    }\n                                });\n                                window.dispatchEvent(evt);\n                                console.log('Triggered custom event');\n                            }, 0);\n                            ") : "(function(){\n    $('#noVideoFoundModal').iziModal('open')\n    $('#preparingDownloadModal').iziModal('close')\n})()";
        // The null callback means the script's return value is never read.
        MainActivity.getWebView(listener.activity).evaluateJavascript(command, null);
    }
}
