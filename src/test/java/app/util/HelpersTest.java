/*
 * Pins down the edge behaviour of small helpers: StringHelper's arithmetic, string building, error
 * wrapping and binder reading. It also checks the kinds chosen by number in NullThrowableHandler
 * and HeaderSetter.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import unnamed.HeaderSetter;
import unnamed.NullThrowableHandler;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void stringHelperRules() {
        assertEquals(10f, StringHelper.mapValue(5, 2, 3, 1), 0f);
        // Sums wrap around on overflow instead of throwing.
        assertEquals(Integer.MIN_VALUE, StringHelper.sumInts(Integer.MAX_VALUE, 1, 0, 0));
        assertEquals("nullx", StringHelper.concatTwo(null, "x"));
        StringBuilder builder = new StringBuilder("old ");
        assertEquals("old a1b", StringHelper.appendThree(builder, "a", "1", "b"));
        // The leading 1 does not appear in the output; the rest is joined in order.
        assertEquals("ab1c2", StringHelper.buildStringFour(1, "ab", 1, "c", 2));
        assertNull(StringHelper.remoteError("failed", new Exception()).getMessage());

        Binder binder = new Binder();
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(binder);
        // Rewinding is needed so that reading starts at the written binder.
        parcel.setDataPosition(0);
        assertSame(binder, StringHelper.readInterface(parcel).asBinder());
    }

    @Test
    public void nullThrowableHandlerKinds() {
        assertNull(NullThrowableHandler.nullFirst.invoke(new Exception()));
        assertNull(NullThrowableHandler.nullSecond.invoke(new Exception()));
        // Kind 2 throws NullPointerException on invoke.
        assertThrows(NullPointerException.class, () -> new NullThrowableHandler(2).invoke(new Exception()));
    }

    @Test
    public void headerSetterKinds() throws Exception {
        // openConnection does not connect, so no server is needed and request properties can still
        // be set.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost/").openConnection();
        new HeaderSetter(0, connection).invoke("accept", "a");
        new HeaderSetter(0, connection).invoke("accept", "b");
        assertEquals(List.of("b"), connection.getRequestProperties().get("accept"));
        new HeaderSetter(1, connection).invoke("accept", "c");
        // Kind 0 replaces earlier values and kind 1 adds one, with the newest value listed first.
        assertEquals(List.of("c", "b"), connection.getRequestProperties().get("accept"));
        // A null header name throws, as does kind 2.
        assertThrows(NullPointerException.class, () -> new HeaderSetter(1, connection).invoke(null, "x"));
        assertThrows(NullPointerException.class, () -> new HeaderSetter(2, connection).invoke("accept", "x"));
    }
}
