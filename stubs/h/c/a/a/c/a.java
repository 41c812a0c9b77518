/* Stand-in for the shrunk HTTP client's response body: its text in a (a download: the file's path). */
package h.c.a.a.c;

public final class a {
    public final String a;

    public a(String text) {
        this.a = text;
    }
}
