/*
 * Walks a double array in order, with index starting at zero.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DoubleArrayIterator extends DoubleIteratorBase {
    public int index;
    public final double[] values;

    public DoubleArrayIterator(double[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
        this.values = values;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.index < this.values.length;
    }

    @Override // unnamed.DoubleIteratorBase
    public double nextDouble() {
        try {
            double[] values = this.values;
            int index = this.index;
            this.index = index + 1;
            return values[index];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment so a failed call leaves index at values.length; for example,
            // length 2 stays at 2. It then reports through ThrowHelper3.throwNoSuchElement instead
            // of the array exception.
            this.index--;
            ThrowHelper3.throwNoSuchElement(e.getMessage());
            return 0.0d;
        }
    }
}
