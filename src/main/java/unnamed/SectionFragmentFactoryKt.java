/*
 * Builds an ActivityHolder whose argument Bundle describes one section. The bundle holds the
 * content configuration, the focused component id and the content's id. Video content also stores
 * its layout section. The content must be Identifiable, otherwise Preconditions6.fail is called.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

public abstract class SectionFragmentFactoryKt {

    public static final ActivityHolder createSectionFragment(ComponentContent componentContent,
            PrismContentConfiguration contentConfiguration, String focusedComponentId) {

        Bundle args = new Bundle();
        // Only video content carries a layout section; for other content, that key is simply
        // absent.
        if (componentContent instanceof ComponentContent.VideoContent) {
            args.putParcelable("ARGUMENT_LAYOUT_SECTION",
                    (Parcelable) ((ComponentContent.VideoContent) componentContent).getLayoutSection());
        }

        args.putParcelable("ARGUMENT_PRISM_CONTENT_CONFIGURATION", contentConfiguration);
        args.putString("ARGUMENT_FOCUSED_COMPONENT_ID", focusedComponentId);
        // Non-Identifiable content is rejected after the bundle is partly filled; that bundle is
        // dropped, and null is returned if fail returns normally.
        if ((componentContent instanceof Identifiable) == false) {
            Preconditions6.fail("Cannot be resolved to section data.");
            return null;
        }

        args.putString("ARGUMENT_LAYOUT_SECTION_ID", ((Identifiable) componentContent).getId());
        ActivityHolder fragment = new ActivityHolder();
        fragment.setArguments(args);
        return fragment;
    }
}
