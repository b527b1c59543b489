/*
 * Switches thread-local state for the ThreadContextElement entries of a coroutine context, and
 * later switches it back. updateThreadContext counts those elements, then updates none of them,
 * one directly, or several through a ThreadState. Its return value must be passed to
 * restoreThreadContext afterwards, which undoes the same case.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class ThreadContextUtils {

    public static final SentinelKey noThreadElements = new SentinelKey("NO_THREAD_ELEMENTS");
    public static final Function2 countFold = (state, element) -> countElements(state, (CoroutineContext.Element) element);
    public static final Function2 updateFold = (state, element) -> findThreadElement((ThreadContextElement) state,
            (CoroutineContext.Element) element);
    public static final Function2 restoreFold = (state, element) -> updateThreadLocal((ThreadState) state,
            (CoroutineContext.Element) element);

    /**
     * Used as a fold step: keeps the first ThreadContextElement seen and ignores any later ones.
     */
    public static ThreadContextElement findThreadElement(ThreadContextElement threadElement,
            CoroutineContext.Element element) {
        if (threadElement != null) {
            return threadElement;
        }
        if (element instanceof ThreadContextElement) {
            return (ThreadContextElement) element;
        }
        return null;
    }

    public static final void restoreThreadContext(CoroutineContext context, Object oldState) {
        if (oldState == ThreadContextUtils.noThreadElements) {
            return;
        }
        if (oldState instanceof ThreadState) {
            ((ThreadState) oldState).restore(context);
            return;
        }
        // With exactly one element, folds again to find it and lets it restore from oldState.
        final Object element = context.fold(null, ThreadContextUtils.updateFold);
        element.getClass();
        ((ThreadContextElement) element).restoreThreadContext(context, oldState);
    }

    public static final Object threadElementCount(CoroutineContext context) {
        final Object fold = context.fold(0, ThreadContextUtils.countFold);
        fold.getClass();
        return fold;
    }

    /**
     * Fold step that yields 0 for no elements, the element itself for exactly one, and the count
     * from two upward. Example with elements A and B: 0 becomes A, then A, which is not an Integer
     * and reads as 1, becomes 2.
     */
    public static Object countElements(Object countOrElement, CoroutineContext.Element element) {
        if (element instanceof ThreadContextElement) {
            Integer count = countOrElement instanceof Integer ? (Integer) countOrElement : null;
            int intValue = count != null ? count : 1;
            if (intValue == 0) {
                return element;
            }
            countOrElement = intValue + 1;
        }
        return countOrElement;
    }

    /**
     * Fold step that calls updateThreadContext on each ThreadContextElement and appends the
     * element with its returned value to the ThreadState, for restore to use later.
     */
    public static ThreadState updateThreadLocal(ThreadState state, CoroutineContext.Element element) {
        if (element instanceof ThreadContextElement) {
            ThreadContextElement threadElement = (ThreadContextElement) element;
            state.append(threadElement, threadElement.updateThreadContext(state.context));
        }
        return state;
    }

    public static final Object updateThreadContext(CoroutineContext context, Object oldState) {
        Object count = oldState;
        // A null oldState means no count was passed in, so it is computed here.
        if (count == null) {
            count = ThreadContextUtils.threadElementCount(context);
        }
        // Boxed zero is cached, so the identity check matches a zero count.
        if (count == Integer.valueOf(0)) {
            return ThreadContextUtils.noThreadElements;
        }
        if (count instanceof Integer) {
            return context.fold(new ThreadState(context, ((Number) count).intValue()), ThreadContextUtils.restoreFold);
        }
        count.getClass();
        return ((ThreadContextElement) count).updateThreadContext(context);
    }
}
