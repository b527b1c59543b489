package unnamed;

/** The pinwheel custom view's styleable (R.styleable.PinwheelCustomView) under the name its view reads. */
public class PinwheelStyleable {
    public static final int[] PinwheelCustomView = R.styleable.PinwheelCustomView;

    public static final int PinwheelCustomView_inflateLayout = R.styleable.PinwheelCustomView_inflateLayout;
}
