/*
 * Builds a compact version code: "AND", then a suffix, then the second version and then the first,
 * each packed into two-digit fields. formatVersion checks both inputs for null and returns
 * "unknown" when the result is blank. formatVersionDefaults fills in omitted arguments before
 * calling formatVersion.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutionException;

public final class VersionFormatter {
    public static final VersionFormatter INSTANCE;

    static {
        INSTANCE = new VersionFormatter();
    }

    public static String formatVersionDefaults(VersionFormatter versionFormatter, String version, String otherVersion, int i, Object obj) throws InterruptedException, ExecutionException {
        // Bit 0 of i marks version as omitted and bit 1 marks otherVersion. Each omitted value
        // comes from the call below and must not be null; obj is not read.
        if ((i & 1) != 0) {
            version = com.adobe.marketing.mobile.h.f();
            version.getClass();
        }
        if ((i & 2) != 0) {
            otherVersion = com.adobe.marketing.mobile.a.a();
            otherVersion.getClass();
        }
        return versionFormatter.formatVersion(version, otherVersion);

    }

    public final String formatVersion(String version, String otherVersion) {
        version.getClass();
        otherVersion.getClass();
        String buildVersionString = buildVersionString(version, otherVersion);
        return TextUtils2.isBlank(buildVersionString) ? "unknown" : buildVersionString;
    }

    public final String buildVersionString(String version, String otherVersion) {
        String suffix;
        // Example: "1.2.3-R" with "4.5.6" splits into "1.2.3" and "R", giving "AND" + "R" +
        // "040506" + "010203" = "ANDR040506010203".
        String[] delimiters = {"-"};
        String originalVersion = version;
        String defaultSuffix = "N";
        List parts = StringUtils.split(version, delimiters, false, 0, 6, null);
        Object[] target = new String[((Collection) parts).size()];
        Object[] array = parts.toArray(target);

        String[] versionParts;

        // A suffix is split off only when there are exactly two parts. "1.2.3" keeps the whole
        // string with suffix "N", and so does "1.2.3-a-b".
        if (array.length == 2) {
            versionParts = (String[]) array;
            version = versionParts[0];
            suffix = versionParts[1];
        } else {
            version = originalVersion;
            suffix = defaultSuffix;
        }
        String padVersionParts = padVersionParts(version);
        // The second version comes before the first in the result.
        return "AND" + suffix + padVersionParts(otherVersion) + padVersionParts;
    }

    public final String padVersionParts(String version) {
        String[] delimiters = {"."};
        List parts = StringUtils.split(version, delimiters, false, 0, 6, null);
        Object[] target = new String[((Collection) parts).size()];
        String[] versionParts = (String[]) parts.toArray(target);
        // Anything other than three dot-separated parts, such as "1.2", packs to "000000".
        if (!(versionParts.length == 3)) {
            return "000000";
        }
        // Only one-character parts get a leading zero: "10" stays as it is and "123" keeps all
        // three digits, so the result can be longer than six characters.
        if (versionParts[0].length() == 1) {
            versionParts[0] = "0" + versionParts[0];
        }
        if (versionParts[1].length() == 1) {
            versionParts[1] = "0" + versionParts[1];
        }
        if (versionParts[2].length() == 1) {
            versionParts[2] = "0" + versionParts[2];
        }
        return versionParts[0] + versionParts[1] + versionParts[2];
    }
}
