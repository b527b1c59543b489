/*
 * Factory that produces a List. On each get it reads an AppCompatActivity from its provider and
 * passes it to the module's handler method, and that result goes through
 * Preconditions3.checkNotNull.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Provider;

import java.util.List;

public final class ActivityListFactory implements Factory2 {
    public final ArticleFeedModule module;
    public final Provider activityProvider;

    public ActivityListFactory(ArticleFeedModule injectCallback, Provider provider) {
        this.module = injectCallback;
        this.activityProvider = provider;
    }

    public static ActivityListFactory create(ArticleFeedModule injectCallback, Provider provider) {
        return new ActivityListFactory(injectCallback, provider);
    }

    public static List provideActivityList(ArticleFeedModule injectCallback, AppCompatActivity appCompatActivity) {
        return (List) Preconditions3.checkNotNull(injectCallback.provideBrazeHandlers(appCompatActivity));
    }

    @Override
    public List get() {
        // The provider's value is cast to AppCompatActivity, so the provider must supply one.
        return provideActivityList(this.module, (AppCompatActivity) this.activityProvider.get());
    }
}
