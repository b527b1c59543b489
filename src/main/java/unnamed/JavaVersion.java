/*
 * Detects the running Java major version once, at class load, from the java.version system
 * property, and exposes it through JAVA_VERSION and isJava9OrNewer. Parsing tries the dotted
 * scheme first, then the leading digits, and falls back to 6 when both fail.
 */
package unnamed;

public abstract class JavaVersion {
    public static final int JAVA_VERSION = detectJavaVersion();

    public static int detectJavaVersion() {
        return parseJavaVersion(System.getProperty("java.version"));
    }

    /**
     * Collects digits up to the first non-digit, so "17-ea" gives 17. A string that does not start
     * with a digit leaves the builder empty; parsing that empty string fails and yields -1.
     */
    public static int parseLeadingDigits(String str) {
        try {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < str.length(); i++) {
                char charAt = str.charAt(i);
                if (!Character.isDigit(charAt)) {
                    break;
                }
                sb.append(charAt);
            }
            return Integer.parseInt(sb.toString());
        } catch (NumberFormatException unused) {
            return -1;
        }
    }

    public static boolean isJava9OrNewer() {
        return JAVA_VERSION >= 9;
    }

    /**
     * Splits on '.' or '_' into at most three parts. Examples: "1.8.0_292" becomes ["1", "8",
     * "0_292"] and gives 8; "11.0.2" gives 11; "17-ea" cannot be parsed whole and gives -1.
     */
    public static int parseMajorVersion(String str) {
        try {
            String[] split = str.split("[._]", 3);
            int parseInt = Integer.parseInt(split[0]);
            // Legacy "1.x" scheme carries the major version in the second part
            return (parseInt == 1 && split.length > 1) ? Integer.parseInt(split[1]) : parseInt;
        } catch (NumberFormatException unused) {
            return -1;
        }
    }

    /**
     * Example: "17-ea" gets -1 from parseMajorVersion, then 17 from parseLeadingDigits. A value
     * with no parsable start ends up as 6.
     */
    public static int parseJavaVersion(String str) {
        int parseMajorVersion = parseMajorVersion(str);
        if (parseMajorVersion == -1) {
            parseMajorVersion = parseLeadingDigits(str);
        }
        if (parseMajorVersion == -1) {
            return 6;
        }
        return parseMajorVersion;
    }
}
