package unnamed;

import androidx.compose.runtime.Composer;

public interface VideoControlsFactory {

    /**
     * Builds StackContent from controls state, card data and an event sink, during composition.
     */
    StackContent create(ControlsState controlsState, AdaptiveCardModel.Element2.CardData data, EventSink4 eventSink, Composer composer, int changed);
}
