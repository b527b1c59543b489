/*
 * Stateless MVI event with one shared instance in INSTANCE.
 */
package unnamed;

import com.evtetec.mvi.MviEvent;

public final class SingletonFactory implements MviEvent {

    public static final SingletonFactory INSTANCE = new SingletonFactory();
}
