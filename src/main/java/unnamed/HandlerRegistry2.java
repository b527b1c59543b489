/*
 * Maps string keys to ValueHandlers and applies the matching handler to a value; a key without a
 * handler passes the value through unchanged.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class HandlerRegistry2 implements Converter2 {
   public Map handlers = new HashMap<>();

   @Override
   public Object applyHandler(String key, Object value) {
      ValueHandler handler = (ValueHandler)this.handlers.get(key);
      if (handler == null) {
         return value;
      }

      return handler.handle(value);
   }

   public void register(String key, ValueHandler handler) {
      // Registering the same key again replaces the earlier handler.
      this.handlers.put(key, handler);
   }
}
