/*
 * Holds a replaceable AdInfo listener. Get and set share the instance lock, so a replacement set
 * on one thread is seen by readers on another.
 */
package unnamed;

public final class ListenerHolder {
    public AdInfo listener;

    public ListenerHolder(DefaultAdInfo adInfoListener) {
        this.listener = adInfoListener;
    }

    public final synchronized AdInfo getListener() {
        return this.listener;
    }

    public final synchronized void setListener(AdInfo adInfoListener) {
        this.listener = adInfoListener;
    }
}
