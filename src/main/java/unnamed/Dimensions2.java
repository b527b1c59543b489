/*
 * Keeps only innerLeft and innerTop of the six constructor values; the other four are not stored.
 */
package unnamed;

public final class Dimensions2 {
    public final int innerLeft;
    public final int innerTop;

    public Dimensions2(int left, int top, int innerLeft, int innerTop, int right, int bottom) {
        this.innerLeft = innerLeft;
        this.innerTop = innerTop;
    }
}
