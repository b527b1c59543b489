/*
 * Converts a raw Logo into a LogoImage that holds the logo's URL.
 */
package unnamed;

import com.evtetec.api.unison.raw.Logo;

public abstract class LogoMapper {
    public static final LogoImage toLogoImage(Logo logo) {
        return new LogoImage(logo.getUrl());
    }
}
