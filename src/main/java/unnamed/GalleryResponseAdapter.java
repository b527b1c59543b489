/*
 * Exposes a GalleryResponse as an AssociatedEntity. Associated data comes from the response's
 * associated part, and the entity is its gallery content; both are read from the response on every
 * call.
 */
package unnamed;

import com.evtetec.api.unison.raw.Associated;
import com.evtetec.api.unison.raw.GalleryContent;
import com.evtetec.api.unison.raw.GalleryResponse;

public final class GalleryResponseAdapter implements AssociatedEntity {
    public final GalleryResponse response;

    public GalleryResponseAdapter(GalleryResponse response) {
        this.response = response;
    }

    @Override
    public Associated getAssociated() {
        return response.getAssociated();
    }

    @Override
    public GalleryContent getEntity() {
        return response.getGallery();
    }
}
