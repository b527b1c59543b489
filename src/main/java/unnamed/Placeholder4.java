/*
 * Pairs an Action2 status with a placeholder Drawable and refuses the SUCCEEDED status during
 * construction. The BaseProvider hook create returns the stored status, and equals, hashCode and
 * toString all combine that status with the drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class Placeholder4 extends BaseProvider {
    public final Action2 status;
    public final Drawable placeholder;

    public Placeholder4(Action2 status, Drawable drawable) {
        super(null);
        this.status = status;
        this.placeholder = drawable;
        // The status is read back through create, which already works because status was assigned
        // just above.
        Action2 currentStatus = create();
        switch (currentStatus) {
            case FAILED:
            case RUNNING:
            case CLEARED:
                return;
            case SUCCEEDED:
                // a placeholder may never carry a succeeded status
                Preconditions6.fail("Failed requirement.");
                throw null;
            // Any status outside the four listed cases also fails construction.
            default:
                Unreachable.fail();
                throw null;
        }
    }

    @Override // unnamed.BaseProvider
    public Action2 create() {
        return status;
    }

    public final Drawable getPlaceholder() {
        return this.placeholder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Placeholder4)) {
            return false;
        }
        Placeholder4 other = (Placeholder4) obj;
        if (create() != other.create() || !ObjectEquality.equal(this.placeholder, other.placeholder)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a status hash of h with a null drawable gives h * 31, since the null drawable
        // adds 0.
        return (status.hashCode() * 31) + (placeholder == null ? 0 : placeholder.hashCode());
    }

    @Override
    public String toString() {
        return "Placeholder(status=" + create() + ", placeholder=" + placeholder + ")";
    }
}
