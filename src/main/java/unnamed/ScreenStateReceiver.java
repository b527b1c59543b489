/*
 * Marks the monitor interactive when the user unlocks the device and not interactive when the
 * screen turns off.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ScreenStateReceiver extends BroadcastReceiver {
   public final ScreenMonitor monitor;

   public ScreenStateReceiver(ScreenMonitor monitor, ConstructorMarker marker) {
      this.monitor = monitor;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      // Only USER_PRESENT sets interactive; screen-on alone does not, and every other action is
      // ignored.
      if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
         ScreenMonitor.setInteractive(this.monitor, true);
      } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
         ScreenMonitor.setInteractive(this.monitor, false);
      }

   }
}
