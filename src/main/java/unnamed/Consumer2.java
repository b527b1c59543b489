package unnamed;

/**
 * Takes one value; ListenerRegistry hands each registered listener to it (EventDispatchTask).
 */
public interface Consumer2 {

    void accept(Object obj);
}
