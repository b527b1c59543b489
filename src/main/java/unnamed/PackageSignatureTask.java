/*
 * Task that stores, in its result builder, the Base64 form of a string produced by a reflected
 * static method for the app's package. The strings are kept in a process-wide cache keyed by
 * package name. Once a package's string is stored, later tasks skip the reflected call and only
 * encode the cached value, even when several tasks run concurrently.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicReference;

public final class PackageSignatureTask extends BaseTask {
    public final Context context;

    public static final KeyedReferenceCache SIGNATURE_CACHE;

    static {
        SIGNATURE_CACHE = new KeyedReferenceCache();
    }

    public PackageSignatureTask(TaskContext taskContext, String clsName, String methodName, TaskState state, int taskId, int unusedId, Context context) {
        super(taskContext, "gL88T2vBvJS+jBemUvhPpVS5IeaU7cU4wFVgyT6PJl7pFldWXOd3mZxVZlQUSll5", "bObXLZFRWAdU6+me08AeNX2ciqxi45ddv3QSqAplzos=", state, taskId, 29);
        this.context = context;
    }

    @Override  // unnamed.BaseTask
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        // Sets "E" first, so if the reflected call throws, the result keeps "E".
        this.resultBuilder.setValue("E");

        Context context = this.context;
        AtomicReference ref = PackageSignatureTask.SIGNATURE_CACHE.getOrCreateReference(context.getPackageName());
        // Double-checked locking on the per-package reference. The unlocked read skips the lock
        // once a value is set, and the second check under the lock stops two threads that both saw
        // null from both making the call.
        if(ref.get() == null) {
            synchronized(ref) {
                if(ref.get() == null) {
                    // Invoked with a null receiver, so the reflected method must be static; it
                    // takes the context, and its result must be a String.
                    Object sigStringA = BaseTask.reflectedMethod.invoke(null, this.context);
                    ref.set(((String)sigStringA));
                }
            }
        }

        // This is null only if the reflected method returned null, in which case getBytes throws
        // NullPointerException.
        String signature = (String)ref.get();
        // Writes under the result builder's lock, matching any other code that synchronizes on the
        // same builder.
        synchronized(this.resultBuilder) {
            this.resultBuilder.setValue(Base64Utils2.encodeBase64(signature.getBytes(), true));
        }
    }
}
