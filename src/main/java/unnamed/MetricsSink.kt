package unnamed

/**
 * The onboarding overlay's styles: the pager's page dots and the close button
 * (`CloseButtonProvider` makes them; [OnboardingPagerHost] reads them).
 */
interface MetricsSink {
    fun pagerIndicatorStyle(): PagerIndicatorStyle

    fun closeButton(): ButtonIcon
}
