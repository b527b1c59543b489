/*
 * An iterator over a ListIterator whose transform maps each value through mapper.function.
 */
package unnamed;

import java.util.ListIterator;

public final class TransformingIterator extends IteratorBase {

    public final FunctionHolder mapper;

    public TransformingIterator(FunctionHolder function, ListIterator listIterator) {
        super(listIterator);
        this.mapper = function;
    }

    @Override
    public final Object transform(Object input) {
        return this.mapper.function.apply(input);
    }
}
