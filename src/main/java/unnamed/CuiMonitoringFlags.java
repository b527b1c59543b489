package unnamed;

// Flags supporting CUI monitoring.
public abstract class CuiMonitoringFlags {
  // Sampling rate of CUI sessions.
  public static final FlagValue  cuiSessionSampleRate = FlagValue.ofDouble("gads:cui_monitoring_session_sample_rate", 0.03);

  // Overall CUI monitoring kill-switch.
  public static final FlagValue cuiMonitoringEnabled = FlagValue.ofBoolean("gads:cui_monitoring_enabled", true);

  // V2 monitoring kill-switch.
  public static final FlagValue  cuiMonitoringV2Enabled = FlagValue.ofBoolean("gads:cui_monitoring_v2_enabled", true);

  // V3 monitoring kill-switch.
  public static final FlagValue  cuiMonitoringV3Enabled = FlagValue.ofBoolean("gads:cui_monitoring_v3_enabled", true);

  // V4 monitoring kill-switch.
  public static final FlagValue  cuiMonitoringV4Enabled = FlagValue.ofBoolean("gads:cui_monitoring_v4_enabled", true);
}
