/*
 * Wraps a SettingsFragment receiver as a one-argument function that turns a card tapped event into
 * the Observable built by SettingsFragment.cardEventsOf.
 */
package unnamed;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

/** Delegate for mapping card tapped events to settings events */
public final class CardEventFunction extends FunctionReferenceBase implements Function1 {
    public CardEventFunction(Object obj) {
        super(1, obj, SettingsFragment.class, "cardEvents", "cardEvents(Lcom/evtetec/pinwheel/data/PinwheelCardEvent$CardTappedEvent;)Lio/reactivex/Observable;", 0);
    }

    @Override
    public Observable invoke(Object cardTappedEvent) {
        // The argument is cast both ways, so any argument other than a card tapped event fails the
        // cast.
        return SettingsFragment.cardEventsOf((SettingsFragment) this.receiver, (PinwheelCardEvent.CardTappedEvent) cardTappedEvent);
    }
}
