/* Stand-in for the shrunk JSON library's exception: unchecked, unlike org.json's. */
package j.a;

public class b extends RuntimeException {
    public b(String message) {
        super(message);
    }
}
