package unnamed

/** A photo gallery, as the feed's content references name it. */
class GalleryModel
