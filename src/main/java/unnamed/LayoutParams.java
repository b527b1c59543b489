/*
 * Holds no fields; its constructor takes six values and stores none of them.
 */
package unnamed;

public final class LayoutParams {
    public LayoutParams(int i, int i2, int i3, boolean z, boolean z2, int i4) {
    }
}
