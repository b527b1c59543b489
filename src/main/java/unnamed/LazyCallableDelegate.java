/*
 * PropertyReference that forwards every member to a second PropertyReference built by the supplied
 * function. The delegate is made on first use through LazyFactory.lazy in PUBLICATION mode and
 * then kept. The function's cost therefore falls on whichever member is called first. equals,
 * hashCode and toString forward as well, so the wrapper looks like its delegate.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;
import kotlin.reflect.KVisibility;

public abstract class LazyCallableDelegate implements PropertyReference {
    public final Lazy reflectionDelegate;

    public LazyCallableDelegate(Function0 function) {
        // A null function fails here, at construction, rather than on first use.
        function.getClass();
        this.reflectionDelegate = LazyFactory.lazy(ThreadSafetyMode.PUBLICATION, function);
    }

    @Override
    public Object call(Object... args) {
        args.getClass();
        // Arrays.copyOf hands the delegate a fresh array, so it cannot write into the caller's
        // arguments.
        return this.getDelegate2().call(Arrays.copyOf(args, args.length));
    }

    @Override
    public Object callBy(Map args) {
        args.getClass();
        return this.getDelegate2().callBy(args);
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the delegate, not this wrapper, with obj; hashCode below also uses the
        // delegate, so the two stay consistent.
        return ObjectEquality.areEqual(this.getDelegate2(), obj);
    }

    @Override
    public List getAnnotations() {
        return this.getDelegate2().getAnnotations();
    }

    @Override
    public String getName() {
        return this.getDelegate2().getName();
    }

    @Override
    public List getParameters() {
        return this.getDelegate2().getParameters();
    }

    @Override
    public KType getReturnType() {
        return this.getDelegate2().getReturnType();
    }

    @Override
    public List getTypeParameters() {
        return this.getDelegate2().getTypeParameters();
    }

    @Override
    public KVisibility getVisibility() {
        return this.getDelegate2().getVisibility();
    }

    public final PropertyReference getDelegate2() {
        // The first call here runs the function; a result that is not a PropertyReference throws
        // ClassCastException.
        return (PropertyReference) this.reflectionDelegate.getValue();
    }

    @Override
    public int hashCode() {
        return this.getDelegate2().hashCode();
    }

    @Override
    public boolean isAbstract() {
        return this.getDelegate2().isAbstract();
    }

    @Override
    public boolean isConst() {
        return this.getDelegate2().isConst();
    }

    @Override
    public boolean isFinal() {
        return this.getDelegate2().isFinal();
    }

    @Override
    public boolean isLateinit() {
        return this.getDelegate2().isLateinit();
    }

    @Override
    public boolean isOpen() {
        return this.getDelegate2().isOpen();
    }

    @Override
    public boolean isSuspend() {
        return this.getDelegate2().isSuspend();
    }

    @Override
    public String toString() {
        return this.getDelegate2().toString();
    }
}
