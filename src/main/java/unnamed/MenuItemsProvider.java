/*
 * Builds a list of two deep link handlers for an activity, each wrapping its own navigator around
 * that activity.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.app.Activity;

import java.util.List;

public final class MenuItemsProvider implements ActivityHandlerSource {
    @Override
    public List createHandlers(Activity activity) {
        activity.getClass();
        return CollectionsKt.listOf(new DeepLinkHandlerBase[]{new WeatherUriMatcher(new ActivityNavigator(activity)), new WeatherLocationDeepLinkHandler(new LocationNavigator(activity))});
    }
}
