/*
 * Stateless component that reports the type "unsupported" and Kotlin's Unit as its data. The
 * shared INSTANCE serves wherever a Component has no content.
 */
package unnamed;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

/**
 * Component of type {@code "unsupported"} that carries no data.
 */
public final class UnsupportedPayload implements Component {
    public static final UnsupportedPayload INSTANCE = new UnsupportedPayload();

    public static final String TYPE = "unsupported";

    @NotNull
    public static final Unit DATA;

    @Override
    @NotNull
    public Unit getData() {
        return DATA;
    }

    @Override
    @NotNull
    public String getType() {
        return TYPE;
    }

    static {
        DATA = Unit.INSTANCE;
    }
}
