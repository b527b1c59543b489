package com.evtetec.dmp

/**
 * Constrains the resolutions available to the player to some subset of the entire
 * list of resolutions dictated by the manifest.
 *
 * @param value identifying constraint string
 */
enum class ResolutionConstraint(val value: String) {
    /**
     * value is a lowercase identifier separate from the constant name; for example, DATA_SAVER
     * carries datasaver.
     */
    DATA_SAVER("datasaver"),
    DRM("drm"),
    MANUAL("manual"),
    VIEWPORT("viewport"),
    NONE("none");
}
