/*
 * Adapts a PhotoResponse to AssociatedEntity: the entity is the response's photo, and
 * getAssociated builds a new default Associated on every call, not one taken from the response.
 */
package unnamed;

import com.evtetec.api.unison.raw.Associated;
import com.evtetec.api.unison.raw.Photo;
import com.evtetec.api.unison.raw.PhotoResponse;

public final class PhotoResultAdapter implements AssociatedEntity {
    public final PhotoResponse response;

    public PhotoResultAdapter(PhotoResponse photoResponse) {
        this.response = photoResponse;
    }

    @Override // unnamed.AssociatedEntity
    public Associated getAssociated() {
        return new Associated();
    }

    @Override // unnamed.AssociatedEntity
    public Photo getEntity() {
        return this.response.getPhoto();
    }
}
