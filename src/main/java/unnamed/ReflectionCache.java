/*
 * Reads two values from an object by invoking its public no-argument methods getType and
 * getAccessor, found by reflection. The Method pair is looked up on the first call and stored in
 * the static cachedAccessors, and later calls reuse it for whatever object they receive. If either
 * method is missing, both slots are null and the invoke methods return null. Anything thrown
 * during invocation is rethrown as is, checked exceptions included.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectionCache {
   public static final ReflectionCache INSTANCE = new ReflectionCache();
   public static MethodPair cachedAccessors;

   /**
    * getMethod finds only public methods, inherited ones included. A missing getAccessor therefore
    * also discards a getType that was found.
    */
   public final MethodPair lookupAccessors(Object obj) {
      Class clazz = obj.getClass();

      MethodPair pair;
      try {
         Method getType = clazz.getMethod("getType");
         Method getAccessor = clazz.getMethod("getAccessor");
         pair = new MethodPair(getType, getAccessor);
      } catch (NoSuchMethodException e) {
         pair = new MethodPair((Method)null, (Method)null);
      }

      return pair;
   }

   /**
    * The first call fixes the pair; the object passed to later calls is used only while nothing is
    * cached.
    */
   public final MethodPair getAccessors(Object obj) {
      MethodPair cached = cachedAccessors;
      MethodPair pair;
      if (cached == null) {
         pair = this.lookupAccessors(obj);
         cachedAccessors = pair;
      } else {
         pair = cached;
      }

      return pair;
   }

   /**
    * Exceptions raised inside the invoked method arrive wrapped in InvocationTargetException and
    * are rethrown in that form. A result that is not a Method fails the cast with
    * ClassCastException.
    */
   public final Method invokeAccessor(Object obj) {
      try {
         obj.getClass();
         Method accessor = this.getAccessors(obj).getAccessor();
         if (accessor == null) {
            return null;
         } else {
            Object result = accessor.invoke(obj);
            return (Method)result;
         }
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public final Class invokeType(Object obj) {
      try {
         obj.getClass();
         Method type = this.getAccessors(obj).getType();
         if (type == null) {
            return null;
         } else {
            Object result = type.invoke(obj);
            return (Class)result;
         }
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   // Rethrows checked reflection exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast to T lets any Throwable leave a method that declares only T. The
      // RuntimeException return type lets callers write throw rethrow(e).
      throw (T) thrown;
   }

   /**
    * Holds the two looked-up methods; either or both may be null.
    */
   public static final class MethodPair {
      public final Method typeMethod;
      public final Method accessorMethod;

      public MethodPair(Method typeMethod, Method accessorMethod) {
         this.typeMethod = typeMethod;
         this.accessorMethod = accessorMethod;
      }

      public final Method getAccessor() {
         return this.accessorMethod;
      }

      public final Method getType() {
         return this.typeMethod;
      }
   }
}
