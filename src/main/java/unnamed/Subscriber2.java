/*
 * Listener interface with one callback that receives each ListenerEvent.
 */
package unnamed;

public interface Subscriber2 extends BaseListener {

    void onEvent(ListenerEvent event);

}
