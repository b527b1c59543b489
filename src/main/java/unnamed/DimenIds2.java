package unnamed;

/** Dimension resources of the player's seek bar (ExpandableTravelSeekBar), read from R.dimen. */
public final class DimenIds2 {
    public static int seek_bar_stroke_width_offset = R.dimen.seek_bar_stroke_width_offset;
}
