/*
 * Ad-load callback bound to one field name and type name that forwards each outcome to its owning
 * AdManager2. A failure is described and reported with the type name, and a success hands over the
 * loaded ad with both names.
 */
package unnamed;

public final class FieldUpdateCallback
extends AdLoadCallback {
    public final String fieldName;
    public final String typeName;
    public final AdManager2 owner;

    public FieldUpdateCallback(AdManager2 adManager2, String fieldName, String typeName) {
        this.fieldName = fieldName;
        this.typeName = typeName;
        this.owner = adManager2;
    }

    @Override
    public final void onAdFailedToLoad(AdError2 adError2) {
        AdManager2.reportLoadFailure(this.owner, AdManager2.describeError(adError2), this.typeName);
    }

    @Override
    public final void onAdLoaded(Object object) {
        // The loaded object must be a LoadedAd; any other type throws ClassCastException.
        LoadedAd loadedAd = (LoadedAd)object;
        String typeName = this.typeName;
        this.owner.handleLoaded(this.fieldName, loadedAd, typeName);
    }
}
