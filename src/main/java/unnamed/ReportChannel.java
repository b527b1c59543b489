/*
 * Three report channels, with ordinals 0 for DEFAULT, 1 for CRASH and 2 for TELEMETRY.
 */
package unnamed;

public enum ReportChannel {
   DEFAULT,
   CRASH,
   TELEMETRY
}
