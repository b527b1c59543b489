/*
 * Mutable pair of a title and a LabelContent with public fields; the getters return whatever was
 * last assigned, null included.
 */
package unnamed;

public class LabeledValue {
    public LabelContent content;
    public String title;

    public LabeledValue(final String title, final LabelContent content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return this.title;
    }

    public LabelContent getContent() {
        return this.content;
    }
}
