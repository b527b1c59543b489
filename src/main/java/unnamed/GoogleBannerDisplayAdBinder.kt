package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import io.reactivex.disposables.Disposable

/**
 * [AdComposable] implementation that hosts the Google banner ad slot in the app screens.
 *
 * @param bannerAdLoader Banner ad loader.
 */
public class GoogleBannerDisplayAdBinder(
    private val bannerAdLoader: GoogleBannerAdLoader,
) : AdComposable {
    /**
     * Shows the ad slot title above an inflated Android view container, which the banner loader is
     * given to fill.
     */
    @Composable
    override fun Render() {
        // Tracks the subscription of the ad loading task.
        var disposable by remember { mutableStateOf<Disposable?>(null) }
        // Get the ad slot styles.
        val adSlotStyle = CuentoApplicationThemeAccessor.getStyle().adSlotStyle()
        val adSlotColors = CuentoApplicationThemeAccessor.getColorScheme().adSlotColors()
        // Load errors are swallowed in the factory after the loader is dismissed. A failed request
        // still leaves the title and container on screen.
        Column(
            modifier = Modifier
                .applyScreenWidth(true)
                .background(adSlotColors.background)
                .padding(adSlotStyle.containerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) { // Composable title
            Text(
                modifier = Modifier.padding(adSlotStyle.titleStyle.padding)
                    .testTag("adSlotGoogleBannerComposeText"),
                text = stringResource(R.string.ad_slot_title),
                style = adSlotStyle.titleStyle,
                color = adSlotColors.title,
            )
            // Render the Android View container.
            AndroidView(
                factory = { context ->
                    // Get the inflater to convert the layout XML files into views.
                    val inflater = LayoutInflater.from(context)
                    val adContainerView = inflater
                        .inflate(R.layout.container_google_ad_slot, null, false) as ViewGroup
                    // Start the ad creation process; a failure dismisses the loader.
                    val completable = bannerAdLoader.load(
                        adContainerView,
                    ).ignoreElements().doOnError { bannerAdLoader.dismiss() }.onErrorComplete()
                    // Subscribe to kick off the ad request.
                    disposable =
                        completable.subscribe()
                    // The container is the hosted view.
                    adContainerView
                },
                modifier = Modifier.fillMaxWidth().wrapContentHeight()
                    .testTag("adSlotGoogleBannerComposeContainer"),
            )
        }
        // Keyed on Unit, so this cleanup is registered once and runs only when Render leaves the
        // composition.
        DisposableEffect(Unit) {
            onDispose {
                // disposable stays null if the factory never ran. Otherwise disposing stops a load
                // that may still be in flight.
                disposable?.dispose()
                // The loader is dismissed on leaving even when the load completed without error.
                bannerAdLoader.dismiss()
            }
        }
    }
}
