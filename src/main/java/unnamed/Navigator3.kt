package unnamed

/**
 * The onboarding flow's pages, in order, for [OnboardingPagerHost] (which asks once per
 * composition). Made by the flow's module (`ExperimentModule.provideNavigator`).
 */
fun interface Navigator3 {
    fun create(): List<AllDoneConfiguration>
}
