/*
 * Keeps a lazily built set of observers and a countdown of remaining items that several threads
 * may share. The static atomicHelper is picked once at class load: field updaters on h and i when
 * they can be created, otherwise a helper that locks on the tracker, with the failure logged at
 * SEVERE. getOrCreateObservers builds a candidate set, lets the subclass fill it through
 * populateObservers and installs it only if h is still null, so racing callers all get the same
 * set. decrementRemaining counts i down through the same helper.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;

public abstract class AbstractObserverTracker extends StateBase.Trusted {
    public static abstract class AtomicHelper {
        /**
         * Sets h to update only if h currently holds the very reference expect; nothing is
         * returned, so callers reread h to see who won.
         */
        public abstract void compareAndSetObservers(AbstractObserverTracker tracker, Set expect, Set update);

        /**
         * Lowers i by one and returns the new value, so a caller can tell when it reaches zero.
         */
        public abstract int decrementRemaining(AbstractObserverTracker tracker);
    }

    public static final class SafeAtomicHelper extends AtomicHelper {
        public final AtomicIntegerFieldUpdater integerUpdater;

        public final AtomicReferenceFieldUpdater referenceUpdater;

        public SafeAtomicHelper(AtomicReferenceFieldUpdater referenceUpdater, AtomicIntegerFieldUpdater integerUpdater) {
            this.referenceUpdater = referenceUpdater;
            this.integerUpdater = integerUpdater;
        }

        @Override
        public void compareAndSetObservers(AbstractObserverTracker tracker, Set expect, Set update) {
            this.referenceUpdater.compareAndSet(tracker, expect, update);
        }

        @Override
        public int decrementRemaining(AbstractObserverTracker tracker) {
            return this.integerUpdater.decrementAndGet(tracker);
        }
    }

    public static final class SynchronizedAtomicHelper extends AtomicHelper {
        @Override
        public void compareAndSetObservers(AbstractObserverTracker tracker, Set expect, Set update) {
            synchronized(tracker) {
                // Reference comparison, matching the identity check a field updater's
                // compareAndSet makes.
                if(AbstractObserverTracker.getObservers(tracker) == expect) {
                    AbstractObserverTracker.setObservers(tracker, update);
                }
            }
        }

        @Override
        public int decrementRemaining(AbstractObserverTracker tracker) {
            synchronized(tracker) {
                // decrementAndGetRemaining is a plain read and write, so holding the tracker lock
                // is what makes it one step against other decrements here.
                return AbstractObserverTracker.decrementAndGetRemaining(tracker);
            }
        }
    }

    public static final ClassLogger logger = new ClassLogger(AbstractObserverTracker.class);
    public static final AtomicHelper atomicHelper;
    /**
     * Observer set, null until the first getOrCreateObservers call and again after clearObservers.
     */
    public volatile Set h;
    /**
     * Remaining count, set by the constructor; starting at 3, three decrements return 2, 1 and 0.
     */
    public volatile int i;

    static {
        Throwable failure = null;
        AtomicHelper helper;
        try {
            // Creating an updater can throw, for example when no field of the named type and name
            // exists or reflection is refused, which selects the locking helper.
            helper = new SafeAtomicHelper(AtomicReferenceFieldUpdater.newUpdater(AbstractObserverTracker.class, Set.class, "h"), AtomicIntegerFieldUpdater.newUpdater(AbstractObserverTracker.class, "i"));
        }
        catch(Throwable throwable) {
            // Field updaters are unavailable; fall back to synchronized updates.
            helper = new SynchronizedAtomicHelper();
            failure = throwable;
        }
        atomicHelper = helper;
        if(failure != null) {
            logger.getLogger().log(Level.SEVERE, "SafeAtomicHelper is broken!", failure);
        }
    }

    public AbstractObserverTracker(int remaining) {
        this.h = null;
        this.i = remaining;
    }

    public static Set getObservers(AbstractObserverTracker tracker) {
        return tracker.h;
    }

    public static Set setObservers(AbstractObserverTracker tracker, Set observers) {
        tracker.h = observers;
        return observers;
    }

    /**
     * Not atomic alone; it is called from SynchronizedAtomicHelper while holding the tracker lock.
     */
    public static int decrementAndGetRemaining(AbstractObserverTracker tracker) {
        int remaining = tracker.i - 1;
        tracker.i = remaining;
        return remaining;
    }

    public final void clearObservers() {
        this.h = null;
    }

    public final int decrementRemaining() {
        return AbstractObserverTracker.atomicHelper.decrementRemaining(this);
    }

    /**
     * Fills a fresh set; when threads race it can run more than once, and only one filled set is
     * kept.
     */
    public abstract void populateObservers(Set observers);

    public final Set getOrCreateObservers() {
        Object observers = this.h;
        if(observers == null) {
            observers = SetFactory.create();
            this.populateObservers(((Set)observers));
            // If another thread installed a set first, this candidate is dropped.
            AbstractObserverTracker.atomicHelper.compareAndSetObservers(this, null, ((Set)observers));
            // Rereading h returns the winning set; if clearObservers ran in between, h is null and
            // requireNonNull throws.
            observers = this.h;
            Objects.requireNonNull(observers);
        }
        return (Set)observers;
    }
}
