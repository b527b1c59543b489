/*
 * Renders one card item in Compose, given an action callback, the Composer and a changed int.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

public interface ComposableSlot3 {
    void render(CardModel.Component.CardItem cardItem, Function1 action, Composer composer, int changed);
}
