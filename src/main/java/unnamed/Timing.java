/*
 * Timing choices whose ordinals follow declaration order, with IMMEDIATE at 0.
 */
package unnamed;

public enum Timing {
    IMMEDIATE,
    BOUNDARY,
    END
}
