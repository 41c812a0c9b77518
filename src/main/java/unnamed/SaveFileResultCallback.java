/*
 * Writes a file chosen earlier into a document the user picked, once that pick returns, and then
 * may trigger an interstitial ad. The MainActivity given as owner supplies the file path
 * (pendingVideoPath), the file id (pendingFileId), the content resolver and the ad object. The
 * kind set in the constructor picks the branch: 0 writes the file and keeps access to the
 * document, 1 writes it and passes the saved location to the downloader, and 2 only handles the ad
 * after another app finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.bikaba.downloader4twitter.MainActivity;

import app.download.DownloadStore;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import java.io.File;
import java.io.OutputStream;
import java.util.Random;

/**
 * Each instance is bound to one kind and one owner, both fixed at construction, so one class can
 * serve several result callbacks.
 */
public final class SaveFileResultCallback<O> implements g.a.e.b {
    public final int kind;
    public final Object owner;

    public SaveFileResultCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void a(final Object resultObject) {
        switch (this.kind) {
            case 0: {
                final g.a.e.a result = (g.a.e.a) resultObject;
                Intrinsics.checkNotNullExpressionValue(result, "result");
                // The write goes ahead only when f is Activity.RESULT_OK; any other code, or an
                // Intent with no data, skips everything without a message.
                if (result.f == Activity.RESULT_OK) {
                    final Intent intent = result.g;
                    if (intent != null) {
                        final Uri uri = intent.getData();

                        // Any exception from opening, writing, closing or taking the permission
                        // is caught below, so on failure a failure toast is shown and
                        // loadInterstitialAd is not called. The stream is closed either way.
                        try (final OutputStream stream = ((MainActivity) this.owner).getContentResolver().openOutputStream(uri)) {
                            if (stream != null) {
                                // The bytes returned for the file at pendingVideoPath are written
                                // in one call, so that path must be set before the picker is
                                // launched. Closing commits them before success is reported.
                                stream.write(FilesKt.readBytes(new File(((MainActivity) this.owner).pendingVideoPath)));
                                stream.close();
                                // Keep read and write access to the chosen document
                                ((MainActivity) this.owner).getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                String outputPath = uri.toString();
                                Intrinsics.checkNotNullExpressionValue(outputPath, "uri.toString()");
                                Log.d(MainActivity.TAG, "uri.toString : " + uri.getPath());
                                Toast.makeText((MainActivity) this.owner, "Saved to : " + outputPath, Toast.LENGTH_LONG).show();
                                // nextInt(100)+1 gives 1 to 100, and the test passes for 1 to 79,
                                // so about 79 in 100 saves reach the ad call; loadInterstitialAd
                                // then runs on every successful save.
                                if (80 > (new Random()).nextInt(100) + 1) {
                                    final h.d.b.a.a.y.a interstitialAd = ((MainActivity) this.owner).interstitialAd;
                                    if (interstitialAd != null) {
                                        interstitialAd.d((MainActivity) this.owner);
                                    }
                                }

                                ((MainActivity) this.owner).loadInterstitialAd();
                            }
                        } catch (final Exception exception) {
                            exception.printStackTrace();
                            Toast.makeText((MainActivity) this.owner, "Save failed : " + exception.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
            }
            case 1: {
                final g.a.e.a result = (g.a.e.a) resultObject;
                Intrinsics.checkNotNullExpressionValue(result, "result");
                if (result.f == Activity.RESULT_OK) {
                    final Intent intent = result.g;
                    if (intent != null) {
                        final Uri uri = intent.getData();

                        try (final OutputStream stream = ((MainActivity) this.owner).getContentResolver().openOutputStream(uri)) {
                            if (stream != null) {
                                stream.write(FilesKt.readBytes(new File(((MainActivity) this.owner).pendingVideoPath)));
                                stream.close();
                                String outputPath = uri.toString();
                                Intrinsics.checkNotNullExpressionValue(outputPath, "uri.toString()");
                                Log.d(MainActivity.TAG, "uri.toString : " + uri.getPath());
                                final DownloadStore downloader = MainActivity.getTwitterDownloader((MainActivity) this.owner);
                                // The saved document's URI string goes into a JSON text under the
                                // key external_path, quoted, and is handed to the downloader
                                // together with pendingFileId.
                                downloader.saveFileInfo(((MainActivity) this.owner).pendingFileId, new JSONObject(StringsKt.trimIndent("\n                                {\"external_path\": " + JSONObject.quote(outputPath) + "}\n                            ")));
                                Toast.makeText((MainActivity) this.owner, "Saved to : " + outputPath, Toast.LENGTH_LONG).show();
                                if (80 > (new Random()).nextInt(100) + 1) {
                                    final h.d.b.a.a.y.a interstitialAd = ((MainActivity) this.owner).interstitialAd;
                                    if (interstitialAd != null) {
                                        interstitialAd.d((MainActivity) this.owner);
                                    }
                                }

                                ((MainActivity) this.owner).loadInterstitialAd();
                            }
                        } catch (final Exception exception) {
                            exception.printStackTrace();
                            Toast.makeText((MainActivity) this.owner, "Save failed : " + exception.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
            }
            case 2: {
                final g.a.e.a result = (g.a.e.a) resultObject;
                Log.d(MainActivity.TAG, "Finished outer app");
                // Here the test passes for values 1 to 69, so the ad branch runs about 69 times in
                // 100, whatever the result holds.
                if (70 > (new Random()).nextInt(100) + 1) {
                    final h.d.b.a.a.y.a interstitialAd = ((MainActivity) this.owner).interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.d((MainActivity) this.owner);
                    }
                }

                ((MainActivity) this.owner).loadInterstitialAd();
                Intrinsics.checkNotNullExpressionValue(result, "result");
                break;
            }
            default:
                // Any kind other than 0, 1 or 2 throws a NullPointerException.
                throw null;
        }
    }
}
