/*
 * Maps an icon key to an accessibility label string. Only the check-circle badge key gets a label,
 * fetched through the injected resolver, and every other key yields null.
 */
package unnamed;

public final class BadgeIconResolver implements IconLabelResolver {
    public final StringResolver resources;

    public BadgeIconResolver(StringResolver resources) {
        this.resources = resources;
    }

    @Override // unnamed.IconLabelResolver
    public String resolveBadgeIcon(String iconKey) {
        if (ObjectEquality.areEqual(iconKey, "badge:checkCircle")) {
            return this.resources.getString(AccessibilityStrings.accessibility_election_win_icon);
        }
        return null;
    }
}
