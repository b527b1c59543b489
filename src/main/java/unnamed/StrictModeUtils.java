/*
 * Extends the current StrictMode VM policy through PolicyBuilderUtils when PlatformChecks allows
 * it. It returns the policy that was in force before, which can be passed to
 * StrictMode.setVmPolicy to undo the change.
 */
package unnamed;

import android.os.StrictMode;

public abstract class StrictModeUtils {
  public static StrictMode.VmPolicy applyVmPolicy() {
    StrictMode.VmPolicy originalPolicy = StrictMode.getVmPolicy();
    if (PlatformChecks.isSupported()) {
      // The builder starts from the current policy rather than from an empty one.
      StrictMode.VmPolicy.Builder vmPolicyBuilder = new StrictMode.VmPolicy.Builder(originalPolicy);
      StrictMode.VmPolicy.Builder policyBuilder = PolicyBuilderUtils.configure(vmPolicyBuilder);
      StrictMode.setVmPolicy(policyBuilder.build());
    }
    return originalPolicy;
  }
}
