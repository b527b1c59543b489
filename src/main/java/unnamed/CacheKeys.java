/*
 * Turns an application ID, optionally with namespaces, into a key string by filling a fresh
 * KeyParamsBuilder and passing its built parameters to PathSpec.buildPath.
 */
package unnamed;

import java.util.Collection;

public abstract class CacheKeys {
    /**
     * Builds a key string from an application ID.
     */
    public static String buildKey(String applicationId) {
        // A null argument is reported through Preconditions6.fail, and null is returned if that
        // call comes back.
        if (applicationId == null) {
            Preconditions6.fail("applicationId cannot be null");
            return null;
        }

        KeyParamsBuilder builder = new KeyParamsBuilder(null);
        KeyParamsBuilder.setApplicationId(builder, applicationId);

        return PathSpec.buildPath(KeyParamsBuilder.build(builder));
    }

    /**
     * Builds a key string from an application ID and namespaces.
     */
    public static String buildKeyWithNamespaces(String applicationId, Collection namespaces) {
        if (applicationId == null) {
            Preconditions6.fail("applicationId cannot be null");
            return null;
        }

        if (namespaces == null) {
            Preconditions6.fail("namespaces cannot be null");
            return null;
        }

        // Namespaces are checked only for null, so an empty collection still goes into the key
        // parameters.
        KeyParamsBuilder builder = new KeyParamsBuilder(null);
        KeyParamsBuilder.setApplicationId(builder, applicationId);
        KeyParamsBuilder.setNamespaces(builder, namespaces);

        return PathSpec.buildPath(KeyParamsBuilder.build(builder));
    }
}
