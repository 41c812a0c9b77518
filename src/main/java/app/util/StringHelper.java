/*
 * Static helpers that mostly append their parts in argument order and return the text or builder.
 * Others compute a linear mapping or a four-way int sum, or build a RemoteException after handing
 * the message and cause to g1.g. One reads a strong binder from a Parcel, passes it to a_2.e0 and
 * recycles the parcel.
 */
package app.util;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.recyclerview.widget.RecyclerView;

import g.m.b.m;

import h.d.b.a.a.x.b.g1;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {
    /**
     * Subtracts min, then scales and adds offset. For value 5, min 1, scale 2 and offset 3, the
     * result is (5 - 1) * 2 + 3 = 11.
     */
    public static float mapValue(float value, float min, float scale, float offset) {
        return (value - min) * scale + offset;
    }

    /**
     * Plain int addition, so a total above Integer.MAX_VALUE wraps around to a negative number.
     */
    public static int sumInts(int a, int b, int c, int d) {
        return a + b + c + d;
    }
    public static String concatTwo(String value, String suffix) {
        // String concatenation turns a null part into the text null; for example, concatTwo(null,
        // "x") gives nullx.
        return value + suffix;
    }
    public static String concatThree(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }
    /**
     * The builder variants append to the caller's builder, so it keeps growing across calls. The
     * returned string is the builder's whole contents, not only the new parts.
     */
    public static String appendTwo(StringBuilder builder, String prefix, String value) {
        return builder.append(prefix).append(value).toString();
    }
    public static String appendThree(StringBuilder builder, String prefix, String value, String suffix) {
        return builder.append(prefix).append(value).append(suffix).toString();
    }
    public static String appendFour(StringBuilder builder, String prefix, String value, String suffix, String tail) {
        return builder.append(prefix).append(value).append(suffix).append(tail).toString();
    }
    public static String appendPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        return builder.append(parser.getPositionDescription()).append(suffix).toString();
    }
    public static StringBuilder newBuilderWithParts(int capacity, String first, int second, String third, int fourth) {
        // capacity only sizes the initial buffer, and the ints are appended as decimal text. For
        // example, (16, "a", 1, "b", 2) produces a1b2.
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
    }
    public static StringBuilder newBuilder(String value) {
        return new StringBuilder().append(value);
    }
    public static void appendLong(StringBuilder builder, String prefix, long value, String suffix) {
        builder.append(prefix).append(value).append(suffix);
    }
    public static void appendFourTo(StringBuilder builder, String prefix, String value, String suffix, String tail) {
        builder.append(prefix).append(value).append(suffix).append(tail);
    }
    public static RemoteException remoteError(String message, Throwable throwable) {
        g1.g(message, throwable);
        // The returned exception has neither a message nor a cause; those two values go only to
        // g1.g.
        return new RemoteException();
    }
    public static h.d.b.a.f.a readInterface(Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        h.d.b.a.f.a result = h.d.b.a.f.a.a_2.e0(binder);
        // The parcel is recycled after the binder is read, so the caller must not use it again.
        parcel.recycle();
        return result;
    }
    public static String buildStringTwo(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }
    public static String buildStringFour(int capacity, String a, int b, String c, int d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }
    public static String buildStringLong(int capacity, String prefix, long value, String suffix) {
        // The long is appended in decimal. For example, (8, "id=", 42, ";") gives id=42;.
        return new StringBuilder(capacity).append(prefix).append(value).append(suffix).toString();
    }
    public static String appendViewState(RecyclerView view, StringBuilder builder) {
        return builder.append(view.A()).toString();
    }
    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }
    public static String concatObject(String prefix, m value, String suffix) {
        return prefix + value + suffix;
    }
}
