package unnamed;

import androidx.compose.runtime.Composer;
import com.evtetec.api.unison.entity.layout.EntityLayout.Section;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ComposableContent
{
    void render(@NotNull Section section, @Nullable Composer composer, int changed);
}
