/* Stand-in for the shrunk kotlin Ref.ObjectRef. */
package i.n.c;

public final class r {
    public Object f;
}
