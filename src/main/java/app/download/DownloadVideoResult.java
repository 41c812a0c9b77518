package app.download;

import h.c.a.a.b.d0;
import h.c.a.a.b.x;

import i.n.b.p;
import i.n.c.q;
import i.n.c.r;

import org.json.JSONObject;

import java.io.File;
import java.util.Objects;

@i.k.j.a.e(c = "com.bikaba.downloader4twitter.TwitterDL$downloadVideo$result$1", f = "TwitterDL.kt", l = {}, m = "invokeSuspend")
public final class DownloadVideoResult extends i.k.j.a.h_2 implements p {
    public final DownloadStore store;
    public final r videoUrl;
    public final String internalPath;
    public final r fileName;
    public final q width;
    public final q height;
    public final j.a.c result;
    public final r extension;
    public final r thumbPath;
    public final String tweetUrl;
    public final r fileId;

    public DownloadVideoResult(DownloadStore downloadDao, r url, String filePath, r fileName, q width, q height, j.a.c res, r extension, r thumbPath, String tweetUrl, r id, i.k.d_2 continuation) {
        super(2, continuation);
        this.store = downloadDao;
        this.videoUrl = url;
        this.internalPath = filePath;
        this.fileName = fileName;
        this.width = width;
        this.height = height;
        this.result = res;
        this.extension = extension;
        this.thumbPath = thumbPath;
        this.tweetUrl = tweetUrl;
        this.fileId = id;
    }

    @Override
    public final Object d(Object o, Object o1) {
        // Each invocation runs on a fresh copy made by a, never on this instance.
        return ((DownloadVideoResult) a(o, (i.k.d_2) o1)).c(i.i_2.a);
    }

    @Override
    public final i.k.d_2<i.i_2> a(Object obj, i.k.d_2<?> completion) {
        i.n.c.j_2.d(completion, "completion");
        // The copy carries every captured value unchanged and is bound to the new completion.
        return (i.k.d_2<i.i_2>) (i.k.d_2) new DownloadVideoResult(this.store, this.videoUrl, this.internalPath, this.fileName, this.width, this.height, this.result, this.extension, this.thumbPath, this.tweetUrl, this.fileId, completion);
    }

    @Override
    public final Object c(Object obj) {
        h.d.b.b.a.h0(obj);
        h.c.a.a.a fuel = h.c.a.a.a.a;
        String url = (String) this.videoUrl.f;
        i.n.c.j_2.c(url, "videoUrl");
        // Configures a download of videoUrl. Its destination is the file at internalPath, and its
        // result handler discards the outcome.
        h.c.a.a.b.g0.k request = g.q.a.g(fuel, url, null, null, 6, null);
        FileDestination destination = new FileDestination();
        Objects.requireNonNull(request);
        i.n.c.j_2.d(destination, "destination");
        h.c.a.a.b.g0.j_2 fileDestination = new h.c.a.a.b.g0.j_2(destination);
        i.n.c.j_2.d(fileDestination, "destination");
        request.i_3 = fileDestination;
        request.h_4.l(IgnoreResultLambda.INSTANCE);
        // Width, height and content length are all written as JSON strings. A missing
        // content_length becomes 0 and a missing size becomes "". Category is always empty. Text
        // values are quoted, so a quote or backslash in them stays inside its value.
        j.a.c json = new j.a.c(i.t.h_2.u(
                "\n            {\n" +
                        "                \"internal_path\": " + JSONObject.quote(this.internalPath) + ",\n" +
                        "                \"file_name\": " + JSONObject.quote((String) this.fileName.f) + ",\n" +
                        "                \"width\": \"" + this.width.f + "\",\n" +
                        "                \"height\": \"" + this.height.f + "\",\n" +
                        "                \"content_length\": \"" + this.result.s("content_length", 0) + "\",\n" +
                        "                \"size\": " + JSONObject.quote(this.result.y("size", "")) + ",\n" +
                        "                \"ext\": " + JSONObject.quote((String) this.extension.f) + ",\n" +
                        "                \"thumb_path\": " + JSONObject.quote((String) this.thumbPath.f) + ",\n" +
                        "                \"category\": \"\",\n" +
                        "                \"tweet_url\": " + JSONObject.quote(this.tweetUrl) + "\n" +
                        "            }\n            "));
        DownloadStore downloadStore = this.store;
        String id = (String) this.fileId.f;
        i.n.c.j_2.c(id, "fileId");
        // The record is saved before "id" is added. The stored JSON therefore has no id, but the
        // returned object does.
        downloadStore.saveFileInfo(id, json);
        json.A("id", (String) this.fileId.f);
        return json;
    }

    // Supplies the download target file at internalPath.
    private final class FileDestination extends i.n.c.k implements p {
        FileDestination() {
            super(2);
        }

        @Override
        public Object d(Object o, Object o1) {
            try {
                d0 response = (d0) o;
                x requestUrl = (x) o1;
                i.n.c.j_2.d(response, "response");
                i.n.c.j_2.d(requestUrl, "url");
                File file = new File(internalPath);
                // An existing file is reused as is. Otherwise an empty file is created first.
                if (!file.exists()) {
                    file.createNewFile();
                }
                return file;
            } catch (Throwable thrown) {
                // I/O failures propagate unwrapped, as their original exception type.
                throw rethrow(thrown);
            }
        }

        // Rethrows checked exceptions unchanged without declaring them
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
