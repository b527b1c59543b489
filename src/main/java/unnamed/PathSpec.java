/*
 * Builds a path of the form prefix/ID/namespaces//ALLOW_IPV6 from a spec, with the application ID
 * upper-cased and the namespaces encoded and comma-joined. An absent part leaves its segment
 * empty, and an ID that fails the check or an empty namespace collection is reported and gives
 * null.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public final class PathSpec {
    public final String prefix;
    public final String applicationId;
    public final Collection namespaces;

    public PathSpec(String str, String str2, Collection collection, boolean z, boolean z2, AbstractPlaceholderC c) {
        this.prefix = str;
        this.applicationId = str2;
        this.namespaces = collection;
    }

    /**
     * Traced with an ID that passes the check, upper-cased to X: neither part gives prefix +
     * "////ALLOW_IPV6", X alone gives prefix + "/X///ALLOW_IPV6", names alone give prefix + "//" +
     * names + "//ALLOW_IPV6", and both give prefix + "/X/" + names + "//ALLOW_IPV6".
     */
    public static String buildPath(final PathSpec pathSpec) {
        boolean disableSplitSupport = true;
        final StringBuilder sb = new StringBuilder(pathSpec.prefix);
        final String applicationId = pathSpec.applicationId;
        if (applicationId != null) {
            final String upperCase = applicationId.toUpperCase(Locale.ROOT);
            if (!upperCase.matches("")) {
                Preconditions6.reportInvalid(
                        "Invalid application ID: "
                                .concat(
                                        String.valueOf(
                                                applicationId)));
                return null;
            }
            sb.append("/");
            sb.append(upperCase);
        }
        final Collection namespaces = pathSpec.namespaces;
        if (namespaces != null) {
            if (namespaces.isEmpty()) {
                Preconditions6.reportInvalid("Must specify at least one namespace");
                return null;
            }
            // With no ID, the extra slash here stands in for the empty ID segment, so the names
            // still follow their own slash.
            disableSplitSupport = applicationId == null;
            if (applicationId == null) {
                sb.append("/");
            }
            sb.append("/");
            final Iterator iterator = namespaces.iterator();
            boolean b = true;
            while (iterator.hasNext()) {
                final String str = (String) iterator.next();
                // Each name is validated before it is encoded, and every name after the first is
                // preceded by a comma.
                JsonUtils.validate(str);
                if (!b) {
                    sb.append(",");
                }
                sb.append(JsonUtils.encode(str));
                b = false;
            }
        } else if (applicationId != null) {
            disableSplitSupport = false;
        }
        if (disableSplitSupport && namespaces == null) {
            sb.append("/");
        }
        if (namespaces == null) {
            sb.append("/");
        }
        sb.append("//ALLOW_IPV6");
        return sb.toString();
    }
}
