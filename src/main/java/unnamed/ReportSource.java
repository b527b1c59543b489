/*
 * Fixed set of eight constants in declaration order, with ordinals running from 0 for NETWORK to 7
 * for REPORT.
 */
package unnamed;

public enum ReportSource {
  NETWORK,
  SOURCE,
  CONSOLE,
  LOGGER,
  AGENT,
  WEBVIEW,
  CUSTOM,
  REPORT
}
