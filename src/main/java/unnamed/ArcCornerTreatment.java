/*
 * Builds a corner path as a circular arc: the path is reset at the arc's starting point, then an
 * arc of the given angle is swept from 180 degrees.
 */
package unnamed;

public class ArcCornerTreatment extends CornerStyle {
    public float cornerSizeRatio = -1.0f;

    @Override
    public void buildCornerPath(PathBuilder shapePath, float angle, float interpolation, float radius) {
        shapePath.reset(0.0f, radius * interpolation, 180.0f, 180.0f - angle);
        float diameter = radius * 2.0f * interpolation;
        shapePath.addArc(0.0f, 0.0f, diameter, diameter, 180.0f, angle);
    }
}
