package unnamed

/** An `AdConfig`'s ad type; written from `AdConfig`, whose default (no ads) is the one value named. */
enum class Type {
    None,
}
