/*
 * An Observable operator that forwards only the items for which ErrorPredicate.test returns true,
 * built on a base observer that supports operator fusion. In normal mode onNext tests each item.
 * In fused mode the filtering moves into poll, which drains the upstream queue qd until it finds a
 * passing item or the queue is empty.
 */
package unnamed;

import io.reactivex.ObservableSource;

public final class FilterObservable extends BaseObservable {
    public final ErrorPredicate predicate;
    
    public FilterObservable(ObservableSource source, ErrorPredicate predicate) {
        super(source);
        this.predicate = predicate;
    }
    
    @Override
    public void subscribeActual(DownstreamObserver observer) {
        source.subscribe(new FilterObservable.FilterObserver(observer, predicate));
    }
    
    public static final class FilterObserver extends FuseableObserverBase {
        public final ErrorPredicate predicate;
        
        public FilterObserver(DownstreamObserver actual, ErrorPredicate predicate) {
            super(actual);
            this.predicate = predicate;
        }
        
        @Override
        public void onNext(Object t) {
            if (sourceMode == 0) {
                boolean b;
                try {
                    // An exception from the predicate is handed to fail and the item is dropped.
                    // The return stops any further handling of that item.
                    b = predicate.test(t);
                } catch (Throwable ex) {
                    fail(ex);
                    return;
                }
                
                if (b) {
                    downstream.onNext(t);
                }
            } else {
                // In fused mode the item is not passed here. Downstream receives null and takes
                // values through poll, which applies the predicate.
                downstream.onNext(null);
            }
        }
        
        @Override
        public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }
        
        @Override
        public Object poll() {
            for (;;) {
                Object v = qd.poll();
                // Rejected items are skipped by looping, and a null, meaning the queue is empty,
                // is returned as is. A predicate exception here propagates to the caller of poll
                // instead of going to fail.
                if (v == null || predicate.test(v)) {
                    return v;
                }
            }
        }
    }
}
