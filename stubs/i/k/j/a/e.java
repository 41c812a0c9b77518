/* Stand-in for the shrunk kotlin coroutine debug-metadata annotation. */
package i.k.j.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface e {
    String c();

    String f();

    int[] l();

    String m();
}
