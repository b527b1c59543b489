/*
 * Provides an ActivityScopedFeature built from the application and a one-element set holding the
 * Kotlin class of OnboardingActivity.
 */
package unnamed;

import android.app.Application;

import com.evtetec.abcnews.onboarding.OnboardingActivity;

public final class OnboardingModule {
    public final OnboardingFeature provideOnboarding(Application application) {
        return new ActivityScopedFeature(application, SetBase.setOf(ClassRefs.kotlinClass(OnboardingActivity.class)));
    }
}
