package unnamed

import android.net.Uri
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

/**
 * The home screen's intents: each NavigationEvent3 goes through [loader] (the tab loader, which
 * also remembers dismissed popups) and every NavEvent it yields is folded into the TabsState.
 * Errors of a loader stream go to [onError]; the state stays as it was. A link the loader yields
 * (the one the screen was opened with) goes to [onLink], after the state is folded.
 */
class HomeTabsProcessor(
    private val loader: ObservableSource3,
    private val onError: (Throwable) -> Unit,
    private val onLink: (Uri) -> Unit,
) : IntentProcessor<TabsState, Event2> {
    private val disposables = CompositeDisposable()
    private val states = BehaviorSubject.create<TabsState>()
    private var state = TabsState()

    override fun process(intent: MviAction) {
        val events: Observable<*> = loader.observe(intent as ActionEvent)
        disposables.add(events.subscribe({ event -> apply(event as NavEvent) }, { error -> onError(error) }))
    }

    override fun results(): Observable<Pair<TabsState, Event2?>> = states.map { it to null }

    override fun stop() {
        disposables.clear()
    }

    private fun apply(event: NavEvent) {
        synchronized(this) {
            state = reduce(state, event)
            states.onNext(state)
        }
        if (event is NavEvent.Navigate) onLink(event.uri)
    }

    internal companion object {
        fun reduce(state: TabsState, event: NavEvent): TabsState = when (event) {
            is NavEvent.Initialize -> state.copy(
                tabs = event.tabs,
                selectedIndex = event.tabIndex,
                secondaryMessage = event.interestPopupView.toMessage(),
            )
            is NavEvent.HomeAlertsDismissed -> state.copy(primaryMessage = event.vertsPopupView.toMessage())
            NavEvent.DismissPopupView -> state.copy(secondaryMessage = MessageState.Hidden)
            NavEvent.DismissVertsPopupView -> state.copy(primaryMessage = MessageState.Hidden)
            is NavEvent.Select -> select(state, state.tabs.indexOf(event.tab))
            is NavEvent.DeepLink -> select(state, state.tabs.indexOfFirst { it.name.equals(event.tabName, ignoreCase = true) })
            // A reselection is handled by the tab itself (TabReselectedAction); back, links (opened
            // by onLink) and actions leave the tabs as they are.
            is NavEvent.Reselect, NavEvent.Back, is NavEvent.Navigate, is NavEvent.Action2 -> state
        }

        private fun select(state: TabsState, index: Int): TabsState =
            if (index < 0) state else state.copy(selectedIndex = index)

        private fun InterestPopup?.toMessage(): MessageState =
            if (this == null) MessageState.Hidden else MessageState.Show(title, body, tabIndex, timeOut)
    }
}
