/*
 * Accepts binary versions of 1.4 or later, so 1.4 and 2.0 pass while 1.3 and 0.9 fail.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion;

public abstract class VersionChecks {
    public static final boolean isVersionSupported(BinaryVersion version) {
        version.getClass();
        return (version.getMajor() == 1 && version.getMinor() >= 4)
                || version.getMajor() > 1;
    }

    public static final boolean isSupported(BinaryVersion version) {
        // Delegates to isVersionSupported after its own null check.
        version.getClass();
        return isVersionSupported(version);
    }
}
