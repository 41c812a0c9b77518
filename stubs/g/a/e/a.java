/* Stand-in for the shrunk AndroidX ActivityResult: result code f and data g. */
package g.a.e;

import android.content.Intent;

public final class a {
    public final int f;
    public final Intent g;

    public a(int resultCode, Intent data) {
        this.f = resultCode;
        this.g = data;
    }
}
