package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.await

/**
 * The entity layout composable: draws a layout from its [EntityLayoutDependencies] in the app's
 * theme and the layout's own. It loads the layout its arguments name from the layout's
 * repository and shows the loading view meanwhile, the error view (with retry) when the load
 * fails, and once loaded the title over the layout's header lead (drawn by the header slot) and
 * the sections: a tab per section when there are several, and the selected section drawn by the
 * layout's section renderer. A slot's [UiEvent.OpenSettingsPage] goes to the layout's settings navigator.
 */
object LayoutContent {
    @JvmStatic
    @Composable
    fun Render(dependencies: EntityLayoutDependencies) {
        val view = dependencies.getViewDependencies()
        // Each retry counts one more attempt and loads again.
        var attempts by rememberSaveable(dependencies.getIdentifier()) { mutableIntStateOf(0) }
        val state by produceState<State>(State.Loading, dependencies, attempts) {
            value = State.Loading
            value = try {
                val layout = dependencies.getRepository().fetch(dependencies.arguments.id).subscribeOn(Schedulers.io()).await()
                State.Loaded(layout as Layout)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                State.Error(attempts + 1)
            }
        }
        val onEvent = { event: Any? ->
            if (event is EntityEvent) dependencies.getLazyCourier().send(event)
            // the layout's settings event opens the settings screen, as the settings link does
            if (event == UiEvent.OpenSettingsPage) dependencies.settingsNavigator.handle(AnalyticsEvent2.Result())
        }
        CuentoApplicationTheme(view.applicationTheme) {
            LayoutTheme(view.themeConfiguration) {
                Column(Modifier.fillMaxSize()) {
                    view.title(dependencies.arguments.title.orEmpty(), null)
                    when (val current = state) {
                        State.Loading -> view.loadingView.invoke(Modifier.fillMaxSize())
                        is State.Error -> when (val strategy = view.errorViewStrategy) {
                            is ErrorViewStrategy.Content -> strategy.content(
                                current.attempts,
                                onEvent,
                                { attempts = current.attempts },
                            )
                        }
                        is State.Loaded -> {
                            current.layout.header?.let { view.header(it, onEvent) }
                            Sections(dependencies, current.layout.sections)
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun Sections(dependencies: EntityLayoutDependencies, sections: List<Section>) {
        if (sections.isEmpty()) return
        var selected by rememberSaveable(sections) { mutableIntStateOf(0) }
        if (sections.size > 1) {
            val style = LayoutThemeAccessor.style.tracker
            ScrollableTabRow(selectedTabIndex = selected, modifier = Modifier.fillMaxWidth()) {
                sections.forEachIndexed { index, section ->
                    Tab(
                        selected = index == selected,
                        onClick = { selected = index },
                        modifier = Modifier.testTag("section_${section.id}"),
                        text = {
                            val title = if (index == selected) style.selectedTitle else style.unselectedTitle
                            Text(section.title, style = title.textStyle, maxLines = title.maxLines)
                        },
                    )
                }
            }
        }
        Box(Modifier.fillMaxSize()) {
            dependencies.sectionComposable.render(sections[selected.coerceAtMost(sections.lastIndex)], currentComposer, 0)
        }
    }

    private sealed interface State {
        data object Loading : State
        data class Error(val attempts: Int) : State
        data class Loaded(val layout: Layout) : State
    }
}
