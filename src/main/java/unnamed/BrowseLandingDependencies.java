/*
 * Holds, with value semantics, the collaborators a browse landing screen is built from. The
 * constructor rejects null for every field except castViewInflater and backgroundColorOverride.
 * equals, hashCode and toString all cover the same nine fields, so two bundles built from equal
 * parts compare equal and hash alike.
 */
package unnamed;

import io.reactivex.Observable;

public final class BrowseLandingDependencies {
    public final BrowseLandingRepository browseLandingRepository;
    public final Integer backgroundColorOverride;
    public final Courier courier;
    public final AnalyticsLogger2 breadCrumber;
    public final SearchNavigator searchNavigator;
    public final EntityNavigator entityNavigator;

    public final ComponentCatalog parentComponentCatalog;

    public final ViewStubCallback castViewInflater;
    public final Observable scrollToTopEvents;

    public BrowseLandingDependencies(Courier courier, AnalyticsLogger2 breadCrumber,
            SearchNavigator searchNavigator, EntityNavigator entityNavigator,
            BrowseLandingRepository browseLandingRepository,
            ComponentCatalog parentComponentCatalog, ViewStubCallback viewStubCallback,
            Integer backgroundColorOverride, Observable scrollToTopEvents) {
        // getClass() throws NullPointerException on null, so a missing required collaborator fails
        // here rather than at first use.
        courier.getClass();
        breadCrumber.getClass();
        searchNavigator.getClass();
        entityNavigator.getClass();
        browseLandingRepository.getClass();
        parentComponentCatalog.getClass();
        scrollToTopEvents.getClass();
        this.courier = courier;
        this.breadCrumber = breadCrumber;
        this.searchNavigator = searchNavigator;
        this.entityNavigator = entityNavigator;
        this.browseLandingRepository = browseLandingRepository;
        this.parentComponentCatalog = parentComponentCatalog;
        // These two are stored without a null check, so both may be null, and their getters return
        // null in that case.
        this.castViewInflater = viewStubCallback;
        this.backgroundColorOverride = backgroundColorOverride;
        this.scrollToTopEvents = scrollToTopEvents;
    }

    public Integer getBackgroundColorOverride() {
        return backgroundColorOverride;
    }

    public AnalyticsLogger2 getBreadCrumber() {
        return breadCrumber;
    }

    public BrowseLandingRepository getBrowseLandingRepository() {
        return browseLandingRepository;
    }

    public ViewStubCallback getCastViewInflater() {
        return castViewInflater;
    }

    public Courier getCourier() {
        return courier;
    }

    public ComponentCatalog getParentComponentCatalog() {
        return parentComponentCatalog;
    }

    public Observable getScrollToTopEvents() {
        return scrollToTopEvents;
    }

    public SearchNavigator getSearchNavigator() {
        return searchNavigator;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // The pattern match rejects null and other types, and binds other for the field
        // comparisons below.
        if (!(obj instanceof BrowseLandingDependencies other)) {
            return false;
        }

        // Fields are compared in constructor order, and the first mismatch returns false without
        // checking the rest.
        if (!ObjectEquality.areEqual(this.courier, other.courier)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.breadCrumber, other.breadCrumber)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.searchNavigator, other.searchNavigator)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.entityNavigator, other.entityNavigator)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.browseLandingRepository, other.browseLandingRepository)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.parentComponentCatalog, other.parentComponentCatalog)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.castViewInflater, other.castViewInflater)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.backgroundColorOverride, other.backgroundColorOverride)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.scrollToTopEvents, other.scrollToTopEvents)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from courier and folds in each later field with the 31 multiplier, in equals
        // order. For example, if courier hashes to 1 and breadCrumber to 2, hash becomes 31 * 1 +
        // 2 = 33; int overflow simply wraps.
        int hash = this.courier.hashCode();

        hash = 31 * hash + this.breadCrumber.hashCode();
        hash = 31 * hash + this.searchNavigator.hashCode();
        hash = 31 * hash + this.entityNavigator.hashCode();
        hash = 31 * hash + this.browseLandingRepository.hashCode();
        hash = 31 * hash + this.parentComponentCatalog.hashCode();

        ViewStubCallback viewStubCallback = this.castViewInflater;
        // The two nullable fields contribute 0 when null so hashCode never throws for them; the
        // other fields are non-null by construction.
        hash = 31 * hash + (viewStubCallback != null ? viewStubCallback.hashCode() : 0);

        Integer bgColorOverride = this.backgroundColorOverride;

        hash = 31 * hash + (bgColorOverride != null ? bgColorOverride.hashCode() : 0);

        hash = 31 * hash + this.scrollToTopEvents.hashCode();

        return hash;
    }

    @Override
    public String toString() {
        // Fields are listed in equals order, and an absent optional field prints as null through
        // string concatenation.
        return "BrowseLandingDependencies(" +
                "courier=" + this.courier + ", " +
                "breadCrumber=" + this.breadCrumber + ", " +
                "searchNavigator=" + this.searchNavigator + ", " +
                "entityNavigator=" + this.entityNavigator + ", " +
                "browseLandingRepository=" + this.browseLandingRepository + ", " +
                "parentComponentCatalog=" + this.parentComponentCatalog + ", " +
                "castViewInflater=" + this.castViewInflater + ", " +
                "backgroundColorOverride=" + this.backgroundColorOverride + ", " +
                "scrollToTopEvents=" + this.scrollToTopEvents + ")";
    }
}
