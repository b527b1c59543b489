/*
 * Groups lmm subscriptions under the instance lock so they can be cancelled together. a adds a
 * member, b removes a member and cancels it if it was present, and unsubscribe cancels all members
 * once; after that, any new member is cancelled as soon as it arrives. The volatile field b allows
 * lock-free fast paths, and each one is rechecked under the lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class et5 implements lmm {
    /**
     * Created on the first add with capacity 4 and set to null on unsubscribe; because it is a
     * set, adding the same subscription twice keeps one entry.
     */
    public Set a;
    public volatile boolean b;

    public void a(lmm subscription) {
        if (subscription.isUnsubscribed()) {
            return;
        }
        if (!this.b) {
            synchronized (this) {
                if (!b) {
                    if (a == null) {
                        a = new HashSet<lmm>(4);
                    }
                    a.add(subscription);
                    return;
                }
            }
        }
        // Reached only once the group is unsubscribed, so a late member is cancelled at once.
        subscription.unsubscribe();
    }

    public void b(lmm subscription) {
        boolean unsub = false;
        if (!b) {
            synchronized (this) {
                if (b || a == null) {
                    return;
                }
                unsub = a.remove(subscription);
            }
            if (unsub) {
                subscription.unsubscribe();
            }
        }
    }

    @Override
    public boolean isUnsubscribed() {
        return b;
    }

    @Override
    public void unsubscribe() {
        if (!b) {
            Set s;
            synchronized (this) {
                if (b) {
                    return;
                }
                b = true;
                s = a;
                a = null;
            }
            // Members are cancelled only after the lock is released, so their unsubscribe code
            // does not run while other callers wait on this group.
            c(s);
        }
    }

    /**
     * Cancels every member even when earlier ones throw. es stays null if none fail, and the
     * collected list is then passed to sy9.c.
     */
    private static void c(Collection<lmm> subscriptions) {
        if (subscriptions == null) {
            return;
        }
        List<Throwable> es = null;
        for (lmm s : subscriptions) {
            try {
                s.unsubscribe();
            } catch (Throwable e) {
                if (es == null) {
                    es = new ArrayList<>();
                }
                es.add(e);
            }
        }
        sy9.c(es);
    }

}
