/*
 * Default edge shape: it reports no edge support and draws a straight line along the x axis.
 */
package unnamed;

public class EdgeShape {

    public boolean isEdgeSupported() {
        return false;
    }

    public void getEdgePath(float f, float f2, float f3, PathBuilder shapePath) {
        shapePath.lineTo(f, 0.0f);
    }
}
