/*
 * Builds the support-tokens settings section: one FeatureGroup holding two text-only rows, the
 * formatted install id and the formatted session id, both styled with SettingsItemSupportTokens.
 */
package unnamed;

import io.reactivex.Maybe;

import kotlin.collections.CollectionsKt;

public final class SupportTokensSource {

    public final DeviceInfo2 sessionIdSource;

    public final NamedItem installIdSource;

    public final ResourceStrings resources;

    public SupportTokensSource(ResourceStrings resources, NamedItem installIdSource,
            DeviceInfo2 sessionIdSource) {
        resources.getClass();
        installIdSource.getClass();
        sessionIdSource.getClass();
        this.resources = resources;
        this.installIdSource = installIdSource;
        this.sessionIdSource = sessionIdSource;
    }

    public Maybe getSupportTokens() {
        // String.valueOf turns a null name or session id into the text "null" rather than failing.
        // Both values are read on each call, so later changes appear the next time the group is
        // built.
        FeatureGroup tokensGroup = new FeatureGroup("151111", "", CollectionsKt.listOf(new SettingsContent[]{new SettingsContent("1511111", null, null, ContentType4.TextOnly, resources.getFormattedString(StringResourceIds9.install_id, String.valueOf(installIdSource.getName())), null, null, null, null, null, null, null, null, false, Integer.valueOf(StyleResourceIds4.SettingsItemSupportTokens), false, false, null, null, 507878, null), new SettingsContent("1511112", null, null, ContentType4.TextOnly, resources.getFormattedString(StringResourceIds9.session_id, String.valueOf(sessionIdSource.getSessionId())), null, null, null, null, null, null, null, null, false, Integer.valueOf(StyleResourceIds4.SettingsItemSupportTokens), false, false, null, null, 507878, null)}), null, 8, null);
        // Maybe.just emits exactly this one group and then completes, never ending empty.
        Maybe maybeFromTokens = Maybe.just(tokensGroup);
        maybeFromTokens.getClass();
        return maybeFromTokens;
    }
}
