/* Stand-in for the shrunk AndroidX Fragment: only its type is used. */
package g.m.b;

public class m {
}
