/*
 * A visibility level named "protected_and_package" with one shared instance, whose parent is
 * VisibilityLevels.Parent. compareVisibility returns 0 for an equal visibility and null for the
 * unranked level; for any other visibility it returns 1 when VisibilityLevels.Checks.isLower holds
 * for that visibility, and -1 when it does not.
 */
package unnamed;

public final class ProtectedAndPackageVisibility extends Visibility {

    public static final ProtectedAndPackageVisibility PROTECTED_AND_PACKAGE = new ProtectedAndPackageVisibility();

    public ProtectedAndPackageVisibility() {
        super("protected_and_package", true);
    }

    @Override
    public String getDisplayName() {
        return "protected/*protected and package*/";
    }

    @Override
    public Visibility getParent() {
        return VisibilityLevels.Parent.INSTANCE;
    }

    @Override
    public Integer compareVisibility(final Visibility visibility) {
        if (Intrinsics.areEqual(this, visibility)) {
            return 0;
        } else {
            if (visibility == VisibilityLevels.Unranked.INSTANCE) {
                return null;
            } else {
                return VisibilityLevels.Checks.isLower(visibility)
                        ? 1
                        : -1;

            }
        }
    }
}
