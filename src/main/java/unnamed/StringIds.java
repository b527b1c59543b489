package unnamed;

public abstract class StringIds {
    /**
     * A generated Android resource id; it must match the app's resource table.
     */
    public static int mtrl_badge_content_description = 2131820567;
}
