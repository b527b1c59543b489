/*
 * Builds a main-thread dispatcher once, at class load, on an asynchronous Handler obtained by
 * reflection on Handler.createAsync. Any throwable is caught and wrapped instead of escaping the
 * static initializer, and mainDispatcher then holds either the dispatcher or null depending on
 * Result.g. createDispatcher wraps any other handler under a given name.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class MainDispatchers {

  private static volatile Choreographer choreographer;

  public static final HandlerDispatcherBase mainDispatcher;

  static {
    Object result;
    try {
      Result.a resultFactory = Result.b;
      // Always asks for the async variant, which uses reflection and fails with
      // NoSuchMethodException where Handler has no createAsync.
      Handler handler = createHandler(Looper.getMainLooper(), true);
      HandlerDispatcherBase mainDispatcher = new HandlerDispatcher(handler, null, 2, null);
      result = Result.b(mainDispatcher);
    } catch (Throwable e) {
      Result.a f = Result.b;
      result = Result.b(ResultUtils.createFailure(e));
    }
    mainDispatcher = (HandlerDispatcherBase) (Result.g(result)
        ? null
        : result);
  }

  public static final Handler createHandler(Looper looper, boolean async)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    if (!async) {
      return new Handler(looper);
    }
    Method method = Handler.class.getDeclaredMethod("createAsync", new Class[]{Looper.class});
    // A static method, so the receiver is null; a null result is turned into a
    // NullPointerException instead of a null Handler.
    Object invoke = method.invoke(null, looper);
    if (invoke != null) {
      return (Handler) invoke;
    } else {
      throw new NullPointerException("null cannot be cast to non-null type android.os.Handler");
    }
  }

  public static final HandlerDispatcherBase createDispatcher(Handler handler, String name) {

    HandlerDispatcherBase dispatcher = new HandlerDispatcher(handler, name);
    return dispatcher;
  }
}
