/*
 * Filter operator for an Rx-style stream. lift wraps the downstream subscriber in a
 * FilterSubscriber that passes on only values the predicate accepts. Each rejected value is made
 * up for by requesting one more item upstream. A predicate failure unsubscribes and becomes one
 * onError carrying the value. The done flag keeps a second error from reaching the child.
 */
package unnamed;

public final class OperatorFilter implements RxObservable.Operator {
    public final Predicate predicate;

    public OperatorFilter(Predicate predicate) {
        this.predicate = predicate;
    }

    public Subscriber2 lift(Subscriber2 child) {
        FilterSubscriber parent = new FilterSubscriber(child, predicate);
        // Adds the parent to the child, tying the filter's subscription to the downstream
        // subscriber.
        child.add(parent);
        return parent;
    }

    public static final class FilterSubscriber extends Subscriber2 {

        public final Subscriber2 child;
        public final Predicate predicate;

        public boolean done;

        public FilterSubscriber(Subscriber2 child, Predicate predicate) {
            this.child = child;
            this.predicate = predicate;
            // Starts with no demand of its own; demand comes from the child through the producer
            // shared in setProducer.
            request(0);
        }

        @Override
        public void onNext(Object t) {
            boolean result;
            try {
                // A non-Boolean result throws ClassCastException and a null result throws
                // NullPointerException on unboxing; both are caught below like any predicate
                // failure.
                result = (Boolean) predicate.call(t);
            } catch (Throwable e) {
                // If throwIfFatal rethrows, the unsubscribe and onError below are skipped.
                ErrorHandler.throwIfFatal(e);
                unsubscribe();
                // Goes through this class's onError, so done is set and the child gets a single
                // error.
                onError(ValueErrors.attachValue(e, t));
                return;
            }

            // Example: the child requests 3 and the second value is rejected; request(1) pulls a
            // fourth value, so the child still receives 3.
            if (result) {
                child.onNext(t);
            } else {
                // Expected as it's normal behaviour that Predicate won't always respond with true
                request(1);
            }
        }

        @Override
        public void onError(Throwable e) {
            // After an error, any later error goes to the global ErrorHooks instead of the child.
            if (done) {
                ErrorHooks.onError(e);
                return;
            }

            done = true;
            child.onError(e);
        }

        @Override
        public void onCompleted() {
            // Only an earlier error suppresses completion; completing leaves done unset.
            if (done) {
                return;
            }

            child.onCompleted();
        }

        @Override
        public void setProducer(final Producer p) {
            // Sent both ways: super so this subscriber's own request calls reach the producer, and
            // the child so downstream requests go straight upstream.
            super.setProducer(p);
            child.setProducer(p);
        }
    }

    @Override
    public Object call(Object observer) {
        return lift((Subscriber2) observer);
    }
}
