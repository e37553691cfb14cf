/*
 * Small static helpers. Most build or extend a StringBuilder from a fixed sequence of values, and
 * a few do int or float arithmetic. One makes a read-only copy of a map, and one reads a binder
 * wrapper out of a Parcel. The methods keep no state and do not call one another.
 */
package app.util;

import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
    /**
     * The int passed to new StringBuilder(int) is only the initial capacity, not text.
     * concatIntStrInt(16, "a", 3) returns a3, and a negative first argument throws
     * NegativeArraySizeException.
     */
    public static String concatIntStrInt(int i, String str, int i2) {
        return new StringBuilder(i).append(str).append(i2).toString();
    }

    /**
     * As in concatIntStrInt, the first int only sizes the builder and does not appear in the
     * result.
     */
    public static String concatIntStrIntStrInt(int i, String str, int i2, String str2, int i3) {
        return new StringBuilder(i).append(str).append(i2).append(str2).append(i3).toString();
    }

    public static String concatIntStrLongStr(int i, String str, long j, String str2) {
        return new StringBuilder(i).append(str).append(j).append(str2).toString();
    }

    /**
     * Shifts by f2, scales by f3, then adds f4: scaleAndOffset(5, 1, 2, 3) is (5 - 1) * 2 + 3 =
     * 11.
     */
    public static float scaleAndOffset(float f, float f2, float f3, float f4) {
        return ((f - f2) * f3) + f4;
    }

    /**
     * int addition wraps on overflow instead of throwing.
     */
    public static int sumInts(int i, int i2, int i3, int i4) {
        return i + i2 + i3 + i4;
    }

    public static String concatStrInt(String str, int i) {
        return str + i;
    }

    public static String concatStrIntStrInt(String str, int i, String str2, int i2) {
        return str + i + str2 + i2;
    }

    public static String concatStrUri(String str, Uri uri) {
        return str + uri;
    }

    public static String concatStrObjStr(String str, Fragment obj, String str2) {
        return str + obj + str2;
    }

    public static String concatStrStr(String str, String str2) {
        return str + str2;
    }

    public static String concatStrStrStr(String a, String s, String s2) {
        return a + s + s2;
    }

    /**
     * Appends to the caller's builder and returns its whole content, including any text it already
     * held.
     */
    public static String appendStrStr(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String appendThreeStrs(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    public static String appendFourStrings(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    /**
     * Multiplies before dividing, using truncating integer division: mulDivAdd(7, 3, 4, 1) is 21 /
     * 4 + 1 = 6. An i3 of zero throws ArithmeticException.
     */
    public static int mulDivAdd(int i, int i2, int i3, int i4) {
        return ((i * i2) / i3) + i4;
    }

    /**
     * An unknown conversion or a missing argument makes String.format throw before anything is
     * appended, leaving sb unchanged.
     */
    public static String appendFormatted(Locale locale, String str, Object[] objArr, StringBuilder sb) {
        sb.append(String.format(locale, str, objArr));
        return sb.toString();
    }

    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder sb, String str) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    /**
     * The first int sets capacity only, as in concatIntStrInt.
     */
    public static StringBuilder newBuilderIntStrIntStrInt(int i, String str, int i2, String str2, int i3) {
        return new StringBuilder(i).append(str).append(i2).append(str2).append(i3);
    }

    public static StringBuilder newBuilderStr(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderStrIntStr(String str, int i, String str2) {
        return new StringBuilder().append(str).append(i).append(str2);
    }

    public static StringBuilder newBuilderStrStr(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static StringBuilder newBuilderStrStrStr(String str, String str2, String str3) {
        return new StringBuilder().append(str).append(str2).append(str3);
    }

    /**
     * Copies first, so later changes to hashMap do not show through; any write to the result
     * throws UnsupportedOperationException.
     */
    public static Map unmodifiableCopy(HashMap hashMap) {
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    public static void appendStrLongStr(StringBuilder sb, String a, long j, String str) {
        sb.append(a);
        sb.append(j);
        sb.append(str);
    }

    public static void appendFourStringsTo(StringBuilder sb, String s, String s2, String s3, String s4) {
        sb.append(s);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
    }

    public static IObjectWrapper readBinderWrapper(Parcel parcel) {
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled once the binder has been read, so the caller must not use it
        // again.
        parcel.recycle();
        return asInterface;
    }
}
