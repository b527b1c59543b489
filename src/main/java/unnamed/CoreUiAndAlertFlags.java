/*
 * Immutable holder for four boolean UI and alert flags. It has getters for each flag, plus equals,
 * hashCode and toString that are based on all four values in constructor order.
 */
package unnamed;

public final class CoreUiAndAlertFlags {
    public final boolean nativeElectionWidgets;
    public final boolean typeRampAndColorUpdates;
    public final boolean homeAlertDialog;
    public final boolean homeAlertLocationDialog;

    public CoreUiAndAlertFlags(boolean nativeElectionWidgets, boolean typeRampAndColorUpdates, boolean homeAlertDialog, boolean homeAlertLocationDialog) {
        this.nativeElectionWidgets = nativeElectionWidgets;
        this.typeRampAndColorUpdates = typeRampAndColorUpdates;
        this.homeAlertDialog = homeAlertDialog;
        this.homeAlertLocationDialog = homeAlertLocationDialog;
    }

    public final boolean getHomeAlertDialog() {
        return this.homeAlertDialog;
    }

    public final boolean getHomeAlertLocationDialog() {
        return this.homeAlertLocationDialog;
    }

    public final boolean getNativeElectionWidgets() {
        return this.nativeElectionWidgets;
    }

    public final boolean getTypeRampAndColorUpdates() {
        return this.typeRampAndColorUpdates;
    }

    /**
     * Compares the flags one by one and stops at the first difference, so any two instances with
     * the same four values are equal regardless of identity.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoreUiAndAlertFlags)) {
            return false;
        }
        CoreUiAndAlertFlags other = (CoreUiAndAlertFlags) obj;
        if (this.nativeElectionWidgets != other.nativeElectionWidgets) {
            return false;
        }
        if (this.typeRampAndColorUpdates != other.typeRampAndColorUpdates) {
            return false;
        }
        if (this.homeAlertDialog != other.homeAlertDialog) {
            return false;
        }
        return this.homeAlertLocationDialog == other.homeAlertLocationDialog;
    }

    /**
     * Folds the four fields in constructor order with multiplier 31, so instances that are equal
     * get equal hashes. For example, all false gives Boolean.hashCode 1237 for each field:
     * ((1237*31+1237)*31+1237)*31+1237 = 38079808.
     */
    @Override
    public int hashCode() {
        return (((((Boolean.hashCode(this.nativeElectionWidgets) * 31) + Boolean.hashCode(this.typeRampAndColorUpdates)) * 31) + Boolean.hashCode(this.homeAlertDialog)) * 31) + Boolean.hashCode(this.homeAlertLocationDialog);
    }

    @Override
    public String toString() {
        // Copies the fields into locals, then prints each flag as name=value inside
        // CoreUiAndAlertFlags(...), in the same order as the constructor.
        boolean nativeElectionWidgets = this.nativeElectionWidgets;
        boolean typeRampAndColorUpdates = this.typeRampAndColorUpdates;
        boolean homeAlertDialog = this.homeAlertDialog;
        boolean homeAlertLocationDialog = this.homeAlertLocationDialog;
        return "CoreUiAndAlertFlags(nativeElectionWidgets=" + nativeElectionWidgets + ", typeRampAndColorUpdates=" + typeRampAndColorUpdates + ", homeAlertDialog=" + homeAlertDialog + ", homeAlertLocationDialog=" + homeAlertLocationDialog + ")";
    }
}
