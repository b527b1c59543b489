/*
 * Four access outcomes, ranging from allowing, through undecided, to blocking inaccessible items
 * or blocking everything.
 */
package unnamed;

public enum AccessDecision {
    ALLOW,
    INDECISIVE,
    BLOCK_INACCESSIBLE,
    BLOCK_ALL
}
