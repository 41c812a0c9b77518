/* Stand-in for the shrunk ad SDK's object wrapper: a binder interface; a_2.e0 wraps a binder. */
package h.d.b.a.f;

import android.os.IBinder;
import android.os.IInterface;

public interface a extends IInterface {
    abstract class a_2 {
        public static a e0(IBinder binder) {
            return binder == null ? null : () -> binder;
        }
    }
}
