package unnamed;

import io.reactivex.Observable;

/**
 * What the consent manager starts the consent SDK with: the SDK's domain and storage location,
 * the language and country, the SDK theme, and the stream of identities to keep profiles under.
 */
public final class OneTrustConfig {
    private final String domain;
    private final String storageLocation;
    private final String languageCode;
    private final ThemeOverride theme;
    private final Observable<ProfileIdentity> identities;
    private final String countryCode;

    public OneTrustConfig(String domain, String storageLocation, String languageCode, ThemeOverride theme,
                          Observable<ProfileIdentity> identities, String countryCode) {
        this.domain = domain;
        this.storageLocation = storageLocation;
        this.languageCode = languageCode;
        this.theme = theme;
        this.identities = identities;
        this.countryCode = countryCode;
    }

    public String getDomain() {
        return domain;
    }

    public String getStorageLocation() {
        return storageLocation;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public ThemeOverride getTheme() {
        return theme;
    }

    public Observable<ProfileIdentity> identities() {
        return identities;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
