/* Stand-in for the shrunk ad SDK's error log. */
package h.d.b.a.a.x.b;

import android.util.Log;

public final class g1 {
    public static void g(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
