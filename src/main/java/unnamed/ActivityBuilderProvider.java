/*
 * Supplies a VertsItem.Builder by asking an ActivityComponent to create one for the activity a
 * Provider yields. get() fetches the activity again on each call and delegates to the static
 * provideBuilder, which callers that already hold an activity can use directly.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Provider;

public final class ActivityBuilderProvider implements Factory2 {
    public final ActivityComponent component;
    public final Provider provider;

    public ActivityBuilderProvider(ActivityComponent component, Provider provider) {
        this.component = component;
        this.provider = provider;
    }

    public static ActivityBuilderProvider create(ActivityComponent component, Provider provider) {
        return new ActivityBuilderProvider(component, provider);
    }

    public static VertsItem.Builder provideBuilder(ActivityComponent component, AppCompatActivity activity) {
        VertsItem.Builder builder = component.createBuilder(activity);
        return (VertsItem.Builder) Preconditions3.checkNotNull(builder);
    }

    @Override
    public VertsItem.Builder get() {
        // The provider's value is cast to AppCompatActivity, so a provider that yields any other
        // type fails here with ClassCastException.
        return provideBuilder(this.component, (AppCompatActivity) this.provider.get());
    }
}
