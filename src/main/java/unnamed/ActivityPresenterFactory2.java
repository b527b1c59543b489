/*
 * Supplies an ActivityComponent on demand: get reads the activity and the component factory from
 * its two Providers and hands them, with the stored PresenterResolver, to the static provide.
 * provide asks the resolver for the component and passes the result through
 * Preconditions3.checkNotNull.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Provider;

public final class ActivityPresenterFactory2 implements Factory2 {
    public final PresenterResolver module;
    public final Provider activity;
    public final Provider factory;

    public ActivityPresenterFactory2(PresenterResolver presenterResolver, Provider provider, Provider provider2) {
        this.module = presenterResolver;
        this.activity = provider;
        this.factory = provider2;
    }

    public static ActivityPresenterFactory2 create(PresenterResolver presenterResolver, Provider provider, Provider provider2) {
        return new ActivityPresenterFactory2(presenterResolver, provider, provider2);
    }

    public static ActivityComponent provide(PresenterResolver presenterResolver, AppCompatActivity appCompatActivity, ActivityComponent.Factory factory) {
        // Uses no instance state, so it can also be called directly with values that are already
        // resolved.
        return Preconditions3.checkNotNull(presenterResolver.resolvePresenter(appCompatActivity, factory));
    }

    @Override
    public ActivityComponent get() {
        // The casts require the providers to yield an AppCompatActivity and an
        // ActivityComponent.Factory; any other type throws ClassCastException.
        return provide(this.module, (AppCompatActivity) this.activity.get(), (ActivityComponent.Factory)this.factory.get());
    }
}
