/*
 * Declares a composable slot: rememberState produces a State2 through the Composer, and render
 * draws that state with a windowed list and a callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.jvm.functions.Function1;

public interface ComposableSlot2 {

    public interface State2 {
    }

    State2 rememberState(Composer composer, int i);

    void render(State2 state, ImmutableList windowedList, int i, Function1 function1, Composer composer, int i2);
}
