/*
 * Constant expression that holds a boxed float. Its type resolves to the float type of the
 * header's built-ins, and toString renders it in source-like form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FloatConstantExpr extends ConstantExpr {
   public FloatConstantExpr(float value) {
      super(Float.valueOf(value));
   }

   @Override
   public ClassDescriptor resolveType(Header2 header) {
      Intrinsics.checkNotNullParameter(header, "header");
      ClassDescriptor type = header.getBuiltIns().getFloatType();
      Intrinsics.checkNotNull(type);
      return type;
   }

   @Override
   public String toString() {
      // For example, 1.5f prints as "1.5.toFloat()".
      return "" + ((Number)getValue()).floatValue() + ".toFloat()";
   }
}
