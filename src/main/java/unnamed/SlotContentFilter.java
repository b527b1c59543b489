/*
 * Predicate that accepts only LifecycleMarker instances, used by trackPageView to find the marker
 * whose title names the section.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SlotContentFilter implements Function1 {
    public static final SlotContentFilter INSTANCE = new SlotContentFilter();

    @Override
    public final Boolean invoke(Object obj) {
        return Boolean.valueOf(obj instanceof LifecycleMarker);
    }
}
