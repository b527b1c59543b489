/*
 * Binds a FeedLead into Compose by keeping the card in remembered state and asking the factory for
 * an event sink, a layout, an optional visibility subject and the content. Bind wires an on-screen
 * flag to the subject. provideCompositionLocals then adds the sink and that flag as locals, but
 * only when a sink exists. renderCard draws the factory's content for the current card.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import io.reactivex.subjects.BehaviorSubject

class AdaptiveCardComponentStackBinder(
    private val factory: AdaptiveCardStackProviders,
) : ComponentBinder {

    @Composable
    override fun Bind(adaptiveCard: FeedLead) {

        // Keyed on the incoming card, so binding a different FeedLead replaces the state, while
        // recompositions with the same card keep it.
        val cardState = remember(adaptiveCard) {
            mutableStateOf(adaptiveCard)
        }
        val sideEffectsSink = factory.provideEventSink(readCard(cardState))
        val layout = factory.provideLayout(readCard(cardState))
        val visibilitySubject: BehaviorSubject<Boolean>? = factory.provideSubject()
        // The detail must be an AdaptiveCard2; any other Element2 subtype makes this cast throw.
        val id = readCard(cardState).detail.let { detailSection ->
            (detailSection as AdaptiveCardModel.Element2.AdaptiveCard2).id
        }
        // Keyed on the card id, so the flag starts at false again whenever a card with a different
        // id is bound.
        val isOnScreenState = remember(id) {
            mutableStateOf(false)
        }
        visibilitySubject?.let {
            observePipVisibility(
                compoundDisposable = it,
                onPipComponentDisplayed = isOnScreenState::setBooleanState
            )
        }

        CompositionLocalProvider(AdaptiveCardLocals.localCardLayout provides layout) {
            this@AdaptiveCardComponentStackBinder.provideCompositionLocals(
                sideEffectsSink,
                isOnScreenState,
                cardState
            )
        }
    }

    @Composable
    private fun provideCompositionLocals(
        sideEffectsSink: EventSink4?,
        isOnScreenState: MutableState<Boolean>,
        cardState: MutableState<FeedLead>
    ) {
        // Without a sink, neither local is provided here, so descendants see values from providers
        // further up.
        if (sideEffectsSink != null) {
            CompositionLocalProvider(
                EventSinkLocals.localSideEffectsSink provides sideEffectsSink,
                CompositionLocals.localOnScreenState provides isOnScreenState,
            ) {
                renderCard(cardState)
            }
        } else {
            renderCard(cardState)
        }
    }

    @Composable
    private fun renderCard(
        cardState: MutableState<FeedLead>
    ) {
        RenderStackComponents.renderStackComponents(content = readCard(cardState).let {
            factory.provideContent(it)
        })
    }
}

private fun MutableState<Boolean>.setBooleanState(value: Boolean) {
    this.value = value
}

private fun readCard(cardState: MutableState<FeedLead>): FeedLead {
    return cardState.value
}
