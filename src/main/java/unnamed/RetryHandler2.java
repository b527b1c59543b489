/*
 * Error listener that sends exceptions and failing results to a BundleSink. handleError reports
 * every exception and returns true. handleResult returns true only for a failure that the filter
 * does not match, after sending a report built from the result's code, message and details.
 */
package unnamed;

public class RetryHandler2 implements ErrorListener2 {
  public final Filter4 filter;
  public final BundleSink reporter;

  public RetryHandler2(Filter4 filter, BundleSink reporter) {
    this.filter = filter;
    this.reporter = reporter;
  }

  @Override
  public boolean handleError(Exception exception) {
    reporter.report(exception);
    return true;
  }

  @Override
  public boolean handleResult(Result3 result) {
    // A failure that the filter matches is treated like success: nothing is sent and false is
    // returned.
    if (result.isFailure() && !filter.matches(result)) {
      reporter.send(ErrorReportBuilder.create()
          .withCode(result.getCode())
          .withMessage(result.getMessage())
          .withDetails(result.getDetails())
          .build());
      return true;
    }

    return false;
  }
}
