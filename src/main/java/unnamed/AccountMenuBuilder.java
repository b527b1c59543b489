/*
 * Builds the account section of the settings menu as a Maybe. It takes the first identity state
 * from the AuthClient, reads its profile and turns that profile into a FeatureGroup. A logged-in
 * profile gets three rows: the email, a manage-account deeplink and a sign-out row. Any other
 * profile gets a single login/register deeplink row. Every row and section has a fixed id, and
 * titles come from ResourceStrings.
 */
package unnamed;

import com.evtetec.identity.core.IdentityState;
import com.evtetec.identity.oneid.OneIdProfile;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

public final class AccountMenuBuilder {
    public final AuthClient identityRepository;
    public final ResourceStrings resources;

    public AccountMenuBuilder(AuthClient identityRepository, ResourceStrings resources) {
        this.identityRepository = identityRepository;
        this.resources = resources;
    }

    /**
     * Chains profileStateMaybe into lambda$4 through flatMap, so the menu is built only after the
     * first state has been read; if the state stream completes without emitting, the result is
     * empty.
     */
    public Maybe buildMenuForState() {
        Maybe stateMaybe = this.profileStateMaybe();
        Function1 transform = profile -> buildMenuForState$lambda$4(this, (OneIdProfile) profile);
        Maybe result = stateMaybe.flatMap(value -> buildMenuForState$lambda$5(transform, value));
        return result;
    }

    public final Maybe profileStateMaybe() {
        // firstElement keeps only the first emitted state, so the menu reflects the state at
        // subscription time and later login or logout changes do not rebuild it.
        Maybe state = this.identityRepository.state().firstElement();
        Function1 transform = value -> profileStateMaybe$lambda$0((IdentityState) value);
        Maybe<OneIdProfile> result = state.map(value -> profileStateMaybe$lambda$1(transform, value));
        return result;
    }

    public final SettingsContent loginItem() {
        String string = this.resources.getString(StringResourceIds_70.account_login);
        String string2 = this.resources.getString(StringResourceIds_70.account_register);
        SettingsContent contentTextOnly = new SettingsContent("164", null, null, ContentType4.Deeplink, string, string2, "account://loginAndRegister", null, null, null, null, null, null, false, null, false, false, null, null, 524166, null);
        return contentTextOnly;
    }

    public final SettingsContent profileItem(OneIdProfile oneIdProfile) {
        ContentType4 TEXT_ONLY = ContentType4.TextOnly;
        String email = oneIdProfile.getEmail();
        // Profile row "161" shows the account email as left-aligned TextOnly content with no link.
        SettingsContent contentTextOnly = new SettingsContent("161", null, null, TEXT_ONLY, email, null, null, null, null, null, null, "left", null, false, null, false, false, null, null, 522214, null);
        return contentTextOnly;
    }

    public final SettingsContent signOutItem() {
        String string = this.resources.getString(StringResourceIds_70.account_sign_out);
        ContentType4 authentication = ContentType4.Authentication;
        // Sign-out row "165" uses the Authentication type with a centered title.
        SettingsContent contentTextOnly = new SettingsContent("165", null, null, authentication, string, null, null, null, null, null, null, "center", null, false, null, false, false, null, null, 522214, null);
        return contentTextOnly;
    }

    public final SettingsContent manageAccountItem() {
        String string = this.resources.getString(StringResourceIds_70.account_manage);
        SettingsContent contentTextOnly = new SettingsContent("162", null, null, ContentType4.Deeplink, string, null, "account://manageAccount", null, null, null, null, null, null, false, null, false, false, null, null, 524198, null);
        return contentTextOnly;
    }

    public final FeatureGroup emptySection() {
        // Section with id "-1", empty title and no item list.
        FeatureGroup featureGroup = new FeatureGroup("-1", "", null, null, 12, null);
        return featureGroup;
    }

    public final FeatureGroup createSection(List list) {
        String string = this.resources.getString(StringResourceIds_70.account_title);
        // Wraps the given rows under the account title with section id "16".
        FeatureGroup featureGroup = new FeatureGroup("16", string, list, null, 8, null);
        return featureGroup;
    }

    public static OneIdProfile profileStateMaybe$lambda$0(IdentityState observable) {
        // A null profile would make the surrounding RxJava map signal an error, because mappers
        // there may not return null.
        Object profile = observable.getProfile();
        return (OneIdProfile) profile;
    }

    public static OneIdProfile profileStateMaybe$lambda$1(Function1 transform, Object object) {
        return (OneIdProfile) transform.invoke(object);
    }

    public static MaybeSource buildMenuForState$lambda$4(AccountMenuBuilder this$0, OneIdProfile profile) {
        MaybeSource source;
        // Maybe.just wraps the chosen section, so the flatMap in buildMenuForState emits exactly
        // one section for each profile it receives.
        source = Maybe.just(profile.getLoggedIn() ? this$0.createSection(CollectionsKt.listOf(new SettingsContent[]{this$0.profileItem(profile), this$0.manageAccountItem(), this$0.signOutItem()})) : !profile.getLoggedIn() ? this$0.createSection(CollectionsKt.listOf(this$0.loginItem())) : this$0.emptySection());
        return source;
    }

    public static MaybeSource buildMenuForState$lambda$5(Function1 transform, Object object) {
        // Adapter that lets the flatMap call the Function1 built in buildMenuForState.
        return (MaybeSource) transform.invoke(object);
    }
}
