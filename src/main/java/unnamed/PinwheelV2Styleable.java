package unnamed;

/** The same styleable as PinwheelStyleable, under the name the v2 view reads. */
public class PinwheelV2Styleable extends PinwheelStyleable {
}
