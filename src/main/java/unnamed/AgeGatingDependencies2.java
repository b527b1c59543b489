/*
 * Holds eight collaborators passed in for one ComponentActivity host and derives five more at
 * construction: a boxed hash of the host's current intent, the lifecycle and view-model store read
 * once from their owners, an ActivityHelper, and a Navigator built on that helper. Through
 * ViewModelScopes.Identifiable it hands out the cached lifecycle and store, with the intent hash
 * as its identifier. Equality, hashing and toString use only the eight constructor arguments, so
 * the derived values never affect how two instances compare.
 */
package unnamed;

import android.content.Intent;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class AgeGatingDependencies2 implements ViewModelScopes.Identifiable {

    public static final int STABLE_FLAGS = 8;

    public final ComponentActivity host;
    public final ViewModelStoreOwner viewModelStoreOwner;
    public final LifecycleOwner lifecycleOwner;
    public final ConfigurationRepository configurationRepository;
    public final StatusRepository statusRepository;
    public final ViewDependencies viewDependencies;
    public final Courier parentCourier;
    public final AnalyticsLogger2 breadCrumber;
    /**
     * Autoboxed Integer taken once from host.getIntent() at construction, so replacing the
     * activity's intent later does not change it, and two instances whose intents hash alike
     * report the same identifier.
     */
    public final Object intentHash;
    /**
     * The lifecycle and the store below are read from their owners once and then served from these
     * fields, so getLifecycle and getViewModelStore never ask the owners again.
     */
    public final Lifecycle lifecycle;
    public final ViewModelStore viewModelStore;
    public final ActivityHelper hostHelper;
    public final Navigator navigator;

    public AgeGatingDependencies2(
            final ComponentActivity host,
            final ViewModelStoreOwner viewModelStoreOwner,
            final LifecycleOwner lifecycleOwner,
            final ConfigurationRepository configurationRepository,
            final StatusRepository statusRepository,
            final ViewDependencies viewDependencies,
            final Courier parentCourier,
            final AnalyticsLogger2 breadCrumber) {

        this.host = host;
        this.viewModelStoreOwner = viewModelStoreOwner;
        this.lifecycleOwner = lifecycleOwner;
        this.configurationRepository = configurationRepository;
        this.statusRepository = statusRepository;
        this.viewDependencies = viewDependencies;
        this.parentCourier = parentCourier;
        this.breadCrumber = breadCrumber;

        // The host must already carry an intent here: a null result makes the hashCode call on the
        // next line throw NullPointerException, and construction fails.
        final Intent intent = host.getIntent();
        this.intentHash = intent.hashCode();
        this.lifecycle = lifecycleOwner.getLifecycle();
        this.viewModelStore = viewModelStoreOwner.getViewModelStore();
        // Each instance builds its own ActivityHelper, so two equal instances still hold distinct
        // helpers and navigators.
        this.hostHelper = new ActivityHelper(host);

        // The navigator gets the same ActivityHelper instance that getHostHelper() returns, so
        // both act on one finisher for this host.
        this.navigator = new Navigator(host, hostHelper, new ResourceStrings(host));
    }

    public final ActivityHelper getHostHelper() {
        return hostHelper;
    }

    public final AnalyticsLogger2 getBreadCrumber() {
        return breadCrumber;
    }

    public final ConfigurationRepository getConfigurationRepository() {
        return configurationRepository;
    }

    public final Navigator getNavigator() {
        return navigator;
    }

    public final Courier getParentCourier() {
        return parentCourier;
    }

    public final StatusRepository getStatusRepository() {
        return statusRepository;
    }

    public final ViewDependencies getViewDependencies() {
        return viewDependencies;
    }

    public final ViewModelStoreOwner getViewModelStoreOwner() {
        return viewModelStoreOwner;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, so equals(null) returns false without reading any field.
        if (!(o instanceof AgeGatingDependencies2)) return false;

        final AgeGatingDependencies2 castedOther = (AgeGatingDependencies2) o;
        // Only the eight constructor arguments are compared, so intentHash, lifecycle,
        // viewModelStore, hostHelper and navigator never influence the result, including the
        // identifier that getIdentifier returns.
        return (EqualityChecks.areEqual(host, castedOther.host) &&
                EqualityChecks.areEqual(viewModelStoreOwner, castedOther.viewModelStoreOwner) &&
                EqualityChecks.areEqual(lifecycleOwner, castedOther.lifecycleOwner) &&
                EqualityChecks.areEqual(configurationRepository, castedOther.configurationRepository) &&
                EqualityChecks.areEqual(statusRepository, castedOther.statusRepository) &&
                EqualityChecks.areEqual(viewDependencies, castedOther.viewDependencies) &&
                EqualityChecks.areEqual(parentCourier, castedOther.parentCourier) &&
                EqualityChecks.areEqual(breadCrumber, castedOther.breadCrumber));
    }

    @Override
    public Object getIdentifier() {
        return intentHash;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    public int hashCode() {
        // Combines the same eight fields as equals, in the same order, multiplying by 31 between
        // steps. Each field's hashCode is called directly, so a null constructor argument makes
        // this throw NullPointerException.
        int result = host.hashCode();
        result = 31 * result + viewModelStoreOwner.hashCode();
        result = 31 * result + lifecycleOwner.hashCode();
        result = 31 * result + configurationRepository.hashCode();
        result = 31 * result + statusRepository.hashCode();
        result = 31 * result + viewDependencies.hashCode();
        result = 31 * result + parentCourier.hashCode();
        result = 31 * result + breadCrumber.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The printed label is AgeGatingDependencies, and only the eight constructor arguments
        // appear, so the derived fields are left out of the text.
        return "AgeGatingDependencies(" +
                "host=" + host +
                ", viewModelStoreOwner=" + viewModelStoreOwner +
                ", lifecycleOwner=" + lifecycleOwner +
                ", configurationRepository=" + configurationRepository +
                ", statusRepository=" + statusRepository +
                ", viewDependencies=" + viewDependencies +
                ", parentCourier=" + parentCourier +
                ", breadCrumber=" + breadCrumber +
                ")";
    }
}
