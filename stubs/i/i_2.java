/* Stand-in for the shrunk kotlin.Unit: its one instance. */
package i;

public final class i_2 {
    public static final i_2 a = new i_2();
}
