/*
 * Renders qualified names and maps names to platform types. Rendering joins name segments with
 * dots and wraps in backticks any segment that is a keyword or is not a plain identifier.
 * findPlatformClassName tries three prefix mappings in turn (mutable collections, mutable map
 * entries, arrays) through mapPrefixedName and returns null when none fits. A match renders the
 * platform side with mixed markers such as "(Mutable)", and adds a trailing "!" when the two names
 * differ only in nullability marks.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class CodeNames {
    /**
     * checkedString returns its argument unchanged, so this gives back name as is.
     */
    public static String passThroughName(String name) {
        return checkedString(name);
    }

    public static final String renderFqName(Result2 fqName) {
        return joinSegments(fqName.segments());
    }

    public static final String renderSegment(NameSegment segment, boolean inFqName) {
        String name = inFqName ? segment.fqNamePart() : segment.text();
        // With inFqName true, special segments keep their fqNamePart unquoted; in every other case
        // a name that fails needsBackticks is wrapped, e.g. text my-name becomes `my-name`.
        return (!inFqName || !segment.isSpecial()) && CodeNames.needsBackticks(name) ? ("`" + name).concat("`") : name;
    }

    /**
     * Default-argument bridge: bit 0 of mask set means inFqName was omitted, so it is forced to
     * false.
     */
    public static String renderSegment$default(NameSegment segment, boolean inFqName, int mask, Object unused) {
        if ((mask & 1) != 0) {
            inFqName = false;
        }
        return CodeNames.renderSegment(segment, inFqName);
    }

    public static final String findPlatformClassName(String kotlinFqName, String platformFqName, Function0<String> arrayPrefix, Function0<String> arraySuffix, Function1<? super String, String> diagnostic) {
        // The first non-null mapping wins. E.g. with collectionsPrefix "c.", kotlin
        // "c.MutableList" and platform "c.List", both remainders are "List", so the result is
        // "c.(Mutable)List".
        String collectionsPrefix = arrayPrefix.invoke();
        String platformClass = CodeNames.mapPrefixedName(kotlinFqName, collectionsPrefix + "Mutable", platformFqName, collectionsPrefix, collectionsPrefix + "(Mutable)");
        if (platformClass != null) {
            return platformClass;
        }
        String mapEntryClass = CodeNames.mapPrefixedName(kotlinFqName, collectionsPrefix + "MutableMap.MutableEntry", platformFqName, collectionsPrefix + "Map.Entry", collectionsPrefix + "(Mutable)Map.(Mutable)Entry");
        if (mapEntryClass != null) {
            return mapEntryClass;
        }
        String builtInsPrefix = arraySuffix.invoke();
        // The array fragments pass through diagnostic, so the caller's transform sets the Array
        // spelling; the $default bridge supplies NoOpTransform.INSTANCE when it is omitted.
        String arrayClass = CodeNames.mapPrefixedName(kotlinFqName, builtInsPrefix + diagnostic.invoke("Array<"), platformFqName, builtInsPrefix + diagnostic.invoke("Array<out "), builtInsPrefix + diagnostic.invoke("Array<(out) "));
        if (arrayClass != null) {
            return arrayClass;
        }
        return null;
    }

    public static String findPlatformClassName$default(String kotlinFqName, String platformFqName, Function0 arrayPrefix, Function0 arraySuffix, Function1 diagnostic, int mask, Object unused) {
        // Bit 0x10 of mask marks the fifth parameter, diagnostic, as omitted.
        if ((mask & 0x10) != 0) {
            diagnostic = NoOpTransform.INSTANCE;
        }
        return CodeNames.findPlatformClassName(kotlinFqName, platformFqName, arrayPrefix, arraySuffix, diagnostic);
    }

    public static final String checkedString(String value) {
        return value;
    }

    /**
     * Joins segments with a dot between each pair, rendered with inFqName false; an empty list
     * gives "", and segments [a, b-c] give a.`b-c`.
     */
    public static final String joinSegments(List<NameSegment> segments) {
        StringBuilder stringBuilder = new StringBuilder();
        for (NameSegment segment : segments) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(".");
            }
            stringBuilder.append(CodeNames.renderSegment$default(segment, false, 1, null));
        }
        return stringBuilder.toString();
    }

    /**
     * Returns null unless both names start with their prefixes. Equal remainders give
     * nullablePlatformTypeRef plus the Kotlin remainder; remainders accepted by
     * matchesNullableType get a trailing "!", e.g. "String" against "String?" yields the ref plus
     * "String!".
     */
    public static final String mapPrefixedName(String kotlinFqName, String kotlinPrefix, String platformFqName, String platformPrefix, String nullablePlatformTypeRef) {
        if (CaseInsensitiveCompare.startsWith$default(kotlinFqName, kotlinPrefix, false, 2, null) && CaseInsensitiveCompare.startsWith$default(platformFqName, platformPrefix, false, 2, null)) {
            String kotlinTypePart = kotlinFqName.substring(kotlinPrefix.length());
            String platformTypePart = platformFqName.substring(platformPrefix.length());
            String underlyingResult = nullablePlatformTypeRef + kotlinTypePart;
            if (ObjectEquality.areEqual(kotlinTypePart, platformTypePart)) {
                return underlyingResult;
            }
            if (CodeNames.matchesNullableType(kotlinTypePart, platformTypePart)) {
                return underlyingResult.concat("!");
            }
        }
        return null;
    }

    /**
     * This is true for KEYWORDS members, for any character other than a letter, digit or
     * underscore, for the empty string, and for a first code point that cannot start a Java
     * identifier. So "1abc" needs quoting, while "a_1" does not unless it is a keyword.
     */
    public static final boolean needsBackticks(String segment) {
        if (KeywordSet.KEYWORDS.contains(segment)) {
            return true;
        }
        for (int n = 0; n < segment.length(); n++) {
            char ch = segment.charAt(n);
            if (!Character.isLetterOrDigit(ch) && ch != '_') {
                return true;
            }
        }
        return segment.length() == 0 || !Character.isJavaIdentifierStart(segment.codePointAt(0));
    }

    /**
     * Three platform shapes match: the Kotlin name once every "?" is removed, the Kotlin name plus
     * "?", or the Kotlin name in parentheses plus "?". E.g. T matches both "T?" and "(T)?", and
     * only the third test accepts "(T)?".
     */
    public static final boolean matchesNullableType(String kotlinTypeName, String platformTypeName) {
        return ObjectEquality.areEqual(kotlinTypeName, CaseInsensitiveCompare.replace$default(platformTypeName, "?", "", false, 4, null)) || CaseInsensitiveCompare.endsWith$default(platformTypeName, "?", false, 2, null) && ObjectEquality.areEqual(kotlinTypeName + "?", platformTypeName) || ObjectEquality.areEqual("(" + kotlinTypeName + ")?", platformTypeName);
    }
}
