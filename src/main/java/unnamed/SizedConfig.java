/*
 * Holds a surface handle after checking that the width and height are positive.
 */
package unnamed;

public final class SizedConfig {
    public final SurfaceHandle surface;

    public SizedConfig(SurfaceHandle surface, int width, int height, float density, long timestampMs, ExtraConfig extraConfig) {
        super();
        // Each check passes its condition to Assertions2.checkArgument with a message naming the
        // bad value, such as "width must be positive, but is: 0".
        Assertions2.checkArgument(width > 0, new StringBuilder("width must be positive, but is: ").append(width).toString());
        Assertions2.checkArgument(height > 0, new StringBuilder("height must be positive, but is: ").append(height).toString());
        this.surface = surface;
    }
}
