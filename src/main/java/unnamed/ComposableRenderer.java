/*
 * Contract for rendering a PlayerViewState in Compose, given an event handler function, a
 * modifier, and the composer and change bitmask that Compose passes in.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public interface ComposableRenderer {
    void render(
            PlayerViewState playerState,
            Function1 eventHandler,
            Modifier modifier,
            Composer composer,
            int $changed);
}
