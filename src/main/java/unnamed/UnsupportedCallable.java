/*
 * Member invoker for declarations that cannot be called: it reports no parameters and no member,
 * and both call and getReturnType throw UnsupportedOperationException.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.lang.reflect.Type;
import java.util.List;

public final class UnsupportedCallable implements MemberInvoker {
    public static final UnsupportedCallable INSTANCE = new UnsupportedCallable();

    @Override
    public boolean isBound() {
        // isBound mirrors isSuspend, which always returns false here.
        return isSuspend();
    }

    @Override
    public List getParameters() {
        return CollectionsKt.emptyList();
    }

    @Override
    public Object call(Object[] args) {
        // A null args array throws NullPointerException before the unsupported error is raised.
        args.getClass();
        unsupported();
        // Never reached, since unsupported always throws; the throw lets the method end without a
        // return value.
        throw new UnreachableException();
    }

    public boolean isSuspend() {
        return false;
    }

    @Override
    public Void getMember() {
        return null;
    }

    public final Void unsupported() {
        throw new UnsupportedOperationException("call/callBy are not supported for this declaration.");
    }

    @Override
    public Type getReturnType() {
        unsupported();
        throw new UnreachableException();
    }
}
