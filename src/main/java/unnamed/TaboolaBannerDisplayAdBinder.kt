/*
 * Renders a Taboola classic ad unit in Compose, building it from string entries in params and
 * publishing failures on the event bus. Render starts loadUnit in an effect keyed on the unit
 * state. Once a unit exists, Render draws its view and fetches its content. The classic page is
 * created once and then reused. When an ad fails to arrive, the unit state is cleared, which
 * changes the effect key and starts the load again.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import com.taboola.android.TBLClassicComposeUnit
import com.taboola.android.TBLClassicPage
import com.taboola.android.Taboola
import com.taboola.android.listeners.TBLClassicListener
import java.util.NoSuchElementException

class TaboolaBannerDisplayAdBinder(
    private val params: TaboolaBinder.Params,
    private val resourceProvider: ResourceProvider,
    private val errorReporter: EventBus,
) : TaboolaBinder {

    @Volatile
    private var classicPage: TBLClassicPage? = null
    /**
     * Held as Compose state, so writing it recomposes Render and restarts the keyed effect below.
     */
    private val unitState = mutableStateOf<TBLClassicComposeUnit?>(null)

    @Composable
    override fun Render() {
        val context = LocalContext.current
        val useDarkTheme = isSystemInDarkTheme()

        LaunchedEffect(unitState.value) {
            loadUnit(context, useDarkTheme)
        }

        unitState.value?.let { composeUnit ->
            composeUnit.GetClassicUnitView(resourceProvider.modifier())

            LaunchedEffect(Unit) {
                composeUnit.fetchContent()
            }
        }
    }

    @Suppress("ThrowableNotThrown")
    private fun loadUnit(context: Context, useDarkTheme: Boolean) {
        // This guard stops recompositions or restarted effects from building a second unit while
        // one already exists.
        if (unitState.value != null) return
        try {
            // getValue throws NoSuchElementException for a missing key, and the catch below
            // handles it.
            val page = classicPage ?: Taboola.getClassicPage(
                params.parameters.getValue("pageUrl") as String,
                params.parameters.getValue("pageType") as String
            ).also { classicPage = it }
            val unit = page.buildComposeUnit(
                context.applicationContext,
                params.parameters.getValue("placement") as String,
                params.parameters.getValue("mode") as String,
                0,
                object : TBLClassicListener() {
                    override fun onAdReceiveFail(error: String?) {
                        // Clearing the unit changes the effect key, so Render calls loadUnit again
                        // and reuses the cached page.
                        unitState.value = null
                        errorReporter.publish(
                            AdLoadError(
                                error ?: "Taboola ad load failed: ${params.parameters.getValue("pageUrl")}."
                            )
                        )
                    }
                }
            ).apply {
                setInterceptScroll(false)
                if (useDarkTheme) {
                    // Set only for the dark theme; the light theme passes no extra property.
                    setUnitExtraProperties(mapOf("darkMode" to "true"))
                }
            }

            unitState.value = unit
        } catch (e: NoSuchElementException) {
            errorReporter.publish(AdLoadError(e))
        }
    }
}
