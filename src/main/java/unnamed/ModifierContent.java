/*
 * Contract for composable content drawn with a modifier supplied by the caller.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public interface ModifierContent {
    void render(Modifier modifier, Composer composer, int changed);
}
