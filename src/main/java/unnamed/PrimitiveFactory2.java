/*
 * Base class for factories that turn key input and parameters into a primitive, holding the
 * wrapper and the primitive class they were built with.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class PrimitiveFactory2 {
   public final ByteHolder wrapper;
   public final Class primitiveClass;

   public PrimitiveFactory2(ByteHolder wrapper, Class primitiveClass, FactoryToken token) {
      this.wrapper = wrapper;
      this.primitiveClass = primitiveClass;
   }

   public static PrimitiveFactory2 create(PrimitiveFunction function, ByteHolder wrapper, Class primitiveClass) {
      // The static create returns a FunctionPrimitiveFactory that carries the given function.
      return new FunctionPrimitiveFactory(wrapper, primitiveClass, function);
   }

   public final ByteHolder getWrapper() {
      return this.wrapper;
   }

   public final Class getPrimitiveClass() {
      return this.primitiveClass;
   }

   public abstract EmptyMarkerThree getPrimitive(KeyInput key, KeyParameters parameters) throws GeneralSecurityException;
}
