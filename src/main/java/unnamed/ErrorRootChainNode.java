/*
 * Singleton handler node that reports itself visible but throws on any other use. isEnabled,
 * accepts and dispatch all reach failUnsupported, which throws IllegalStateException, so the
 * KotlinNothingValueException lines after it are never reached. All instances compare equal and
 * share one hash code.
 */
package unnamed;

public final class ErrorRootChainNode
extends PlayerEventHandler {
    public static final ErrorRootChainNode INSTANCE = new ErrorRootChainNode();
    /**
     * Set to true in the static block; isVisible returns it.
     */
    public static final boolean alwaysTrue;

    static {
        alwaysTrue = true;
    }

    public ErrorRootChainNode() {
        super();
    }

    @Override
    public boolean isEnabled() {
        this.failUnsupported();
        throw new kotlin.KotlinNothingValueException();
    }

    @Override
    public boolean isVisible() {
        return alwaysTrue;
    }

    @Override
    public boolean accepts(EntityEvent event) {
        this.failUnsupported();
        throw new kotlin.KotlinNothingValueException();
    }

    @Override
    public void dispatch(EntityEvent event, CourierContextChain context) {
        // Delegates to dispatchUnsupported, which always throws, so dispatch never completes
        // normally.
        this.dispatchUnsupported(event, context);
    }

    public Void dispatchUnsupported(EntityEvent event, CourierContextChain context) {
        this.failUnsupported();
        throw new kotlin.KotlinNothingValueException();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Any ErrorRootChainNode equals any other, which matches the constant hashCode below.
        if (!(object instanceof ErrorRootChainNode)) {
            return false;
        }
        return true;
    }

    public final Void failUnsupported() {
        throw new IllegalStateException("This should not be called");
    }

    @Override
    public int hashCode() {
        // A constant, so every instance hashes the same, as equals requires.
        return 200372391;
    }

    @Override
    public String toString() {
        return "ErrorRootChainNode";
    }
}
