/*
 * Computes two class-name strings and a caller stack frame once, at class initialization, and
 * keeps them in static fields. Each name comes from a canonical-name lookup that runs inside a try
 * block, so a thrown error is wrapped through ResultUtils.createFailure instead of propagating.
 */
package unnamed;

public abstract class CoroutineDebugNames {
   public static final StackTraceElement creationStackTrace = (new CallerStackTraceFinder()).getCaller();
   public static final String baseContinuationClassName;
   public static final String stackTraceRecoveryClassName;

   static {
      Object baseName;
      try {
         Result.a companion = Result.b;
         baseName = Result.b(BaseContinuation.class.getCanonicalName());
      } catch (Throwable e) {
         Result.a companion = Result.b;
         baseName = Result.b(ResultUtils.createFailure(e));
      }

      // When Result.e returns non-null for the wrapped lookup, the hard-coded name is used;
      // otherwise the wrapped value is cast to String.
      baseContinuationClassName = (String)(Result.e(baseName) != null ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl" : baseName);

      Object recoveryName;
      try {
         recoveryName = Result.b(CoroutineDebugNames.class.getCanonicalName());
      } catch (Throwable e) {
         Result.a companion = Result.b;
         recoveryName = Result.b(ResultUtils.createFailure(e));
      }

      stackTraceRecoveryClassName = (String)(Result.e(recoveryName) != null ? "kotlinx.coroutines.internal.StackTraceRecoveryKt" : recoveryName);
   }

   /**
    * Returns the given throwable unchanged.
    */
   public static final Throwable unwrapException(Throwable throwable) {
      return throwable;
   }
}
