/*
 * Function1 bound to an AtomicReference receiver. Its invoke stores the given
 * DatadogLogger.Configuration in that reference and returns Unit, and DatadogLogger uses it to
 * publish its loaded configuration.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfigurationSetter extends BoundFunctionReference implements Function1 {
   public ConfigurationSetter(Object receiver) {
      super(1, receiver, AtomicReference.class, "set", "set(Ljava/lang/Object;)V", 0);
   }

   public final void setValue(DatadogLogger.Configuration value) {
      ((AtomicReference)this.receiver).set(value);
   }

   @Override
   public Object invoke(Object value) {
      this.setValue((DatadogLogger.Configuration)value);
      return Unit.INSTANCE;
   }
}
