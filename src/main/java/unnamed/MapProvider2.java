/*
 * Exposes three maps under fixed roles: primary, secondary and tertiary.
 */
package unnamed;

import java.util.Map;

public interface MapProvider2 {
    Map getPrimaryMap();

    Map getSecondaryMap();

    Map getTertiaryMap();
}
