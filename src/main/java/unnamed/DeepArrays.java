/*
 * Gives deep equality and deep string rendering for Object arrays whose elements may be Object
 * arrays, primitive arrays, or ByteArrayCollection, ShortArrayCollection, IntArrayCollection and
 * LongArrayCollection wrappers. Both public methods walk the array once and branch on each
 * element's runtime type. Object arrays recurse, primitive arrays go to java.util.Arrays, and
 * wrappers go to ArrayContents through getStorage. Anything else falls back to
 * ObjectEquality.areEqual or toString. deepToStringArray delegates to appendDeepArray, which
 * shares one StringBuilder and one list of open arrays across the whole recursion.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

public abstract class DeepArrays extends ArrayBase {

    /**
     * Compares two arrays for deep equality.
     * Nested arrays are compared element by element, recursively.
     */
    public static boolean deepEqualsArrays(Object[] one, Object[] two) {
        // The same reference, including both being null, is equal without looking at any element.
        if (one == two) return true;
        // Past the identity check, a single null or differing lengths means unequal; two empty
        // arrays skip the loop and return true.
        if (one == null || two == null || one.length != two.length) return false;
        int length = one.length;
        for (int i = 0;
                i < length;
                i++) {
            Object obj1 = one[i];
            Object obj2 = two[i];
            // Identity covers two null elements and shared references before any type test.
            if (obj1 == obj2) {
                continue;
            }
            else if (obj1 == null || obj2 == null) {
                return false;
            }
            else if (obj1 instanceof Object[] && obj2 instanceof Object[]) {
                // Nested Object arrays recurse, so {{1, 2}} equals another {{1, 2}} even though
                // the inner arrays are distinct objects.
                if (!deepEqualsArrays((Object[])obj1, (Object[])obj2)) return false;
            }
            else if (obj1 instanceof byte[] && obj2 instanceof byte[]) {
                if (!Arrays.equals((byte[])obj1, (byte[])obj2)) return false;
            }
            else if (obj1 instanceof short[] && obj2 instanceof short[]) {
                if (!Arrays.equals((short[])obj1, (short[])obj2)) return false;
            }
            else if (obj1 instanceof int[] && obj2 instanceof int[]) {
                // Primitive arrays need Arrays.equals because equals on an array compares
                // identity; {new int[]{2}} against {new int[]{2}} is true only through this
                // branch.
                if (!Arrays.equals((int[])obj1, (int[])obj2)) return false;
            }
            else if (obj1 instanceof long[] && obj2 instanceof long[]) {
                if (!Arrays.equals((long[])obj1, (long[])obj2)) return false;
            }
            else if (obj1 instanceof float[] && obj2 instanceof float[]) {
                if (!Arrays.equals((float[])obj1, (float[])obj2)) return false;
            }
            else if (obj1 instanceof double[] && obj2 instanceof double[]) {
                if (!Arrays.equals((double[])obj1, (double[])obj2)) return false;
            }
            else if (obj1 instanceof char[] && obj2 instanceof char[]) {
                if (!Arrays.equals((char[])obj1, (char[])obj2)) return false;
            }
            else if (obj1 instanceof boolean[] && obj2 instanceof boolean[]) {
                if (!Arrays.equals((boolean[])obj1, (boolean[])obj2)) return false;
            }
            else if (obj1 instanceof ByteArrayCollection && obj2 instanceof ByteArrayCollection) {
                // Wrappers are compared by the primitive arrays their getStorage returns, through
                // ArrayContents.
                if (!ArrayContents.contentEqualsBytes(((ByteArrayCollection)obj1).getStorage(), ((ByteArrayCollection)obj2).getStorage())) return false;
            }
            else if (obj1 instanceof ShortArrayCollection && obj2 instanceof ShortArrayCollection) {
                if (!ArrayContents.contentEqualsShorts(((ShortArrayCollection)obj1).getStorage(), ((ShortArrayCollection)obj2).getStorage())) return false;
            }
            else if (obj1 instanceof IntArrayCollection && obj2 instanceof IntArrayCollection) {
                if (!ArrayContents.contentEqualsInts(((IntArrayCollection)obj1).getStorage(), ((IntArrayCollection)obj2).getStorage())) return false;
            }
            else if (obj1 instanceof LongArrayCollection && obj2 instanceof LongArrayCollection) {
                if (!ArrayContents.contentEqualsLongs(((LongArrayCollection)obj1).getStorage(), ((LongArrayCollection)obj2).getStorage())) return false;
            }
            else if (!ObjectEquality.areEqual(obj1, obj2)) {
                return false;
            }
        }
        // Reached only when every position matched.
        return true;
    }

    /**
     * Returns a string representation of the contents of the specified array.
     * Nested arrays are converted recursively; an array that contains itself is shown as "[...]".
     */
    public static String deepToStringArray(Object[] array) {
        // A null top-level array renders as the text null instead of throwing.
        if (array == null) return "null";
        // Capacity assumes about five characters per element plus two brackets. Capping length at
        // 429496729 keeps length * 5 + 2 at most 2147483647, so three elements reserve 17 chars
        // and a huge array cannot overflow the int.
        StringBuilder builder = new StringBuilder(NumberRanges.coerceAtMost(array.length, 429496729) * 5 + 2);
        // A fresh empty list starts cycle tracking for this call only.
        appendDeepArray(array, builder, new ArrayList());
        return builder.toString();
    }

    /**
     * processed holds the arrays currently open on the recursion path, outermost first; contains
     * relies on array equals, which is identity.
     */
    public static final void appendDeepArray(Object[] array, StringBuilder sb, List processed) {
        // An array already on the path is a cycle: for a = {1, a} the output is [1, [...]].
        if (processed.contains(array)) {
            sb.append("[...]");
            return;
        }
        processed.add(array);
        sb.append('[');
        int length = array.length;
        for (int i = 0;
                i < length;
                i++) {
            // The separator precedes every element except the first, giving [1, 2, 3].
            if (i != 0) {
                sb.append(", ");
            }
            Object element = array[i];
            if (element == null) {
                sb.append("null");
            }
            else if (element instanceof Object[]) {
                // The recursion writes into the same builder and path list, so nested output lands
                // in place.
                appendDeepArray((Object[])element, sb, processed);
                Unit it = Unit.INSTANCE;
            }
            else if (element instanceof byte[]) {
                // Primitive arrays use Arrays.toString, whose bracket and comma format matches
                // this method's own.
                String it = Arrays.toString((byte[])element);
                it.getClass();
                sb.append(it);
            }
            else if (element instanceof short[]) {
                String it = Arrays.toString((short[])element);
                it.getClass();
                sb.append(it);
            }
            else if (element instanceof int[]) {
                String it = Arrays.toString((int[])element);
                it.getClass();
                sb.append(it);
            }
            else if (element instanceof long[]) {
                String it = Arrays.toString((long[])element);
                it.getClass();
                sb.append(it);
            }
            else if (element instanceof float[]) {
                String it = Arrays.toString((float[])element);
                it.getClass();
                sb.append(it);
            }
            else if (element instanceof double[]) {
                String it = Arrays.toString((double[])element);
                it.getClass();
                sb.append(it);
            }
            else if (element instanceof char[]) {
                String it = Arrays.toString((char[])element);
                it.getClass();
                sb.append(it);
            }
            else if (element instanceof boolean[]) {
                String it = Arrays.toString((boolean[])element);
                it.getClass();
                sb.append(it);
            }
            else if (element instanceof ByteArrayCollection) {
                // Wrappers print the contents of their getStorage array through ArrayContents
                // instead of their own toString.
                sb.append(ArrayContents.contentToStringBytes(((ByteArrayCollection)element).getStorage()));
            }
            else if (element instanceof ShortArrayCollection) {
                sb.append(ArrayContents.contentToStringShorts(((ShortArrayCollection)element).getStorage()));
            }
            else if (element instanceof IntArrayCollection) {
                sb.append(ArrayContents.contentToStringInts(((IntArrayCollection)element).getStorage()));
            }
            else if (element instanceof LongArrayCollection) {
                sb.append(ArrayContents.contentToStringLongs(((LongArrayCollection)element).getStorage()));
            }
            else {
                // Any other non-null element, such as a boxed number or a string, uses its own
                // toString.
                sb.append(element.toString());
            }
        }
        sb.append(']');
        // Popping this array after its elements lets the same array appear again as a sibling:
        // with b = {1}, the array {b, b} prints [[1], [1]] rather than [[1], [...]]. The last
        // index is right because every nested call has already popped its own entry.
        processed.remove(CollectionsKt.getLastIndex(processed));
    }
}
