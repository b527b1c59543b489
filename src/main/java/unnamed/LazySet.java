/*
 * Collects value providers and resolves them into a set of their values on the first get. Until
 * then, add queues providers in pending. get builds resolved once under the lock and drains every
 * queued provider into it; after that, add resolves new providers immediately. Callers receive an
 * unmodifiable view over the live resolved set.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LazySet implements ValueProvider {
    public volatile Set pending;
    public volatile Set resolved = null;

    public LazySet(Collection providers) {
        this.pending = Collections.newSetFromMap(new ConcurrentHashMap());
        this.pending.addAll(providers);
    }

    public static LazySet of(Collection componentProviderList) {
        return new LazySet((Set) componentProviderList);
    }

    public synchronized void add(ValueProvider provider) {
        if (this.resolved == null) {
            this.pending.add(provider);
        } else {
            this.resolved.add(provider.get());
        }
    }

    @Override
    public Set get() {
        if (this.resolved == null) {
            synchronized (this) {
                // The second null check inside the lock stops two racing callers from both
                // draining pending.
                if (this.resolved == null) {
                    this.resolved = Collections.newSetFromMap(new ConcurrentHashMap());
                    drain();
                }
            }
        }
        return Collections.unmodifiableSet(this.resolved);
    }

    public final synchronized void drain() {
        Iterator it = this.pending.iterator();
        while (it.hasNext()) {
            this.resolved.add(((ValueProvider) it.next()).get());
        }
        this.pending = null;
    }
}
