/*
 * Converts vertical-layout responses into Item2 models, keeping only entries that have non-empty
 * text and a value naming a known layout mode; invalid entries are dropped rather than failing the
 * whole list.
 */
package unnamed;

import com.evtetec.api.unison.raw.Vertical;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class VerticalLayoutMapper {
    public static final LayoutMode parseLayoutType(String str) {
        // Only "list" and "grid" are recognised, compared through CaseInsensitiveCompare with its
        // flag set; anything else yields null.
        if (!CaseInsensitiveCompare.matches(str, "list", true)) {
            return CaseInsensitiveCompare.matches(str, "grid", true) ? LayoutMode.GRID : null;
        }
        return LayoutMode.LIST;
    }

    public static final Item2 toLayoutModel(Vertical verticalLayoutResponse) {
        String text = verticalLayoutResponse.getText();
        String value = verticalLayoutResponse.getValue();
        LayoutMode parsedMode = value != null ? parseLayoutType(value) : null;
        if (text == null || text.length() == 0 || parsedMode == null) {
            return null;
        }
        return new Item2(text, parsedMode);
    }

    public static final List toLayoutModels(List responseList) {
        ArrayList result = new ArrayList();
        Iterator iterator = responseList.iterator();
        while (iterator.hasNext()) {
            Item2 layoutModel = toLayoutModel((Vertical) iterator.next());
            if (layoutModel != null) {
                result.add(layoutModel);
            }
        }
        // The surviving entries keep the order of the input list.
        return result;
    }
}
