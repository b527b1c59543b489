/*
 * Callback contract that receives a report event together with a message string.
 */
package unnamed;

public interface Reporter2 {
  void report(ReportEvent event, String message);
}
