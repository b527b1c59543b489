package unnamed

import com.evtetec.api.unison.raw.Photo

/** The content API's photo as the app's ImageAsset (PhotoGalleryUtils and MediaRepository use it). */
object ImageAssetMappers {
    @JvmStatic
    fun fromPhoto(photo: Photo): ImageAsset = ImageAsset(
        photo.id.orEmpty(),
        ImageModel(photo.image?.url.orEmpty()),
        toArticleMetadata(photo.metadata),
        photo.title,
        photo.caption,
        photo.styling.orEmpty(),
    )
}
