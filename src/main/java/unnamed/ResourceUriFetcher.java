/*
 * Maps an integer resource ID to an android.resource URI for the request context's package,
 * returning null when the ID does not resolve to a resource.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceUriFetcher implements DataMapper {

    @Override
    public Object fetch(Object data, HttpRequestMeta httpParams) {
        // data must be a Number, and its int value is used, so a Long beyond the int range is
        // truncated.
        return this.buildResourceUri(((Number) data).intValue(), httpParams);
    }

    public final boolean resourceExists(int resourceId, Context context) {
        boolean resourceExistsStatus = false;

        try {
            String resourceEntryName = context.getResources().getResourceEntryName(resourceId);

            if (resourceEntryName != null) {
                resourceExistsStatus = true;
            }
        } catch (Resources.NotFoundException e) {
        }

        return resourceExistsStatus;
    }

    public ComposeItemType buildResourceUri(int resolutionId, HttpRequestMeta request) {
        if (!resourceExists(resolutionId, request.getContext())) {
            return null;
        }

        String resourceAddress = "android.resource://" + request.getContext().getPackageName() + "/" + resolutionId;

        ComposeItemType androidUri = UriStrings.toUri(resourceAddress, null, 1, null);
        return androidUri;
    }
}
