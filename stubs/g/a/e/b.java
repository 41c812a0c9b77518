/* Stand-in for the shrunk AndroidX ActivityResultCallback. */
package g.a.e;

public interface b<O> {
    void a(O result);
}
