/*
 * Sets a view holder's started flag from which keys are present in the parameter map.
 */
package unnamed;

import java.util.Map;

public final class PlayerStateHandler implements MapConsumer {
   @Override
   public final void accept(Object target, Map params) {
      ViewHolder2 holder = (ViewHolder2)target;
      if (params.keySet().contains("start")) {
         holder.setStarted(true);
      }

      // Only the keys matter, not their values. If both start and stop are present, stop is
      // applied second and wins, leaving the holder stopped.
      if (params.keySet().contains("stop")) {
         holder.setStarted(false);
      }

   }
}
