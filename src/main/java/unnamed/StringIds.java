package unnamed;

/** The ids of StringResources15 under the name its callers use, and one of another table. */
public abstract class StringIds extends StringResources15 {
    /**
     * A generated Android resource id; it must match the app's resource table.
     */
    public static int mtrl_badge_content_description = 2131820567;
}
