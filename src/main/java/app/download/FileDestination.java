/*
 * A Fuel download destination that ignores the response and URL and always returns a File at the
 * path given to the constructor.
 */
package app.download;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.io.File;

public final class FileDestination extends Lambda implements Function2 {

    public final String path;

    @Override
    public Object invoke(Object response, Object url) {
        return new File(this.path);
    }

    public FileDestination(String path) {
        super(2);
        this.path = path;
    }
}
