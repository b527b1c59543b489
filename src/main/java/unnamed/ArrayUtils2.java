/*
 * Static helpers: copyRange copies array[from, to) into a new array whose runtime type comes from
 * typeSource's class, and newSizedMap passes a capacity on to MapFactory.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;

/**
 * Utils for Array
 */
public abstract class ArrayUtils2 {
	
	/**
	 * With from 1 and to 4 on a three-element array, the result has three slots and the last is
	 * padded with null.
	 */
	public static Object[] copyRange(Object[] array, int from, int to, Object[] typeSource) {
		return Arrays.copyOfRange(array, from, to, typeSource.getClass());
	}
	
	public static Object[] copyOfLength(Object[] array, int newLength) {
		if (array.length != 0) {
			array = Arrays.copyOf(array, 0);
		}
		return Arrays.copyOf(array, newLength);
	}
	
	public static Map newSizedMap(int capacity) {
		return MapFactory.newMap(capacity);
	}
}
