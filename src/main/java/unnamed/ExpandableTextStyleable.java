package unnamed;

/** The expandable text view's styleable (R.styleable.ExpandableTextView) under the name its view reads. */
public class ExpandableTextStyleable {
    public static final int[] ExpandableTextView = R.styleable.ExpandableTextView;

    public static final int ExpandableTextView_collapseMaxLines = R.styleable.ExpandableTextView_collapseMaxLines;

    public static final int ExpandableTextView_collapseText = R.styleable.ExpandableTextView_collapseText;

    public static final int ExpandableTextView_expandText = R.styleable.ExpandableTextView_expandText;
}
