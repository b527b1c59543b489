package unnamed;

public final class OnboardingCompletionListener implements CompletionListener {
    public final Cache2 cache;

    public OnboardingCompletionListener(Cache2 onboardingCache) {
        this.cache = onboardingCache;
    }

    @Override
    public void onCompletion() {
        cache.getEventBus().post(new AnalyticsEvent2.DeepLinkTarget(null, 1, null));
    }
}
