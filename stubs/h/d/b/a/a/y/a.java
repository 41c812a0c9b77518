/* Stand-in for the shrunk ad SDK's interstitial: d shows a plain dialog that names the request. */
package h.d.b.a.a.y;

import android.app.Activity;
import android.app.AlertDialog;

public final class a {
    public final boolean nonPersonalized;

    public a(boolean nonPersonalized) {
        this.nonPersonalized = nonPersonalized;
    }

    public void d(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Interstitial ad (" + (nonPersonalized ? "non-personalized" : "personalized") + " request)")
                .setPositiveButton("Close", null)
                .show();
    }
}
