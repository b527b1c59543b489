/*
 * Stateless RxJava helpers, each a single enum constant so every call returns the same instance: a
 * Callable that creates a new NoSuchElementException, and Functions that wrap a SingleSource as an
 * Observable or as a FlowableStream.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

public abstract class RxFunctions {
    public static Callable noSuchElementSupplier() {
        return NoSuchElementSupplier.INSTANCE;
    }

    public static Function singleToFlowable() {
        return ToFlowableFunction.INSTANCE;
    }

    public static Function singleToObservable() {
        return ToObservableFunction.INSTANCE;
    }

    public enum NoSuchElementSupplier implements Callable {
        INSTANCE;

        @Override
        public NoSuchElementException call() throws Exception {
            return new NoSuchElementException();
        }
    }

    public enum ToObservableFunction implements Function {
        INSTANCE;

        @Override
        public Object apply(Object obj) throws Exception {
            return apply((SingleSource) obj);
        }

        public Observable apply(SingleSource source) {
            return new SingleToObservable(source);
        }
    }

    public enum ToFlowableFunction implements Function {
        INSTANCE;

        @Override
        public Object apply(Object obj) throws Exception {
            return apply((SingleSource) obj);
        }

        public FlowableStream apply(SingleSource source) {
            return new SingleToFlowable(source);
        }
    }
}
