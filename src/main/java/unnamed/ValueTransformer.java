/*
 * Maps one input value to a PendingTask, as each implementer defines.
 */
package unnamed;

public interface ValueTransformer {
    PendingTask transform(Object value);

}
