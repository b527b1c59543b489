/*
 * Holds one shared ClassId built from the experimental Continuation class name, exposed through a
 * static getter.
 */
package unnamed;

public abstract class CoroutineClassNames {

    public static final ClassId experimentalContinuation = new ClassId("kotlin.coroutines.experimental.Continuation");

    public static final ClassId getExperimentalContinuation() {
        return experimentalContinuation;
    }
}
