/*
 * ComparisonChainBuilder that ignores every comparison. Each compare method returns this instance
 * unchanged, so a whole chain stays on it, and size() reports the value fixed at construction.
 */
package unnamed;

import java.util.Comparator;

public final class FixedSizeEmpty extends ComparisonChainBuilder {
    public final int size;

    public FixedSizeEmpty(int size) {
        super(null);
        this.size = size;
    }

    @Override
    public final int size() {
        return this.size;
    }

    /**
     * Neither operand nor the comparator is read, so null arguments are accepted.
     */
    @Override
    public final ComparisonChainBuilder compare(Object left, Object right, Comparator comparator) {
        return this;
    }

    @Override
    public final ComparisonChainBuilder compare(int left, int right) {
        return this;
    }

    @Override
    public final ComparisonChainBuilder compare(long left, long right) {
        return this;
    }

    @Override
    public final ComparisonChainBuilder compareTrueFirst(boolean left, boolean right) {
        return this;
    }

    @Override
    public final ComparisonChainBuilder compareFalseFirst(boolean left, boolean right) {
        return this;
    }
}
