/*
 * Immutable value describing how a buffer handles overflow: a capacity, a callback run at the
 * threshold, a callback given each dropped item, and a mitigation strategy. Equality and hashing
 * cover all four fields, so two configs built from the same capacity, callback objects and
 * strategy are interchangeable as map keys.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BackpressureConfig {
    public final int capacity;
    public final Function0 onThresholdReached;
    public final Function1 onItemDropped;
    public final MitigationStrategy backpressureMitigation;

    public BackpressureConfig(int capacity, Function0 onThresholdReached, Function1 onItemDropped, MitigationStrategy backpressureMitigation) {
        this.capacity = capacity;
        this.onThresholdReached = onThresholdReached;
        this.onItemDropped = onItemDropped;
        this.backpressureMitigation = backpressureMitigation;
    }

    public final MitigationStrategy getBackpressureMitigation() {
        return this.backpressureMitigation;
    }

    public final int getCapacity() {
        return this.capacity;
    }

    public final Function1 getOnItemDropped() {
        return this.onItemDropped;
    }

    public final Function0 getOnThresholdReached() {
        return this.onThresholdReached;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BackpressureConfig)) return false;
        BackpressureConfig that = (BackpressureConfig) other;

        if (this.capacity != that.capacity) return false;
        // Callbacks compare through ObjectEquality.isEqual, so lambdas match only when their
        // equals says so, usually only the same instance.
        if (!ObjectEquality.isEqual(this.onThresholdReached, that.onThresholdReached)) return false;
        if (!ObjectEquality.isEqual(this.onItemDropped, that.onItemDropped)) return false;
        // The strategy is compared by reference, not with equals.
        return this.backpressureMitigation == that.backpressureMitigation;
    }

    public int hashCode() {
        // Standard 31-multiplier combination in field order; it calls hashCode on each callback
        // and the strategy directly, so it expects them to be non-null. For example, capacity 10
        // starts the result at 10, then 10 * 31 plus the threshold callback's hash, and so on.
        int result = Integer.hashCode(this.capacity);
        result = result * 31 + this.onThresholdReached.hashCode();
        result = result * 31 + this.onItemDropped.hashCode();
        return result * 31 + this.backpressureMitigation.hashCode();
    }

    public String toString() {
        return "BackPressureStrategy(capacity=" + this.capacity + ", onThresholdReached=" + this.onThresholdReached + ", onItemDropped=" + this.onItemDropped + ", backpressureMitigation=" + this.backpressureMitigation + ')';
    }
}
