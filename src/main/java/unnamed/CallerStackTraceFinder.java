package unnamed;

public final class CallerStackTraceFinder {

  // Locates a stack frame relative to the logger class name.
  public final StackTraceElement getCaller() {
      Exception e = new Exception();
      return StackTraces.findFrame(e, CallSiteLogger.class.getSimpleName());
  }
}
