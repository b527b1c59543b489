/*
 * Builds the base item list and, when the module context has an extra and the inherited
 * includeExtra flag is set, appends one ExtraListItem at the end.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ExtendedItemBuilder extends BaseItemBuilder {
    public ExtendedItemBuilder(Context context, String str, boolean z) {
        super(context, str, z);
    }

    public static ExtendedItemBuilder of(String str, Context context, boolean z) {
        // The z argument is ignored, and false is passed to both prepare and the constructor.
        BaseItemBuilder.prepare(context, false);
        return new ExtendedItemBuilder(context, str, false);
    }

    public static ExtendedItemBuilder ofWithFlag(String str, Context context, boolean z, int i) {
        // The int argument is unused, and z goes to both prepare and the constructor.
        BaseItemBuilder.prepare(context, z);
        return new ExtendedItemBuilder(context, str, z);
    }

    @Override // unnamed.BaseItemBuilder
    public final List buildListWithExtra(ModuleContext moduleContext, Context context, ActionSpec actionSpec, SettingsProto settingsProto) {
        if (moduleContext.getExtra() == null || !includeExtra) {
            // Both branches pass null as settingsProto to the base builder, so the given
            // settingsProto is never used.
            return super.buildListWithExtra(moduleContext, context, actionSpec, null);
        }
        int i = moduleContext.getIndex();
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(super.buildListWithExtra(moduleContext, context, actionSpec, null));
        arrayList.add(new ExtraListItem(moduleContext, "", "", actionSpec, i, 24));
        return arrayList;
    }
}
