/*
 * Immutable holder of one option's id, title and description, exposed both as public final fields
 * and as getters returning the same values.
 */
package unnamed;

/** One choice of a settings item of type Options. */
public final class OptionData {
    public final String id;
    public final String title;
    public final String description;

    public OptionData(String id, String title, String description) {
        this.id = id;
        this.title = title;
        this.description = description;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }
}
