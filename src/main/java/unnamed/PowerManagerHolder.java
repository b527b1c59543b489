/*
 * Looks up the PowerManager system service once, through the application context, and keeps it in
 * a final field.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public final class PowerManagerHolder {

  public final PowerManager powerManager;

  public PowerManagerHolder(Context context) {
    powerManager =
        (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
  }
}
