/*
 * Value object for one overflow menu entry, pairing a menu type and action with an optional title
 * and icon. Equality and hashing cover all four fields, so two entries with the same values are
 * interchangeable as map keys or set members.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OverflowMenu {
    public final MenuType menuType;
    public final String action;
    public final String title;
    public final String icon;

    public OverflowMenu(MenuType menuType, String action, String title, String icon) {
        // menuType and action must be non-null, which lets hashCode call their hashCode without
        // checks; title and icon may be null.
        Intrinsics.checkNotNullParameter(menuType, "menuType");
        Intrinsics.checkNotNullParameter(action, "action");
        this.menuType = menuType;
        this.action = action;
        this.title = title;
        this.icon = icon;
    }

    public final String getAction() {
        return this.action;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final MenuType getMenuType() {
        return this.menuType;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OverflowMenu)) {
            return false;
        }
        OverflowMenu overflowMenu = (OverflowMenu) other;
        // menuType is compared by reference rather than with equals.
        if (this.menuType != overflowMenu.menuType) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.action, overflowMenu.action)) {
            return false;
        }
        return ObjectEquality.areEqual(this.title, overflowMenu.title) && ObjectEquality.areEqual(this.icon, overflowMenu.icon);
    }

    public int hashCode() {
        // The hash folds fields in a fixed order with multiplier 31: ((menuType*31 + action)*31 +
        // title)*31 + icon, where a null title or icon contributes 0.
        int iHashCode = ((this.menuType.hashCode() * 31) + this.action.hashCode()) * 31;
        String str = this.title;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.icon;
        return iHashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    public String toString() {
        return "OverflowMenu(menuType=" + this.menuType + ", action=" + this.action + ", title=" + ((Object) this.title) + ", icon=" + ((Object) this.icon) + ')';
    }
}
