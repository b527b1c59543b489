/*
 * Builds the main-thread coroutine dispatcher on Android by wrapping the main Looper in a
 * HandlerDispatcher. The list passed to invoke is never read.
 */
package unnamed;

import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class AndroidMainDispatcherFactory implements ReflectiveMethod {
    @Override
    public String getName() {
        return "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used";
    }

    @Override
    public int getArgumentCount() {
        return 1073741823;
    }

    @Override
    public MainDispatcherBase invoke(List mainDispatchers) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MainDispatcherBase dispatcher;
        Looper mainLooper = Looper.getMainLooper();
        // Without a main Looper, CommandRecord.fail is called with a message, and null is returned
        // if that call comes back.
        if (mainLooper != null) {
            dispatcher = new HandlerDispatcher(MainDispatchers.asHandler(mainLooper, true), null, 2, null);
        } else {
            CommandRecord.fail("The main looper is not available");
            dispatcher = null;
        }
        return dispatcher;
    }
}
