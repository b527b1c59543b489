/*
 * Builds and caches reflection objects for Java classes: class wrappers, declaration containers
 * and KType values. Four CacheFactory caches are keyed by class. parameterizedType uses the
 * nullable or non-null cache for types without arguments, and otherwise a per-class
 * ConcurrentHashMap keyed by the argument list and nullability. Types are built through kClassOf,
 * so they reuse the cached class wrapper. createKClass and createClassReference return a new
 * object on every call.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KType;

/**
 * Cached reflection lookups and type creation for Java classes.
 */

public abstract class KTypeFactoryKt {
	/**
	 * Cache of class wrappers per Java class. It is read by kClassOf, and therefore by every type
	 * creation here.
	 */
	public static final ServiceLocator2 classCache = CacheFactory.create(ClassDescriptorFunction.instance);

	public static final KType createNonNullType(Class javaClass) {
		javaClass.getClass();
		// Builds with an empty argument list and false as the third argument. createNullableType
		// differs only by passing true, the same slot parameterizedType fills with
		// isMarkedNullable.
		return TypeBuilder.createType(KTypeFactoryKt.kClassOf(javaClass), CollectionsKt.emptyList(), false, CollectionsKt.emptyList());
	}

	public static final ConcurrentHashMap createConcurrentCache(Class javaClass) {
		javaClass.getClass();
		// Returns a new empty map on every call; the class is only checked for null.
		return new ConcurrentHashMap();
	}

	public static final KType createNullableType(Class javaClass) {
		javaClass.getClass();
		return TypeBuilder.createType(KTypeFactoryKt.kClassOf(javaClass), CollectionsKt.emptyList(), true, CollectionsKt.emptyList());
	}

	public static final ReflectedClass createKClass(Class javaClass) {
		javaClass.getClass();
		// Creates a new wrapper on every call; kClassOf returns the cached one instead.
		return new ReflectedClass(javaClass);
	}

	public static final ClassReference createClassReference(Class javaClass) {
		javaClass.getClass();
		return new ClassReference(javaClass);
	}

	public static ReflectedClass getKClass(Class thisRef) {
		return KTypeFactoryKt.createKClass(thisRef);
	}

	public static ClassReference getClassReference(Class thisRef) {
		return KTypeFactoryKt.createClassReference(thisRef);
	}

	public static final ServiceLocator2 declarationContainerCache = CacheFactory.create(DeclarationContainerFunction.INSTANCE);

	public static final ServiceLocator2 nonNullTypeCache = CacheFactory.create(NonNullTypeFunction.INSTANCE);

	public static final ServiceLocator2 nullableTypeCache = CacheFactory.create(NullableTypeFunction.INSTANCE);

	public static KType typeOf(Class thisRef) {
		return KTypeFactoryKt.createNonNullType(thisRef);
	}

	public static KType nullableTypeOf(Class thisRef) {
		return KTypeFactoryKt.createNullableType(thisRef);
	}

	public static ConcurrentHashMap newCache(Class thisRef) {
		return KTypeFactoryKt.createConcurrentCache(thisRef);
	}

	public static final ServiceLocator2 parameterizedTypeCache = CacheFactory.create(ClassMapper.INSTANCE);

	/**
	 * Returns the cached type of the class with the given arguments and nullability.
	 */
	public static final KType parameterizedType(Class javaClass, List arguments, boolean isMarkedNullable) {
		javaClass.getClass();
		arguments.getClass();
		// An empty argument list goes to the per-class caches; for example,
		// parameterizedType(String.class, emptyList, true) reads nullableTypeCache. A non-empty
		// list goes to the keyed map.
		if (arguments.isEmpty()) {
			if (isMarkedNullable) {
				return (KType) nullableTypeCache.get(javaClass);
			} else {
				return (KType) nonNullTypeCache.get(javaClass);
			}
		} else {
			return KTypeFactoryKt.cachedParameterizedType(javaClass, arguments, isMarkedNullable);
		}
	}

	public static final KType cachedParameterizedType(Class javaClass, List arguments, boolean isMarkedNullable) {
		// parameterizedTypeCache gives one map per class. The key pairs the argument list with
		// nullability, so the same arguments with true and with false are stored as separate
		// entries.
		ConcurrentHashMap cache = (ConcurrentHashMap) parameterizedTypeCache.get(javaClass);
		Pair key = PairFactory.create(arguments, isMarkedNullable);
		Object cached = cache.get(key);
		if (cached == null) {
			KType kType = TypeBuilder.createType(kClassOf(javaClass), arguments, isMarkedNullable, CollectionsKt.emptyList());
			// If two threads build the same type at once, putIfAbsent keeps whichever was stored
			// first, and both return it. Each key therefore ends up with a single shared instance
			// in the map.
			cached = cache.putIfAbsent(key, kType);
			if (cached == null) {
				cached = kType;
			}
		}
		cached.getClass();
		return (KType) cached;
	}

	public static final ReflectedClass kClassOf(Class javaClass) {
		javaClass.getClass();
		Object kClass = classCache.get(javaClass);
		// Throws NullPointerException if the cache yields null for the class.
		kClass.getClass();
		return (ReflectedClass) kClass;
	}

	public static final KDeclarationContainer declarationContainerOf(Class javaClass) {
		javaClass.getClass();
		return (KDeclarationContainer) declarationContainerCache.get(javaClass);
	}
}
