/*
 * Coroutine body that starts a Fuel download of a video to internalPath and records metadata about
 * the file. Most shared values arrive as Kotlin Ref holders. create passes the same holders to
 * each new instance, so invokeSuspend reads their elements as they are when it runs. invokeSuspend
 * starts a GET request whose destination callback supplies the file, builds a JSON description and
 * passes it to the DownloadStore's saveFileInfo under fileId. It then adds the id and returns the
 * object.
 */
package app.download;

import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.Method;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.fuel.core.requests.DownloadRequest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import java.io.File;

@DebugMetadata(c = "com.bikaba.downloader4twitter.TwitterDL$downloadVideo$result$1", f = "TwitterDL.kt", l = {}, m = "invokeSuspend")
public final class DownloadVideoResult extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadStore store;
    // A Ref is shared by reference, so values set by the caller after construction are still seen
    // here; element is read only inside invokeSuspend.
    public final Ref.ObjectRef videoUrl;
    public final String internalPath;
    public final Ref.ObjectRef fileName;
    public final Ref.IntRef width;
    public final Ref.IntRef height;
    public final JSONObject format;
    public final Ref.ObjectRef extension;
    public final Ref.ObjectRef thumbPath;
    public final String tweetUrl;
    public final Ref.ObjectRef fileId;

    public DownloadVideoResult(DownloadStore store, Ref.ObjectRef videoUrl, String internalPath, Ref.ObjectRef fileName, Ref.IntRef width, Ref.IntRef height, JSONObject format, Ref.ObjectRef extension, Ref.ObjectRef thumbPath, String tweetUrl, Ref.ObjectRef fileId, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.videoUrl = videoUrl;
        this.internalPath = internalPath;
        this.fileName = fileName;
        this.width = width;
        this.height = height;
        this.format = format;
        this.extension = extension;
        this.thumbPath = thumbPath;
        this.tweetUrl = tweetUrl;
        this.fileId = fileId;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation runs on a fresh copy made by create, never on this instance.
        return ((DownloadVideoResult) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        // Only completion is checked. The first argument is ignored and the copy reuses all
        // captured fields.
        Intrinsics.checkNotNullParameter(completion, "completion");
        return new DownloadVideoResult(this.store, this.videoUrl, this.internalPath, this.fileName, this.width, this.height, this.format, this.extension, this.thumbPath, this.tweetUrl, this.fileId, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown here, before any request is made.
        ResultKt.throwOnFailure(result);
        String url = (String) this.videoUrl.element;
        Intrinsics.checkNotNullExpressionValue(url, "videoUrl");
        DownloadRequest request = Fuel.INSTANCE.download(url, Method.GET, null);
        FileDestination destination = new FileDestination();
        request.fileDestination(destination);
        // IgnoreResultLambda discards the outcome, so nothing in this method checks whether the
        // file was actually written before the JSON is built.
        request.response(IgnoreResultLambda.INSTANCE);
        // Width, height and content length are all written as JSON strings. A missing
        // content_length becomes 0 and a missing size becomes "". Category is always empty. Text
        // values are quoted, so a quote or backslash in them stays inside its value.
        JSONObject json = new JSONObject(StringsKt.trimIndent(
                "\n            {\n" +
                        "                \"internal_path\": " + JSONObject.quote(this.internalPath) + ",\n" +
                        "                \"file_name\": " + JSONObject.quote((String) this.fileName.element) + ",\n" +
                        "                \"width\": \"" + this.width.element + "\",\n" +
                        "                \"height\": \"" + this.height.element + "\",\n" +
                        "                \"content_length\": \"" + this.format.optInt("content_length", 0) + "\",\n" +
                        "                \"size\": " + JSONObject.quote(this.format.optString("size", "")) + ",\n" +
                        "                \"ext\": " + JSONObject.quote((String) this.extension.element) + ",\n" +
                        "                \"thumb_path\": " + JSONObject.quote((String) this.thumbPath.element) + ",\n" +
                        "                \"category\": \"\",\n" +
                        "                \"tweet_url\": " + JSONObject.quote(this.tweetUrl) + "\n" +
                        "            }\n            "));
        DownloadStore downloadStore = this.store;
        String id = (String) this.fileId.element;
        // Throws if fileId was never set, before saveFileInfo is called.
        Intrinsics.checkNotNullExpressionValue(id, "fileId");
        downloadStore.saveFileInfo(id, json);
        // The id is put only after the object has been handed to saveFileInfo. The returned JSON
        // carries it on top of the fields that were present when saved.
        json.put("id", (String) this.fileId.element);
        return json;
    }

    // Destination callback for the download. Apart from null checks it ignores the response and
    // request, and it returns the File at the enclosing instance's internalPath, creating an empty
    // file first if none exists.
    private final class FileDestination extends Lambda implements Function2 {
        FileDestination() {
            super(2);
        }

        @Override
        public Object invoke(Object o, Object o1) {
            try {
                Response response = (Response) o;
                Request request = (Request) o1;
                Intrinsics.checkNotNullParameter(response, "response");
                Intrinsics.checkNotNullParameter(request, "url");
                File file = new File(internalPath);
                if (!file.exists()) {
                    // createNewFile can throw IOException, for example when the parent directory
                    // is missing. The catch below passes that checked exception on unchanged.
                    file.createNewFile();
                }
                return file;
            } catch (Throwable thrown) {
                // rethrow never returns normally; its RuntimeException return type only lets this
                // line be written as a throw.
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
