/*
 * FlagController that records nothing. Every setter, start and finish return this without storing
 * their argument. hasContent reports false, isEmpty reports true and build returns null, so
 * callers can run the whole chain with no effect.
 */
package unnamed;

public final class NoOpLogBuilder implements FlagController {
    @Override
    public final FlagController setKey(String s) {
        // Returns the same instance, so chained calls stay on this no-op builder; the argument is
        // dropped.
        return this;
    }

    @Override
    public final FlagController setValueMap(ValueMap map) {
        return this;
    }

    @Override
    public final FlagController setServerResponse(ServerResponse response) {
        return this;
    }

    @Override
    public final FlagController setThrowable(Throwable th) {
        return this;
    }

    @Override
    public final FlagController setItemConfig(ItemConfig config) {
        return this;
    }

    @Override
    public final FlagController setValueEnum(ValueEnum value) {
        return this;
    }

    @Override
    public final FlagController setMessage(String str) {
        return this;
    }

    @Override
    public final FlagController setDetail(String str) {
        return this;
    }

    @Override
    public final FlagController setFlag(boolean z) {
        return this;
    }

    @Override
    public final FlagController start() {
        return this;
    }

    @Override
    public final FlagController finish() {
        return this;
    }

    @Override
    public final boolean hasContent() {
        synchronized (this) {
            // The synchronized blocks guard no state here; the answers are constants.
            return false;
        }
    }

    @Override
    public final ValueHolder build() {
        synchronized (this) {
            // Callers of build() get null from this implementation and must handle a missing
            // ValueHolder.
            return null;
        }
    }

    @Override
    public final boolean isEmpty() {
        synchronized (this) {
            return true;
        }
    }
}
