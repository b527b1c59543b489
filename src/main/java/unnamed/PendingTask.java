/*
 * Abstract asynchronous task contract. Every listener registration method returns the task, so
 * calls can be chained. Each listener kind has an overload that takes an Executor, and all kinds
 * except success listeners also have one without it. Queries cover completion, success,
 * cancellation, the result and the exception.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class PendingTask {
   public abstract PendingTask addOnSuccessListener(Executor executor, TaskCallback listener);

   public abstract PendingTask addOnFailureListener(FailureHandler listener);

   public abstract PendingTask addOnFailureListener(Executor executor, FailureHandler listener);

   public abstract PendingTask addOnCanceledListener(FailureListener listener);

   public abstract PendingTask addOnCanceledListener(Executor executor, FailureListener listener);

   public abstract PendingTask addOnCompleteListener(SuccessListener listener);

   public abstract PendingTask addOnCompleteListener(Executor executor, SuccessListener listener);

   public abstract PendingTask addOnProgressListener(ProgressListener listener);

   public abstract PendingTask addOnProgressListener(Executor executor, ProgressListener listener);

   public abstract PendingTask addOnPausedListener(ProgressListener listener);

   public abstract PendingTask addOnPausedListener(Executor executor, ProgressListener listener);

   public abstract Exception getException();

   public abstract Object getResult();

   /**
    * Variant of getResult that also receives a Class argument.
    */
   public abstract Object getResultAs(Class type);

   public abstract boolean isComplete();

   public abstract boolean isSuccessful();

   public abstract boolean isCanceled();

   /**
    * Stopped listeners take a ValueTransformer, unlike the other listener kinds.
    */
   public abstract PendingTask addOnStoppedListener(ValueTransformer listener);

   public abstract PendingTask addOnStoppedListener(Executor executor, ValueTransformer listener);
}
