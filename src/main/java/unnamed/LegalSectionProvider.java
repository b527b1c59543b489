/*
 * Builds the fixed legal settings group, id "12", as a Maybe that already holds its value. The
 * group has seven SettingsContent rows with localized labels and ids from 121 to 129 with gaps.
 * Each row points at a web page, an in-app deep link or a license file.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import io.reactivex.Maybe;

import java.util.List;

public final class LegalSectionProvider {
    /**
     * Source of every localized label and of the license screen title.
     */
    public final ResourceStrings resources;

    public LegalSectionProvider(ResourceStrings resources) {
        resources.getClass();
        this.resources = resources;
    }

    public Maybe getLegalSection() {
        String title = this.resources.getString(StringResources9.legal_title);
        ContentType4 webLink = ContentType4.WebLink;
        String termsLabel = this.resources.getString(StringResources9.legal_terms_of_use);
        // Each row passes its id, content type, label, optional title and target string. The other
        // arguments stay null or false, and the constant before the final null is the same for
        // every web and navigation row.
        SettingsContent terms = new SettingsContent("121", null, null, webLink, termsLabel, null, "https://terms.example", null, null, null, null, null, null, false, null, false, false, null, null, 458662, null);
        String privacyLabel = this.resources.getString(StringResources9.legal_privacy_policy);
        SettingsContent privacy = new SettingsContent("122", null, null, webLink, privacyLabel, null, "https://privacy.example/en/", null, null, null, null, null, null, false, null, false, false, null, null, 458662, null);
        String adChoicesLabel = this.resources.getString(StringResources15.ad_choices);
        SettingsContent adChoices = new SettingsContent("123", null, null, webLink, adChoicesLabel, null, "https://privacycenter.example/privacy-controls/online-tracking-and-advertising/", null, null, null, null, null, null, false, null, false, false, null, null, 458662, null);
        ContentType4 navigation = ContentType4.Navigation;
        String doNotSellLabel = this.resources.getString(StringResources9.legal_do_not_sell_my_info);
        // Unlike the web rows, this row is a Navigation item whose target is an in-app deep link
        // rather than a web page.
        SettingsContent doNotSell = new SettingsContent("126", null, null, navigation, doNotSellLabel, null, "newsapp://privacySettings", null, null, null, null, null, null, false, null, false, false, null, null, 458662, null);
        String stateRightsLabel = this.resources.getString(StringResources9.legal_us_state_privacy_rights);
        SettingsContent stateRights = new SettingsContent("127", null, null, webLink, stateRightsLabel, null, "https://privacy.example/en/current-privacy-policy/your-us-state-privacy-rights/", null, null, null, null, null, null, false, null, false, false, null, null, 458662, null);
        String nielsenLabel = this.resources.getString(StringResources15.nielsen_measurement);
        SettingsContent nielsen = new SettingsContent("128", null, null, webLink, nielsenLabel, null, "https://priv-policy.imrworldwide.com/priv/mobile/us/en/optout.html?rnd=1645546015795", null, null, null, null, null, null, false, null, false, false, null, null, 458662, null);
        ContentType4 softwareLicense = ContentType4.SoftwareLicense;
        String licensesLabel = this.resources.getString(StringResources9.legal_software_licenses);
        String licensesTitle = this.resources.getString(StringResources9.software_licenses_activity_title);
        // The license row is the only one with a title, its target is a file name rather than a
        // URL, and its constant differs from the other rows.
        SettingsContent licenses = new SettingsContent("129", null, null, softwareLicense, licensesLabel, licensesTitle, "artifacts.json", null, null, null, null, null, null, false, null, false, false, null, null, 458630, null);
        // List order sets the order in which rows appear in the group.
        List items = CollectionsKt.listOf(new SettingsContent[]{terms, privacy, adChoices, doNotSell, stateRights, nielsen, licenses});
        // Maybe.just emits the group immediately and completes, so subscribers never see an empty
        // result.
        Maybe section = Maybe.just(new FeatureGroup("12", title, items, null, 8, null));
        section.getClass();
        return section;
    }
}
