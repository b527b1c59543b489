/*
 * On each completion, emits a new deep-link target event into the onboarding cache's
 * deepLinkTargets stream.
 */
package unnamed;

public final class OnboardingCompletionListener implements CompletionListener {
    public final Cache2 cache;

    public OnboardingCompletionListener(Cache2 onboardingCache) {
        this.cache = onboardingCache;
    }

    @Override
    public void onComplete() {
        cache.deepLinkTargets().emit(new AnalyticsEvent2.DeepLinkTarget());
    }
}
