/*
 * Source element whose config is always NamedItem.DEFAULT; it null-checks and keeps an
 * AttributeSource, and prints as the source followed by its attribute key set.
 */
package unnamed;

public final class ConfigLogger implements SourceElement {
    public final AttributeSource source;

    public ConfigLogger(final AttributeSource attributeSource) {
        attributeSource.getClass();
        this.source = attributeSource;
    }

    @Override
    public NamedItem getConfig() {
        return NamedItem.DEFAULT;
    }

    @Override
    public String toString() {
        return String.valueOf(this.source) + ": " + this.source.getAttributes().keySet();
    }
}
