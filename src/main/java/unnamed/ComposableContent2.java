/*
 * Declares one render callback that takes a Compose Composer and an int named changed.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface ComposableContent2 {
   void render(Composer composer, int changed);
}
