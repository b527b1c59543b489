/*
 * Builds a ConfigInput from an argument Bundle, requiring the ARGUMENT_ID parcelable and reading
 * the focused component id and title as strings that may be null.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

public abstract class ArgumentsParser {
    public static final ConfigInput parseArguments(Bundle bundle) {
        bundle.getClass();
        // API 33 and later use the typed getParcelable overload; older versions use the untyped
        // one, and the value is cast below.
        Object idValue = Build.VERSION.SDK_INT >= 33 ? bundle.getParcelable("ARGUMENT_ID", SearchNavKey.class) : bundle.getParcelable("ARGUMENT_ID");
        if (idValue != null) {
            SearchNavKey searchNavKey = (SearchNavKey) idValue;
            String focusedComponentId = bundle.getString("ARGUMENT_FOCUSED_COMPONENT_ID");
            String title = bundle.getString("ARGUMENT_TITLE");
            return new ConfigInput(searchNavKey, focusedComponentId, title);
        }
        // The null return is reached only if fail returns normally.
        ArgumentErrors.fail("Missing required value for key: ARGUMENT_ID");
        return null;
    }
}
