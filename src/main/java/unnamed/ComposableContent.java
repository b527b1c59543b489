/*
 * Contract for drawing a Section's content with a nullable Compose Composer and an int changed
 * value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ComposableContent
{
    void render(@NotNull Section section, @Nullable Composer composer, int changed);
}
