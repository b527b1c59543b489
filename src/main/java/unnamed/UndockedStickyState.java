/*
 * Fixed sticky-player setting for the undocked state: never sticky, with no description and a
 * constant tag.
 */
package unnamed;

public final class UndockedStickyState implements StickyPlayerConfig {
    public static final UndockedStickyState INSTANCE = new UndockedStickyState();
    public static final String TAG = "sticky player undocked";

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public boolean isSticky() {
        return false;
    }
}
