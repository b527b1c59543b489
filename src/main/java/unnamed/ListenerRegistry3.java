/*
 * Contract for registering a Listener; the nested Listener type declares no methods.
 */
package unnamed;

public interface ListenerRegistry3 {
    void register(Listener onNext);

    interface Listener {
    }
}
