/*
 * Abstract base with only a public no-argument constructor and no state.
 */
package unnamed;

public abstract class EmptyBase5 {
    public EmptyBase5() {
    }
}
