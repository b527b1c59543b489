package unnamed;

import android.content.Context;

/** A no-op DeviceStatusMonitor that always reports a default state. */
public final class NoOpContextHooks implements DeviceStatusMonitor {
  @Override
  public void onAttach(Context context) {}

  @Override
  public void onDetach(Context context) {}

  @Override
  public DeviceState getState() {
    // Builds a new DeviceState on every call. The values never depend on the attached context.
    return new DeviceState(false, 0, false, false, 15, null);
  }
}
