/* Stand-in for the shrunk kotlin Ref.IntRef. */
package i.n.c;

public final class q {
    public int f;
}
