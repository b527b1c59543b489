/*
 * Exception for a task that is completed a second time, built by createFromTask from the already
 * completed task so the message tells how it first finished.
 */
package unnamed;

public final class DuplicateTaskCompletionException extends IllegalStateException {
   public DuplicateTaskCompletionException(String message, Throwable cause) {
      super(message, cause);
   }

   public static IllegalStateException createFromTask(PendingTask task) {
      // Called on a task that has not finished, it returns a plain IllegalStateException instead
      // of this type.
      if (!task.isComplete()) {
         return new IllegalStateException("DuplicateTaskCompletionException can only be created from completed Task.");
      } else {
         Exception exception = task.getException();
         String outcome;
         // Failure is checked before success, so a task carrying an exception always reports
         // "failure".
         if (exception != null) {
            outcome = "failure";
         } else if (task.isSuccessful()) {
            outcome = String.valueOf(task.getResult());
            int length = outcome.length();
            // The capacity adds 7 for "result ". A result of 42 becomes "result 42" and the
            // message "Complete with: result 42".
            StringBuilder builder = new StringBuilder(length + 7);
            builder.append("result ");
            builder.append(outcome);
            outcome = builder.toString();
         } else if (task.isCanceled()) {
            outcome = "cancellation";
         } else {
            outcome = "unknown issue";
         }

         // The outcome is never empty on these paths, so the concat branch is the one taken; the
         // task's exception, null unless it failed, becomes the cause.
         return new DuplicateTaskCompletionException(String.valueOf(outcome).length() != 0 ? "Complete with: ".concat(String.valueOf(outcome)) : new String("Complete with: "), exception);
      }
   }
}
