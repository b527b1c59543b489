/*
 * Iterates an int progression from first by step and stops on the value equal to last. It expects
 * last to be reachable from first in whole steps.
 */
package unnamed;

public final class IntProgressionIterator extends IntCursor {
    public final int step;
    public final int end;
    public boolean hasNextValue;
    public int nextValue;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean hasNext = true;
        // A zero step takes the else branch, so it is checked like a descending progression.
        if (step > 0) {
            if (first > last) {
                hasNext = false;
            }
        } else {
            if (first < last) {
                hasNext = false;
            }
        }
        this.hasNextValue = hasNext;
        // When empty, nextValue is set to last, so the first nextInt sees the end with
        // hasNextValue false and throws.
        this.nextValue = !hasNext ? last : first;
    }

    @Override
    public int nextInt() {
        int value = this.nextValue;
        // For example, first 1, last 5, step 2 gives 1, then 3, then 5; reaching 5 clears
        // hasNextValue so that 5 is returned once.
        if (value == this.end) {
            if (!this.hasNextValue) {
                IteratorErrors.throwNoSuchElement();
                return 0;
            }
            this.hasNextValue = false;
        } else {
            this.nextValue += this.step;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return this.hasNextValue;
    }
}
