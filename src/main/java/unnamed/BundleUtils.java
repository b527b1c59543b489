package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class BundleUtils {
	/**
	 * The bundle's entries as a map; a null bundle gives an empty map.
	 */
	public static Map toMap(Bundle bundle) {
		Map map = new HashMap();
		if (bundle != null) {
			for (String key : bundle.keySet()) {
				map.put(key, bundle.get(key));
			}
		}
		return map;
	}

	/**
	 * Retrieves an unmodifiable Map corresponding to the key specified.
	 */
	public static Map getSerializableIntMap(Bundle bundle, String key) {
		Map serializableExtra = (Map) bundle.getSerializable(key);
		// A missing key gives an empty map.
		if (serializableExtra == null) {
			return com.google.common.collect.ImmutableMap.of();
		} else {
			Map hashMap = new HashMap();
			for (Map.Entry entry : (Set<Map.Entry>) serializableExtra.entrySet()) {
				// Null entries, keys or values are skipped; a key or value that is not an Integer
				// throws ClassCastException.
				if (!(entry == null || entry.getKey() == null || entry.getValue() == null)) {
					hashMap.put((Integer) entry.getKey(), (Integer) entry.getValue());
				}
			}
			return Collections.unmodifiableMap(hashMap);
		}
	}
}
