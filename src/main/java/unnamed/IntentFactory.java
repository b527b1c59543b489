package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Intents of the screens that show one entity layout: the layout's nav key, the component to focus
 * and the title, under the keys ArgumentsParser reads.
 */
public final class IntentFactory {

    private IntentFactory() {
    }

    public static Intent buildIntent(Context context, Class<?> activityClass, SearchNavKey navKey, String focusedComponentId, String title) {
        return new Intent(context, activityClass)
                .putExtra("ARGUMENT_ID", navKey)
                .putExtra("ARGUMENT_FOCUSED_COMPONENT_ID", focusedComponentId)
                .putExtra("ARGUMENT_TITLE", title);
    }

    // The defaulted form its compiled callers use: bit 3 of the mask leaves the focused component
    // out, bit 4 the title.
    public static Intent buildIntent(Context context, Class<?> activityClass, SearchNavKey navKey, String focusedComponentId, String title, int mask, Object marker) {
        return buildIntent(context, activityClass, navKey, (mask & 8) != 0 ? null : focusedComponentId, (mask & 16) != 0 ? null : title);
    }
}
