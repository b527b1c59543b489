package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

public abstract class RxMaybeSources {

    /**
     * Invokes the given function with the element and returns its result as a source.
     */
    public static MaybeSource flatMapSource(Function1 condition, Object element) {
        return (MaybeSource) condition.invoke(element);
    }

    /**
     * Takes an element [T] and turns a condition b into a [Maybe]; if the
     * condition is true, the [Maybe] will contain the element.
     */
    public static MaybeSource flatMapSingle(Function1 condition, final Object element) {
        Single<Boolean> single = (Single<Boolean>) condition.invoke(element);
        Function1 function = value -> maybeOf(element, (Boolean) value);
        Single maybeSingle = single;
        return maybeSingle.flatMapMaybe(value -> invokeMaybe(function, value));
    }

    /**
     * Makes items of a [Maybe] [T] conditional on them matching a predicate.
     */
    public static final Maybe flatMapMaybe(Maybe maybe, Function1 condition) {
        Function1 mapper = element -> flatMapSingle(condition, element);
        Maybe flatMapped = maybe.u(element -> flatMapSource(mapper, element));
        return flatMapped;
    }

    /**
     * Returns an [Maybe], that holds an element if [condition] is true,
     * it's empty otherwise.
     */
    public static final MaybeSource maybeOf(Object element, Boolean condition) {
        if (condition.booleanValue()) {
            return Maybe.just(element);
        } else {
            return Maybe.empty();
        }
    }

    public static final MaybeSource invokeMaybe(Function1 function, Object value) {
        return (MaybeSource) function.invoke(value);
    }

}
