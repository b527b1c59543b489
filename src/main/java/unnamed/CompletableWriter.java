/*
 * Turns a collection of models into a single Completable. It passes CompletableUtils.mapAll a
 * function that calls task.write on each model.
 */
package unnamed;

import io.reactivex.Completable;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public abstract class CompletableWriter {
    public static final Completable writeAll(CompletableTask task, Collection models) {
        return CompletableUtils.mapAll(models, new WriteFunction(task));
    }

    // Function reference to CompletableTask.write, applied to each model.
    static final class WriteFunction extends BoundFunctionReference implements Function1 {
        public WriteFunction(CompletableTask task) {
            // Arity 1, bound to task; the name and JVM signature identify CompletableTask.write
            // for reflective inspection.
            super(1, task, CompletableTask.class, "write", "write(Ljava/lang/Object;)Lio/reactivex/Completable;", 0);
        }

        @Override
        public final Completable invoke(Object model) {
            return ((CompletableTask) this.receiver).write(model);
        }
    }
}
