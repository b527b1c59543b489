/*
 * Declares the analytics operations an implementation provides (flags, events, user attributes,
 * login and logout). Static helpers call login or logout after clearing callbacks according to a
 * bit mask, and EventCategory maps each category to an MParticle.EventType.
 */
package unnamed;

import com.mparticle.MParticle;

import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;

public interface UserAnalytics {
    void setFlags(boolean enabled, int... values);

    void trackEvent(String name, Object first, Object second);

    void setUserAttribute(String key, Object value);

    void login(CustomerIdentity credentials, Function0 onSuccess, Function0 onError);

    /**
     * Mask bit value 2 replaces onSuccess with null and bit value 4 replaces onError with null
     * before login is called; a non-null marker goes to UnsupportedCalls.fail and login is
     * skipped. Example: mask 6 passes null for both callbacks.
     */
    static void loginWithDefaults(UserAnalytics userAnalytics, CustomerIdentity credentials, Function0 onSuccess, Function0 onError, int mask, Object marker) {
        if (marker != null) {
            UnsupportedCalls.fail("Super calls with default arguments not supported in this target, function: login");
            return;
        }
        if ((mask & 2) != 0) {
            onSuccess = null;
        }
        if ((mask & 4) != 0) {
            onError = null;
        }
        userAnalytics.login(credentials, onSuccess, onError);
    }

    void logout(OtherIdentity userInfo, Function0 onSuccess, Function0 onError);

    /**
     * Same mask and marker handling as loginWithDefaults, but it delegates to logout.
     */
    static void logoutWithDefaults(UserAnalytics userAnalytics, OtherIdentity userInfo, Function0 onSuccess, Function0 onError, int mask, Object marker) {
        if (marker != null) {
            UnsupportedCalls.fail("Super calls with default arguments not supported in this target, function: logout");
            return;
        }
        if ((mask & 2) != 0) {
            onSuccess = null;
        }
        if ((mask & 4) != 0) {
            onError = null;
        }
        userAnalytics.logout(userInfo, onSuccess, onError);
    }

    public enum EventCategory {
        NAVIGATION(MParticle.EventType.Navigation),
        OTHER(MParticle.EventType.Other);

        /**
         * Built once from values() when the enum initialises, so getEntries returns the same
         * object on every call.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesFactory.of(values());
        private final MParticle.EventType mParticleEquivalent;

        EventCategory(MParticle.EventType eventGA) {
            this.mParticleEquivalent = eventGA;
        }

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        public final MParticle.EventType getMParticleEquivalent$mParticle() {
            return this.mParticleEquivalent;
        }
    }
}
