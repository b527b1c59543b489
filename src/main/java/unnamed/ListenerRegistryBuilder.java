/*
 * Fluent builder that collects listeners into fourteen sets by kind, plus one optional error
 * handler, and in build passes itself to the AdUnitId constructor. Each add method wraps the
 * listener and its Executor in a ListenerExecutorPair, puts the pair in the matching set and
 * returns this so that calls can chain. The static getters return the builder's own field objects
 * directly, so a set obtained through them is the same set that the add methods fill. Nothing here
 * checks the listener or executor arguments.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ListenerRegistryBuilder {
    /**
     * Every set is created empty along with the builder, so the getters never return null. HashSet
     * keeps no order, so listeners of one kind are not held in the order they were added.
     */
    public final Set pendingListeners = new HashSet();
    public final Set signInListeners = new HashSet();
    public final Set successListeners = new HashSet();
    public final Set completeListeners = new HashSet();
    public final Set progressListeners = new HashSet();
    public final Set canceledListeners = new HashSet();
    public final Set errorListeners = new HashSet();
    public final Set timeoutListeners = new HashSet();
    public final Set failureListeners = new HashSet();
    public final Set registeredListeners = new HashSet();
    public final Set dismissListeners = new HashSet();
    public final Set cancelListeners = new HashSet();
    public final Set resultListeners = new HashSet();
    public final Set stateListeners = new HashSet();
    /**
     * Stays null unless setErrorHandler is called, and passing null sets it back to null.
     */
    public ErrorHandler2 errorHandler = null;

    public final ListenerRegistryBuilder setErrorHandler(ErrorHandler2 errorHandler) {
        this.errorHandler = errorHandler;
        return this;
    }

    public final ListenerRegistryBuilder addSignInListener(SignInListener listener, Executor executor) {
        // The set is a HashSet, so whether adding an equal pair again keeps only one entry depends
        // on ListenerExecutorPair's equals and hashCode.
        this.signInListeners.add(new ListenerExecutorPair(listener, executor));
        return this;
    }

    public final ListenerRegistryBuilder addResultListener(ResultListener9 listener, Executor executor) {
        this.resultListeners.add(new ListenerExecutorPair(listener, executor));
        return this;
    }

    public final ListenerRegistryBuilder addCompleteListener(LifecycleCallbacks2 listener, Executor executor) {
        this.completeListeners.add(new ListenerExecutorPair(listener, executor));
        return this;
    }

    public final ListenerRegistryBuilder addTimeoutListener(Action5 listener, Executor executor) {
        this.timeoutListeners.add(new ListenerExecutorPair(listener, executor));
        return this;
    }

    /**
     * addCancelListener and addCanceledListener fill two separate sets, cancelListeners and
     * canceledListeners.
     */
    public final ListenerRegistryBuilder addCancelListener(CancelListener2 listener, Executor executor) {
        this.cancelListeners.add(new ListenerExecutorPair(listener, executor));
        return this;
    }

    public final ListenerRegistryBuilder addDismissListener(DismissListener listener, Executor executor) {
        this.dismissListeners.add(new ListenerExecutorPair(listener, executor));
        return this;
    }

    public final ListenerRegistryBuilder addProgressListener(ErrorReporter3 listener, Executor executor) {
        this.progressListeners.add(new ListenerExecutorPair(listener, executor));
        return this;
    }

    public final ListenerRegistryBuilder addStateListener(StateListener2 listener, Executor executor) {
        this.stateListeners.add(new ListenerExecutorPair(listener, executor));
        return this;
    }

    public final ListenerRegistryBuilder addSuccessListener(SuccessListener2 listener, Executor executor) {
        this.successListeners.add(new ListenerExecutorPair(listener, executor));
        return this;
    }

    public final ListenerRegistryBuilder addCanceledListener(Resettable listener, Executor executor) {
        this.canceledListeners.add(new ListenerExecutorPair(listener, executor));
        return this;
    }

    public final ListenerRegistryBuilder addFailureListener(ResultListener7 listener, Executor executor) {
        this.failureListeners.add(new ListenerExecutorPair(listener, executor));
        return this;
    }

    public final ListenerRegistryBuilder addErrorListener(ErrorListener listener, Executor executor) {
        this.errorListeners.add(new ListenerExecutorPair(listener, executor));
        return this;
    }

    /**
     * build passes this builder to AdUnitId with a null second argument; what AdUnitId takes from
     * the builder is decided in that class.
     */
    public final AdUnitId build() {
        return new AdUnitId(this, null);
    }

    /**
     * These accessors return the field values themselves, so any change made through a returned
     * set shows up in the builder.
     */
    public static Set getErrorListeners(ListenerRegistryBuilder m) {
        return m.errorListeners;
    }

    public static Set getStateListeners(ListenerRegistryBuilder m) {
        return m.stateListeners;
    }

    public static Set getResultListeners(ListenerRegistryBuilder m) {
        return m.resultListeners;
    }

    public static Set getSignInListeners(ListenerRegistryBuilder m) {
        return m.signInListeners;
    }

    public static Set getDismissListeners(ListenerRegistryBuilder m) {
        return m.dismissListeners;
    }

    public static Set getCompleteListeners(ListenerRegistryBuilder m) {
        return m.completeListeners;
    }

    /**
     * Returns null when no handler was set.
     */
    public static ErrorHandler2 getErrorHandler(ListenerRegistryBuilder m) {
        return m.errorHandler;
    }

    public static Set getSuccessListeners(ListenerRegistryBuilder m) {
        return m.successListeners;
    }

    public static Set getFailureListeners(ListenerRegistryBuilder m) {
        return m.failureListeners;
    }

    public static Set getCancelListeners(ListenerRegistryBuilder m) {
        return m.cancelListeners;
    }

    public static Set getCanceledListeners(ListenerRegistryBuilder m) {
        return m.canceledListeners;
    }

    public static Set getProgressListeners(ListenerRegistryBuilder m) {
        return m.progressListeners;
    }

    public static Set getTimeoutListeners(ListenerRegistryBuilder m) {
        return m.timeoutListeners;
    }

    /**
     * The pending and registered sets have no add method in this class; their getters are the only
     * access this class gives to them.
     */
    public static Set getPendingListeners(ListenerRegistryBuilder m) {
        return m.pendingListeners;
    }

    public static Set getRegisteredListeners(ListenerRegistryBuilder m) {
        return m.registeredListeners;
    }
}
