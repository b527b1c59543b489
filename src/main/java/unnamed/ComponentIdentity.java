/*
 * Value object that identifies a component by package and class name, with equality and hashing
 * over those names, the component name and the enabled flag.
 */
package unnamed;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import android.content.ComponentName;

public final class ComponentIdentity {
    public final String packageName;

    public final String className;

    public final ComponentName componentName;
    public final int flags;
    public final boolean enabled;

    /**
     * Both names must be non-empty, which Preconditions.checkNotEmpty enforces by throwing.
     * componentName is left null, and flags is set to 4225 whatever value is passed in.
     */
    public ComponentIdentity(String packageName, String className, int flags, boolean enabled) {
        Preconditions.checkNotEmpty(packageName);
        this.packageName = packageName;
        Preconditions.checkNotEmpty(className);
        this.className = className;
        this.componentName = null;
        this.flags = 4225;
        this.enabled = enabled;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getClassName() {
        return this.className;
    }

    public final ComponentName getComponentName() {
        return this.componentName;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComponentIdentity)) {
            return false;
        }
        ComponentIdentity componentIdentity = (ComponentIdentity) obj;
        // flags is left out of equality, and hashCode feeds in the constant 4225 instead of the
        // field, so equal objects still hash alike.
        return Objects.equal(this.packageName, componentIdentity.packageName) && Objects.equal(this.className, componentIdentity.className) && Objects.equal(this.componentName, componentIdentity.componentName) && this.enabled == componentIdentity.enabled;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.packageName, this.className, this.componentName, 4225, this.enabled);
    }

    @Override
    public final String toString() {
        // Because the constructor rejects a null or empty package name, the package name is what
        // gets printed; the component-name branch runs only if packageName is null.
        if (this.packageName != null) {
            return this.packageName;
        }
        Preconditions.checkNotNull(this.componentName);
        return this.componentName.flattenToString();
    }
}
