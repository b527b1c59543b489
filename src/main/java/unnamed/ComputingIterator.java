/*
 * Produces elements lazily from the subclass's computeNext, holding at most one element ahead in
 * nextValue. hasNext calls computeNext only in the NOT_READY state; next hands out the held value
 * and returns to NOT_READY. computeNext signals exhaustion by returning endOfData(), which
 * switches the state to DONE.
 */
package unnamed;

/**
 * A base iterator whose {@link #hasNext()} and {@link #next()} delegate to {@link #computeNext()}.
 */
public abstract class ComputingIterator extends BaseIterator {

    public Object nextValue;
    public State2 state = State2.NOT_READY;

    public abstract Object computeNext();

    public final Object endOfData() {
        state = State2.DONE;
        return null;
    }

    @Override
    public final boolean hasNext() {
        Guards.checkState(state != State2.FAILED);
        switch (state) {
            case DONE:
                return false;
            case READY:
                return true;
            default:
                return tryToComputeNext();
        }
    }

    public final boolean tryToComputeNext() {
        // FAILED is set before computeNext runs, so if it throws, the state stays FAILED and every
        // later hasNext fails checkState.
        state = State2.FAILED;
        nextValue = computeNext();
        if (state != State2.DONE) {
            state = State2.READY;
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            NoSuchElementThrower.throwNoSuchElement();
            return null;
        }
        state = State2.NOT_READY;
        Object result = nextValue;
        nextValue = null;
        return NullableCasts.uncheckedCast(result);
    }

    public enum State2 {

        READY,

        NOT_READY,

        DONE,

        FAILED,
    }
}
