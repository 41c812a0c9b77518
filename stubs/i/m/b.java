/* Stand-in for the shrunk kotlin file helpers: hands on to kotlin.io.FilesKt. */
package i.m;

import java.io.File;

import kotlin.io.FilesKt;

public final class b {
    public static byte[] a(File file) {
        return FilesKt.readBytes(file);
    }
}
