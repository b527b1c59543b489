package unnamed

import androidx.compose.runtime.Composable

/**
 * One page of the onboarding pager (`OnboardingPagerHost`): the page's stack, built in composition
 * with its two actions (the page's own action, e.g. setting alerts, and skipping on). Written from
 * its implementers' compiled form (`provideConfiguration(Function0, Function0, Composer, int)`).
 */
interface AllDoneConfiguration {
    @Composable
    fun provideConfiguration(onAction: () -> Unit, onSkip: () -> Unit): StackContent
}
