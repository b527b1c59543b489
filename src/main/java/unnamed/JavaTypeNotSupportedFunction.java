/*
 * Zero-argument Kotlin function reference to KTypeReflectionUtils.javaTypeNotSupported, shared
 * through INSTANCE. Invoking it calls that helper and then throws UnsupportedTypeException, so it
 * never returns normally.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class JavaTypeNotSupportedFunction extends FunctionReferenceImpl implements Function0 {
   public static final JavaTypeNotSupportedFunction INSTANCE = new JavaTypeNotSupportedFunction();

   public JavaTypeNotSupportedFunction() {
      super(0, KTypeReflectionUtils.class, "javaTypeNotSupported", "javaTypeNotSupported()Ljava/lang/Void;", 1);
   }

   @Override
   public final Void invoke() {
      KTypeReflectionUtils.access$javaTypeNotSupported();
      throw new UnsupportedTypeException();
   }
}
