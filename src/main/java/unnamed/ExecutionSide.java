/*
 * Two-value enum that marks client-side versus server-side execution.
 */
package unnamed;

public enum ExecutionSide {
   CLIENT_SIDE,
   SERVER_SIDE
}
