/*
 * Models menu actions as a closed set of three kinds: generated actions described by an invocation
 * style and a direction, direct actions that carry a Uri plus an optional title and icon, and
 * menus that group further actions. A Menu's interactions list can hold any of the three kinds,
 * including other menus, so the actions form a tree. Each enum pairs its constants with a
 * lowercase string value.
 */
package unnamed

import android.net.Uri

public sealed class MenuAction {
    public data class Generated(
        public val id: String,
        public val level: Level,
        public val gravity: Gravity,
        public val invocation: Invocation,
        public val direction: Direction,
    ) : MenuAction()

    public data class Direct(
        public val id: String,
        public val level: Level,
        public val gravity: Gravity,
        public val action: Uri,
        public val title: String?,
        public val icon: String?,
    ) : MenuAction()

    /**
     * Because this is a data class, equality and hashing cover the whole nested interactions list,
     * so two menus are equal only when every child action is equal.
     */
    public data class Menu(
        public val id: String,
        public val level: Level,
        public val gravity: Gravity,
        public val title: String?,
        public val icon: String?,
        public val placement: Placement,
        public val interactions: List<MenuAction>,
    ) : MenuAction()

    public enum class ActionKind(public val value: String) {
        GENERATED("generated"),
        DIRECT("direct"),
        MENU("menu"),
    }

    public enum class Placement(public val value: String) {
        SUBMENU("submenu"),
        INLINE("inline"),
    }

    public enum class Level(public val value: String) {
        DESTRUCTIVE("destructive"),
        NON_DESTRUCTIVE("nondestructive"),
    }

    /**
     * Gravity and Direction share READING, ANTI_READING, LEFT and RIGHT with the same strings but
     * remain separate types; only Gravity has CENTER and only Direction has NOT_APPLICABLE.
     */
    public enum class Gravity(public val value: String) {
        READING("reading"),
        ANTI_READING("antireading"),
        LEFT("left"),
        RIGHT("right"),
        CENTER("center"),
    }

    public enum class Invocation(public val value: String) {
        TAP("tap"),
        INLINE("inline"),
        SWIPE("swipe"),
        SELECT("select"),
    }

    public enum class Direction(public val value: String) {
        READING("reading"),
        ANTI_READING("antireading"),
        LEFT("left"),
        RIGHT("right"),
        NOT_APPLICABLE("notapplicable"),
    }
}
