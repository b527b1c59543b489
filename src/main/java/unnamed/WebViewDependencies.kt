/*
 * Groups what a web view needs. Only courier and tokenRepository must be supplied; the other
 * fields default to a no-op privacy configuration, default dark mode, ads configuration built with
 * false and no mailto interception.
 */
package unnamed

import androidx.fragment.app.Fragment

data class WebViewDependencies(
    val courier: Courier,
    val tokenRepository: CardEventStream,
    val fileChooserNavigatorFactory: (Fragment) -> FileChooserNavigator = ::createNavigatorFactory,
    val privacyConfiguration: PrivacyConfiguration = NoOpPrivacyConfiguration,
    val darkModeConfiguration: DarkModeConfiguration = DarkModeConfiguration(),
    val mobileAdsConfiguration: MobileAdsConfiguration = MobileAdsConfiguration(false),
    val interceptMailTo: InterceptMailToConfig? = null,
) {
    companion object {
        /**
         * The fragment is ignored, so every call returns the same
         * NoOpFileChooserNavigator.INSTANCE.
         */
        private fun createNavigatorFactory(fragment: Fragment): FileChooserNavigator {
            return NoOpFileChooserNavigator.INSTANCE
        }
    }
}
