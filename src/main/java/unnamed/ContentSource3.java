package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes an {@link EventSink4}; instances are created through {@link Builder}.
 */

public interface ContentSource3 {
    /**
     * Builder for {@link ContentSource3}.
     */
    interface Builder {
        @NotNull
        Builder setId(String id);

        @NotNull
        Builder setTitle(ScreenDependencies2 screenDeps);

        @NotNull
        ContentSource3 build();
    }

    @NotNull
    EventSink4 getItem();
}
