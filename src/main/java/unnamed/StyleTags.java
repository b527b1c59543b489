/*
 * Holds two fixed sets of style tag strings, built once in the static initializer; the getters
 * return the same set objects every time.
 */
package unnamed;

import java.util.Set;

public abstract class StyleTags {
    public static final Set<String> stackedStyles;
    public static final Set<String> leadStyles;

    public static final Set<String> getStackedStyles() {
        return stackedStyles;
    }

    public static final Set<String> getLeadStyles() {
        return leadStyles;
    }

    static {
        // Both sets are built with SetUtilsKt.asSet from literal arrays when the class
        // initializes, before either getter can run.
        Set<String> asSet = SetUtilsKt.asSet(new String[]{"style:leadCard", "style:relatedStories"});
        leadStyles = asSet;
        stackedStyles = SetUtilsKt.asSet(new String[]{"style:stackedHero", "style:headlineList", "style:takeover"});
    }
}
