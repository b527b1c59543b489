/*
 * Immutable pair of a Compose Shape and a button style, with value equality, hashing and a
 * readable toString. copyDefaults is the default-argument form of copy: bits in the mask choose
 * which arguments are replaced by the style's existing values.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;

public final class PlayerStyle {
    public final Shape shape;
    public final AbcPlayerButtonStyle button;
    
    public PlayerStyle(Shape shape, AbcPlayerButtonStyle button) {
        this.shape = shape;
        this.button = button;
        return;
    }
    
    /**
     * Bit 1 keeps style.shape and bit 2 keeps style.button. For example, mask 1 keeps the shape
     * and takes the given button, while mask 3 yields a copy equal to style. marker is not read.
     */
    public static PlayerStyle copyDefaults(PlayerStyle style, Shape shape, AbcPlayerButtonStyle button, int mask, Object marker) {
        if ((mask & 1) != 0) {
            shape = style.shape;
        }
        if ((mask & 2) != 0) {
            button = style.button;
        }
        return style.copy(shape, button);
    }
    
    public final PlayerStyle copy(Shape shape, AbcPlayerButtonStyle button) {
        return new PlayerStyle(shape, button);
    }
    
    public final AbcPlayerButtonStyle getButton() {
        return this.button;
    }
    
    public final Shape getShape() {
        return this.shape;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PlayerStyle)) {
                return false;
            }
            else if (!ObjectEquality.equal(this.shape, ((PlayerStyle) other).shape)) {
                return false;
            }
            else {
                if (!ObjectEquality.equal(this.button, ((PlayerStyle) other).button)) {
                    return false;
                }
            }
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Both fields are dereferenced here, so neither may be null when hashing. For example,
        // hashes 2 and 5 combine to 2 * 31 + 5 = 67.
        return (this.shape.hashCode() * 31) + this.button.hashCode();
    }
    
    @Override
    public String toString() {
        return "AbcPlayerStyle(shape=" + this.shape + ", button=" + this.button + ")";
    }
}
