/*
 * Maps a HomeAlertResponse to a HomeAlertModel. The text, color and image fields are copied
 * unchanged, while the list, map and fourth argument are filled with empty collections and null.
 */
package unnamed;

import com.evtetec.abcnews.homealerts.repository.api.raw.unison.HomeAlertResponse;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class HomeAlertMapper {
    public static final HomeAlertModel mapFromResponse(HomeAlertResponse response) {
        String id = response.getId();
        // A missing id is replaced with a random UUID, so two mappings of the same id-less
        // response get different ids.
        if (id == null) {
            id = UUID.randomUUID().toString();
        }
        String header = response.getHeader();
        String subheader = response.getSubheader();
        String body = response.getBody();
        String primaryActionText = response.getPrimaryActionText();
        String secondaryActionText = response.getSecondaryActionText();
        String backgroundColor = response.getBackgroundColor();
        String regularImage = response.getRegularImage();
        String compactImage = response.getCompactImage();
        List emptyList = CollectionUtils.emptyList();
        Map emptyMap = MapUtils2.emptyMap();
        String compactLandscapeImage = response.getCompactLandscapeImage();
        HomeAlertModel model = new HomeAlertModel(id, emptyList, emptyMap, null, header, subheader, body, primaryActionText, secondaryActionText, backgroundColor, regularImage, compactImage, compactLandscapeImage);
        return model;
    }
}
