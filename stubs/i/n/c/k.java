/* Stand-in for the shrunk kotlin Lambda: a kotlin.jvm.internal.Lambda of the given arity. */
package i.n.c;

public abstract class k extends kotlin.jvm.internal.Lambda<Object> {
    public k(int arity) {
        super(arity);
    }
}
