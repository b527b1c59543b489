/*
 * Holder that pairs a name with an attribute map and reports empty strings as its title and
 * subtitle.
 */
package unnamed;

import java.util.Map;

public class AttributeBag implements AttributeSource {
    public final Map attributes;
    public final String name;

    public AttributeBag(String str, Map map) {
        this.name = str;
        // The map reference is stored as given, so later changes made by the caller show through
        // getAttributes.
        this.attributes = map;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    public String getName() {
        return this.name;
    }

    public Map getAttributes() {
        return this.attributes;
    }
}
