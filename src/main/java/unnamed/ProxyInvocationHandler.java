/*
 * InvocationHandler that stores a target type, a method cache map, two Lazy values and an
 * interface list. It forwards every proxied call, with these and the proxy, method and arguments,
 * to ProxyDispatch.dispatch and returns that result unchanged. The handler adds no logic of its
 * own, so call behaviour is decided in ProxyDispatch.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

public class ProxyInvocationHandler implements InvocationHandler {
    public final Class targetType;
    public final Map methodCache;
    public final Lazy lazyHandler;
    public final Lazy lazyDefault;
    public final List interfaces;

    public ProxyInvocationHandler(Class targetType, Map methodCache, Lazy lazyHandler, Lazy lazyDefault, List interfaces) {
        this.targetType = targetType;
        this.methodCache = methodCache;
        this.lazyHandler = lazyHandler;
        this.lazyDefault = lazyDefault;
        this.interfaces = interfaces;
    }

    @Override // java.lang.reflect.InvocationHandler
    public Object invoke(Object proxy, Method method, Object[] args) {
        return ProxyDispatch.dispatch(this.targetType, this.methodCache, this.lazyHandler, this.lazyDefault, this.interfaces, proxy, method, args);
    }
}
