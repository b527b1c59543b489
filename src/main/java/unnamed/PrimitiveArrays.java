/*
 * Static array helpers built on java.util.Arrays and System.arraycopy. They cover range fills,
 * concatenation and single-element append, range copies into a caller-given destination, range
 * slices, whole-array and range sorts, a float binary search, boxing into wrapper arrays, and List
 * views over double[] and int[]. Array arguments are null-checked with getClass(), so a null array
 * throws NullPointerException. Methods ending in $default take an extra bit mask. The mask swaps
 * chosen trailing arguments for defaults, such as start 0 or end equal to the array length, and
 * the method then does the same work as its plain counterpart.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.RandomAccess;

public abstract class PrimitiveArrays extends DeepArrays {
    /**
     * Fills indices from i inclusive to i2 exclusive, so i == i2 fills nothing. Arrays.fill throws
     * IllegalArgumentException when i > i2, and ArrayIndexOutOfBoundsException when i is negative
     * or i2 exceeds the length.
     */
    public static final void fillBooleans(boolean[] fArr, boolean z, int i, int i2) {
        fArr.getClass();

        Arrays.fill(fArr, i, i2, z);
    }

    /**
     * Bit 2 of i3 resets the start to 0 and bit 4 resets the end to fArr.length, while the fill
     * value is always kept. Example: mask 6 on a 5-element array fills all 5 slots, and mask 2
     * with i2 = 3 fills indices 0 to 2.
     */
    public static void fillBooleans$default(boolean[] fArr, boolean z, int i, int i2, int i3, Object obj) {
        if ((i3 & 2) != 0) {
            i = 0;
        }
        if ((i3 & 4) != 0) {
            i2 = fArr.length;
        }
        fillBooleans(fArr, z, i, i2);
    }

    /**
     * Same range rules as fillBooleans: from i inclusive to i2 exclusive.
     */
    public static void fillByteArray(byte[] bArr, byte b, int i, int i2) {
        bArr.getClass();

        Arrays.fill(bArr, i, i2, b);
    }

    public static void fillObjectArray(Object[] objArr, Object obj, int i, int i2) {
        objArr.getClass();

        Arrays.fill(objArr, i, i2, obj);
    }

    /**
     * Applies the mask like fillBooleans$default, then fills inline instead of calling
     * fillObjectArray. Every slot in the range gets the same obj reference, so a mutable obj is
     * shared by all of them. An obj that the array's runtime component type cannot hold throws
     * ArrayStoreException.
     */
    public static void fillObjectArray$default(Object[] objArr, Object obj, int i, int i2, int i3, Object obj2) {
        if ((i3 & 2) != 0) {
            i = 0;
        }
        if ((i3 & 4) != 0) {
            i2 = objArr.length;
        }
        objArr.getClass();

        Arrays.fill(objArr, i, i2, obj);
    }

    /**
     * The argument order differs from the other fills: the fill value comes second, then start i2
     * and exclusive end i3.
     */
    public static void fillIntArray(int[] iArr, int i, int i2, int i3) {
        iArr.getClass();

        Arrays.fill(iArr, i2, i3, i);
    }

    /**
     * Bit 2 sets the start i2 to 0 and bit 4 sets the end i3 to iArr.length. The fill value i is
     * never replaced.
     */
    public static void fillIntArray$default(int[] iArr, int i, int i2, int i3, int i4, Object obj) {
        if ((i4 & 2) != 0) {
            i2 = 0;
        }
        if ((i4 & 4) != 0) {
            i3 = iArr.length;
        }
        iArr.getClass();

        Arrays.fill(iArr, i2, i3, i);
    }

    public static void fillLongArray(long[] jArr, long j, int i, int i2) {
        jArr.getClass();

        Arrays.fill(jArr, i, i2, j);
    }

    public static void fillLongArray$default(long[] jArr, long j, int i, int i2, int i3, Object obj) {
        if ((i3 & 2) != 0) {
            i = 0;
        }
        if ((i3 & 4) != 0) {
            i2 = jArr.length;
        }
        jArr.getClass();

        Arrays.fill(jArr, i, i2, j);
    }

    /**
     * Copies dArr into a new array sized for both, then writes dArr2 from dArr's old length
     * onward; neither input is changed. Example: lengths 3 and 2 give a length-5 result with dArr2
     * at indices 3 and 4. If the lengths sum past Integer.MAX_VALUE, the int wraps negative and
     * Arrays.copyOf throws NegativeArraySizeException.
     */
    public static double[] concatDoubles(double[] dArr, double[] dArr2) {
        dArr.getClass();

        dArr2.getClass();

        int oldLength = dArr.length;
        int elementCount = dArr2.length;
        double[] newInstance = Arrays.copyOf(dArr, oldLength + elementCount);
        System.arraycopy(dArr2, 0, newInstance, oldLength, elementCount);
        return newInstance;
    }

    /**
     * Same layout as concatDoubles: elements1 first, then elements2 from index elements1.length.
     */
    public static float[] concatFloats(float[] elements1, float[] elements2) {
        elements1.getClass();

        elements2.getClass();

        int oldLength = elements1.length;
        int elementCount = elements2.length;
        float[] newInstance = Arrays.copyOf(elements1, oldLength + elementCount);
        System.arraycopy(elements2, 0, newInstance, oldLength, elementCount);
        return newInstance;
    }

    /**
     * Returns a copy one slot longer with append in the last slot, so an empty array gives
     * {append}. Each call copies the whole array, so appending n values one at a time costs
     * quadratic copying.
     */
    public static int[] appendInt(int[] appendTo, int append) {
        appendTo.getClass();
        int oldLength = appendTo.length;
        int[] newInstance = Arrays.copyOf(appendTo, oldLength + 1);
        newInstance[oldLength] = append;
        return newInstance;
    }

    public static int[] concatInts(int[] iArr, int[] iArr2) {
        iArr.getClass();

        iArr2.getClass();

        int oldLength = iArr.length;
        int elementCount = iArr2.length;
        int[] newInstance = Arrays.copyOf(iArr, oldLength + elementCount);
        System.arraycopy(iArr2, 0, newInstance, oldLength, elementCount);
        return newInstance;
    }

    public static long[] concatLongs(long[] jArr, long[] jArr2) {
        jArr.getClass();

        jArr2.getClass();

        int oldLength = jArr.length;
        int elementCount = jArr2.length;
        long[] newInstance = Arrays.copyOf(jArr, oldLength + elementCount);
        System.arraycopy(jArr2, 0, newInstance, oldLength, elementCount);
        return newInstance;
    }

    /**
     * Arrays.copyOf keeps objArr's runtime component type. Appending an obj that type cannot hold
     * throws ArrayStoreException, while null can always be stored.
     */
    public static Object[] appendObject(Object[] objArr, Object obj) {
        objArr.getClass();
        int oldLength = objArr.length;
        Object[] newInstance = Arrays.copyOf(objArr, oldLength + 1);
        newInstance[oldLength] = obj;
        return newInstance;
    }

    /**
     * The result takes elements1's runtime component type. System.arraycopy throws
     * ArrayStoreException when an element of elements2 does not fit that type, for example
     * Integers appended to a String[].
     */
    public static Object[] concatObjects(Object[] elements1, Object[] elements2) {
        elements1.getClass();

        elements2.getClass();

        int oldLength = elements1.length;
        int elementCount = elements2.length;
        Object[] newInstance = Arrays.copyOf(elements1, oldLength + elementCount);
        System.arraycopy(elements2, 0, newInstance, oldLength, elementCount);
        return newInstance;
    }

    public static boolean[] concatBooleans(boolean[] booleans1, boolean[] booleans2) {
        booleans1.getClass();

        booleans2.getClass();

        int oldLength = booleans1.length;
        int elementCount = booleans2.length;
        boolean[] newInstance = Arrays.copyOf(booleans1, oldLength + elementCount);
        System.arraycopy(booleans2, 0, newInstance, oldLength, elementCount);
        return newInstance;
    }

    /**
     * Copies bArr[i2, i3) into bArr2 starting at index i and returns bArr2. Example: i = 1, i2 =
     * 2, i3 = 5 copies bArr[2..4] into bArr2[1..3]. If i3 < i2, the negative length makes
     * System.arraycopy throw IndexOutOfBoundsException. Overlapping ranges within one array are
     * copied as if through a temporary buffer.
     */
    public static byte[] copyBytes(byte[] bArr, byte[] bArr2, int i, int i2, int i3) {
        bArr.getClass();

        bArr2.getClass();

        System.arraycopy(bArr, i2, bArr2, i, i3 - i2);
        return bArr2;
    }

    /**
     * Bits 2, 4 and 8 default the destination offset to 0, the start to 0 and the end to
     * bArr.length. With mask 14 the whole source goes to the front of bArr2, which must be at
     * least as long.
     */
    public static byte[] copyBytes$default(byte[] bArr, byte[] bArr2, int i, int i2, int i3, int i4, Object obj) {
        if ((i4 & 2) != 0) {
            i = 0;
        }
        if ((i4 & 4) != 0) {
            i2 = 0;
        }
        if ((i4 & 8) != 0) {
            i3 = bArr.length;
        }
        bArr.getClass();

        bArr2.getClass();

        System.arraycopy(bArr, i2, bArr2, i, i3 - i2);
        return bArr2;
    }

    /**
     * Takes the source, the destination, the destination offset, the source start, and the
     * exclusive source end. Same copy rules as copyBytes.
     */
    public static char[] copyChars(char[] source, char[] destination, int destinationOffset, int startIndex, int endIndex) {
        source.getClass();

        destination.getClass();

        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    public static double[] copyDoubles(double[] dArr, double[] dArr2, int i, int i2, int i3) {
        dArr.getClass();
        dArr2.getClass();
        System.arraycopy(dArr, i2, dArr2, i, i3 - i2);
        return dArr2;
    }

    /**
     * Same defaults as copyBytes$default, then delegates to copyDoubles.
     */
    public static double[] copyDoubles$default(double[] dArr, double[] dArr2, int i, int i2, int i3, int i4, Object obj) {
        if ((i4 & 2) != 0) {
            i = 0;
        }
        if ((i4 & 4) != 0) {
            i2 = 0;
        }
        if ((i4 & 8) != 0) {
            i3 = dArr.length;
        }
        return copyDoubles(dArr, dArr2, i, i2, i3);
    }

    public static float[] copyFloats(float[] source, float[] destination, int destinationOffset, int startIndex, int endIndex) {
        source.getClass();

        destination.getClass();

        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    /**
     * Applies the same three defaults, then copies inline rather than calling copyFloats.
     */
    public static float[] copyFloats$default(float[] source, float[] destination, int destinationOffset, int startIndex, int endIndex, int i4, Object obj) {
        if ((i4 & 2) != 0) {
            destinationOffset = 0;
        }
        if ((i4 & 4) != 0) {
            startIndex = 0;
        }
        if ((i4 & 8) != 0) {
            endIndex = source.length;
        }
        source.getClass();

        destination.getClass();

        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    public static int[] copyInts(int[] iArr, int[] iArr2, int i, int i2, int i3) {
        iArr.getClass();
        iArr2.getClass();
        System.arraycopy(iArr, i2, iArr2, i, i3 - i2);
        return iArr2;
    }

    public static int[] copyInts$default(int[] iArr, int[] iArr2, int i, int i2, int i3, int i4, Object obj) {
        if ((i4 & 2) != 0) {
            i = 0;
        }
        if ((i4 & 4) != 0) {
            i2 = 0;
        }
        if ((i4 & 8) != 0) {
            i3 = iArr.length;
        }
        return copyInts(iArr, iArr2, i, i2, i3);
    }

    public static long[] copyLongs(long[] jArr, long[] jArr2, int i, int i2, int i3) {
        jArr.getClass();
        jArr2.getClass();
        System.arraycopy(jArr, i2, jArr2, i, i3 - i2);
        return jArr2;
    }

    public static long[] copyLongs$default(long[] jArr, long[] jArr2, int i, int i2, int i3, int i4, Object obj) {
        if ((i4 & 2) != 0) {
            i = 0;
        }
        if ((i4 & 4) != 0) {
            i2 = 0;
        }
        if ((i4 & 8) != 0) {
            i3 = jArr.length;
        }
        return copyLongs(jArr, jArr2, i, i2, i3);
    }

    /**
     * Copies references only, so both arrays then hold the same element objects. An element that
     * does not fit objArr2's runtime component type throws ArrayStoreException.
     */
    public static Object[] copyObjects(Object[] objArr, Object[] objArr2, int i, int i2, int i3) {
        objArr.getClass();
        objArr2.getClass();
        System.arraycopy(objArr, i2, objArr2, i, i3 - i2);
        return objArr2;
    }

    public static Object[] copyObjects$default(Object[] objArr, Object[] objArr2, int i, int i2, int i3, int i4, Object obj) {
        if ((i4 & 2) != 0) {
            i = 0;
        }
        if ((i4 & 4) != 0) {
            i2 = 0;
        }
        if ((i4 & 8) != 0) {
            i3 = objArr.length;
        }
        return copyObjects(objArr, objArr2, i, i2, i3);
    }

    /**
     * Returns a new array holding bArr[i, i2). The end and the source length are first passed to
     * ArrayBase.checkRangeEnd. On its own, Arrays.copyOfRange accepts an end past the length and
     * pads the tail with zeros, and it throws IllegalArgumentException when i > i2.
     */
    public static byte[] copyOfRangeBytes(byte[] bArr, int i, int i2) {
        bArr.getClass();

        ArrayBase.checkRangeEnd(i2, bArr.length);
        byte[] copyOfRange = Arrays.copyOfRange(bArr, i, i2);
        copyOfRange.getClass();

        return copyOfRange;
    }

    public static float[] copyOfRangeFloats(float[] fArr, int i, int i2) {
        fArr.getClass();

        ArrayBase.checkRangeEnd(i2, fArr.length);
        float[] copyOfRange = Arrays.copyOfRange(fArr, i, i2);
        copyOfRange.getClass();

        return copyOfRange;
    }

    /**
     * Same steps as copyOfRangeBytes; the copy keeps objArr's runtime component type.
     */
    public static Object[] copyOfRangeObjects(Object[] objArr, int i, int i2) {
        objArr.getClass();

        ArrayBase.checkRangeEnd(i2, objArr.length);
        Object[] copyOfRange = Arrays.copyOfRange(objArr, i, i2);
        copyOfRange.getClass();

        return copyOfRange;
    }

    /**
     * The range [i, i2) must already be sorted ascending, or the result is undefined. Returns the
     * index of a match, otherwise -(insertion point) - 1: searching 2.5 in {1, 2, 3} gives -3.
     * With duplicates, any matching index may come back.
     */
    public static final int binarySearchFloats(float[] fArr, float f, int i, int i2) {
        fArr.getClass();

        return Arrays.binarySearch(fArr, i, i2, f);
    }

    /**
     * Sorts only [i, i2) ascending and leaves the elements outside in place. Arrays.sort puts -0.0
     * before 0.0 and NaN last.
     */
    public static void sortDoublesRange(double[] dArr, int i, int i2) {
        dArr.getClass();

        Arrays.sort(dArr, i, i2);
    }

    public static void sortFloatsRange(float[] fArr, int i, int i2) {
        fArr.getClass();

        Arrays.sort(fArr, i, i2);
    }

    /**
     * Arrays shorter than two are already in order, so they are left untouched.
     */
    public static void sortInts(int[] iArr) {
        iArr.getClass();

        if (iArr.length > 1) {
            Arrays.sort(iArr);
        }
    }

    public static void sortIntsRange(int[] iArr, int i, int i2) {
        iArr.getClass();

        Arrays.sort(iArr, i, i2);
    }

    public static void sortLongsRange(long[] jArr, int i, int i2) {
        jArr.getClass();

        Arrays.sort(jArr, i, i2);
    }

    /**
     * Uses natural ordering: every element must be Comparable and mutually comparable, else
     * ClassCastException, and null elements throw NullPointerException. Equal elements keep their
     * relative order.
     */
    public static void sortObjects(Object[] objArr) {
        objArr.getClass();

        if (objArr.length > 1) {
            Arrays.sort(objArr);
        }
    }

    /**
     * The comparator is null-checked even when the array is too short to need sorting. Equal
     * elements keep their relative order.
     */
    public static void sortObjectsWith(Object[] objArr, Comparator comparator) {
        objArr.getClass();

        comparator.getClass();

        if (objArr.length > 1) {
            Arrays.sort(objArr, comparator);
        }
    }

    /**
     * Sorts [i, i2) with the comparator and has no short-array shortcut, unlike sortObjectsWith.
     */
    public static void sortObjectsRangeWith(Object[] objArr, Comparator comparator, int i, int i2) {
        objArr.getClass();

        comparator.getClass();

        Arrays.sort(objArr, i, i2, comparator);
    }

    /**
     * Builds a new wrapper array of the same length and boxes each element with valueOf, so an
     * empty input gives an empty result. Later writes to zArr do not reach the result.
     */
    public static Boolean[] boxBooleans(boolean[] zArr) {
        zArr.getClass();

        Boolean[] boolArr = new Boolean[zArr.length];
        int length = zArr.length;
        for (int i = 0; i < length; i++) {
            boolArr[i] = Boolean.valueOf(zArr[i]);
        }
        return boolArr;
    }

    public static Double[] boxDoubles(double[] dArr) {
        dArr.getClass();

        Double[] dArr2 = new Double[dArr.length];
        int length = dArr.length;
        for (int i = 0; i < length; i++) {
            dArr2[i] = Double.valueOf(dArr[i]);
        }
        return dArr2;
    }

    public static Float[] boxFloats(float[] fArr) {
        fArr.getClass();

        Float[] fArr2 = new Float[fArr.length];
        int length = fArr.length;
        for (int i = 0; i < length; i++) {
            fArr2[i] = Float.valueOf(fArr[i]);
        }
        return fArr2;
    }

    /**
     * Integer.valueOf returns shared cached instances for small values, so compare the results
     * with equals, not ==.
     */
    public static Integer[] boxIntegers(int[] boxee) {
        boxee.getClass();

        Integer[] integers = new Integer[boxee.length];
        int length = boxee.length;
        for (int i = 0; i < length; i++) {
            integers[i] = Integer.valueOf(boxee[i]);
        }
        return integers;
    }

    public static Long[] boxLongs(long[] boxee) {
        boxee.getClass();

        Long[] lArr = new Long[boxee.length];
        int length = boxee.length;
        for (int i = 0; i < length; i++) {
            lArr[i] = Long.valueOf(boxee[i]);
        }
        return lArr;
    }

    /**
     * Returns a view over values without copying. get reads the array on each call, so later
     * writes to values show through, and the size always equals values.length.
     */
    public static List asDoubleList(double[] values) {
        values.getClass();

        // Local class capturing values; RandomAccess marks get as constant time.
        final class DoubleListView extends BoundedList implements RandomAccess {
            @Override
            public final boolean contains(Object obj) {
                // Only Double arguments can match, so an Integer 1 is not found even when the
                // array holds 1.0.
                if (!(obj instanceof Double)) {
                    return false;
                }
                return containsValue(((Number) obj).doubleValue());
            }

            public boolean containsValue(double d) {
                double[] dArr = values;
                int length = dArr.length;
                int i = 0;
                while (i < length) {
                    double d2 = dArr[i];
                    i++;
                    // Compares bit patterns rather than using ==, matching Double.equals: NaN
                    // matches NaN, while 0.0 and -0.0 do not match each other.
                    if (Double.doubleToLongBits(d2) == Double.doubleToLongBits(d)) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public int getSize() {
                return values.length;
            }

            @Override
            public Double get(int i) {
                return Double.valueOf(values[i]);
            }

            /**
             * Scans upward and returns the first index whose bits match d, or -1 when none does.
             * Example: for {1.0, NaN, NaN}, searching NaN gives 1.
             */
            public int indexOfValue(double d) {
                double[] dArr = values;
                int length = dArr.length;
                for (int i = 0; i < length; i++) {
                    if (Double.doubleToLongBits(dArr[i]) == Double.doubleToLongBits(d)) {
                        return i;
                    }
                }
                return -1;
            }

            @Override
            public final int indexOf(Object obj) {
                if (!(obj instanceof Double)) {
                    return -1;
                }
                return indexOfValue(((Number) obj).doubleValue());
            }

            @Override
            public boolean isEmpty() {
                return values.length == 0;
            }

            /**
             * Scans from the end, so for {1.0, NaN, NaN} and NaN it returns 2.
             */
            public int lastIndexOfValue(double d) {
                double[] dArr = values;
                for (int i = dArr.length - 1; i >= 0; i--) {
                    if (Double.doubleToLongBits(dArr[i]) == Double.doubleToLongBits(d)) {
                        return i;
                    }
                }
                return -1;
            }

            @Override
            public final int lastIndexOf(Object obj) {
                if (!(obj instanceof Double)) {
                    return -1;
                }
                return lastIndexOfValue(((Number) obj).doubleValue());
            }
        }

        return new DoubleListView();
    }

    /**
     * Same view shape as asDoubleList, but value lookups go through ArrayUtil on the live array.
     */
    public static List asIntList(int[] values) {
        values.getClass();

        final class IntListView extends BoundedList implements RandomAccess {
            @Override
            public final boolean contains(Object obj) {
                // Long or Short arguments return false even when numerically equal, since only
                // Integer passes the check.
                if (!(obj instanceof Integer)) {
                    return false;
                }
                return containsValue(((Number) obj).intValue());
            }

            public boolean containsValue(int i) {
                return ArrayUtil.contains(values, i);
            }

            @Override
            public int getSize() {
                return values.length;
            }

            @Override
            public Integer get(int i) {
                return Integer.valueOf(values[i]);
            }

            public int indexOfValue(int value) {
                return ArrayUtil.indexOf(values, value);
            }

            @Override
            public final int indexOf(Object obj) {
                if (!(obj instanceof Integer)) {
                    return -1;
                }
                return indexOfValue(((Number) obj).intValue());
            }

            @Override
            public boolean isEmpty() {
                return values.length == 0;
            }

            public int lastIndexOfValue(int value) {
                return ArrayUtil.lastIndexOf(values, value);
            }

            @Override
            public final int lastIndexOf(Object obj) {
                if (!(obj instanceof Integer)) {
                    return -1;
                }
                return lastIndexOfValue(((Number) obj).intValue());
            }
        }

        return new IntListView();
    }

    /**
     * Delegates to ArrayUtils.asList and null-checks the result with getClass() before returning
     * it.
     */
    public static List asList(Object[] objArr) {
        objArr.getClass();

        List a = ArrayUtils.asList(objArr);

        a.getClass();

        return a;
    }

    /**
     * Bit 2 defaults the start to 0 and bit 4 defaults the end to fArr.length, so mask 6 searches
     * the whole array.
     */
    public static int binarySearchFloats$default(float[] fArr, float f, int i, int i2, int i3, Object obj) {
        if ((i3 & 2) != 0) {
            i = 0;
        }
        if ((i3 & 4) != 0) {
            i2 = fArr.length;
        }
        return binarySearchFloats(fArr, f, i, i2);
    }
}
