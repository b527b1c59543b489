/*
 * Immutable set of four screen flags with value equality, a 31-based hash and a readable string
 * form. The getters return the stored booleans unchanged.
 */
package unnamed;

public final class FlagSetB {
    public final boolean homeScreenUnification;
    public final boolean watchScreenUnification;
    public final boolean searchScreenUnification;
    public final boolean adaptiveHomeScreenUnification;

    public FlagSetB(boolean homeScreenUnification, boolean watchScreenUnification, boolean searchScreenUnification, boolean adaptiveHomeScreenUnification) {
        this.homeScreenUnification = homeScreenUnification;
        this.watchScreenUnification = watchScreenUnification;
        this.searchScreenUnification = searchScreenUnification;
        this.adaptiveHomeScreenUnification = adaptiveHomeScreenUnification;
    }

    public final boolean isAdaptiveHomeScreenUnification() {
        return this.adaptiveHomeScreenUnification;
    }

    public final boolean isHomeScreenUnification() {
        return this.homeScreenUnification;
    }

    public final boolean isSearchScreenUnification() {
        return this.searchScreenUnification;
    }

    public final boolean isWatchScreenUnification() {
        return this.watchScreenUnification;
    }

    /**
     * Two instances are equal only when all four flags match, checked in declaration order with an
     * early exit on the first difference.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlagSetB)) {
            return false;
        }
        FlagSetB flagSetB = (FlagSetB) obj;
        if (this.homeScreenUnification != flagSetB.homeScreenUnification) {
            return false;
        }
        if (this.watchScreenUnification != flagSetB.watchScreenUnification) {
            return false;
        }
        if (this.searchScreenUnification != flagSetB.searchScreenUnification) {
            return false;
        }
        return this.adaptiveHomeScreenUnification == flagSetB.adaptiveHomeScreenUnification;
    }

    @Override
    public int hashCode() {
        // Each flag contributes Boolean.hashCode, which is 1231 for true and 1237 for false. With
        // all four false the chain gives ((1237*31+1237)*31+1237)*31+1237 = 38079808, and
        // switching any one flag yields a different value because of its position in the chain.
        return ((((Boolean.hashCode(this.homeScreenUnification) * 31) + Boolean.hashCode(this.watchScreenUnification)) * 31) + Boolean.hashCode(this.searchScreenUnification)) * 31 + Boolean.hashCode(this.adaptiveHomeScreenUnification);
    }

    @Override
    public String toString() {
        // The printed label differs from the class name, so log searches should use this text.
        return "UnificationFlags(homeScreenUnification=" + this.homeScreenUnification + ", watchScreenUnification=" + this.watchScreenUnification + ", searchScreenUnification=" + this.searchScreenUnification + ", adaptiveHomeScreenUnification=" + this.adaptiveHomeScreenUnification + ")";
    }
}
