/*
 * Creates an event handler bound to a dialog fragment, and builds a ViewMenuState by putting a
 * ViewRequest for the fragment, then the data, on the given builder before building it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewMenuFactory {
    public final Function1<ViewMenuEvent, Unit> createEventHandler(ViewMenuDialogFragment viewMenuDialogFragment) {
        return new ViewMenuEventHandler(viewMenuDialogFragment);
    }

    public final ViewMenuState build(ViewMenuState.Builder builder, ViewMenuData data, ViewMenuDialogFragment viewMenuDialogFragment) {
        return builder.viewRequest(new ViewRequest(viewMenuDialogFragment)).data(data).build();
    }
}
