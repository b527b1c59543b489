/*
 * Runs a static method through the inherited method field, parses the string it returns, and
 * stores the two parsed parts on the shared target. Both setters run inside one lock on target.
 * Code that also synchronizes on target therefore never sees the primary value updated without the
 * secondary.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveSetupTask extends BaseReflectiveCall {
   public ReflectiveSetupTask(ModuleContext moduleContext, String nonSensitiveDataItemType, String sensitiveDataItemType, ActionSpec clientActionSpec, int timeout, int interimTaskSlot) {
      super(moduleContext, "", "", clientActionSpec, timeout, 51);
   }

   @Override
   public final void execute() throws IllegalAccessException, InvocationTargetException {
      synchronized(target) {
         // A null receiver means the method is invoked as static. Any exception it throws arrives
         // wrapped in InvocationTargetException.
         String raw = (String)this.method.invoke((Object)null);
         ParsedValues parsed = new ParsedValues(raw);
         target.setPrimaryValue(parsed.primary);
         target.setSecondaryValue(parsed.secondary);
      }
   }
}
