package unnamed

/**
 * The gate an article-like item (a photo) sits behind, as MediaRepository reads it: premium
 * content needs entitlements, anything else is open.
 */
fun ArticleMetadata.accessType(): AuthRequirement =
    if (ArticleMetadata.isPremium(this)) AuthRequirement.REQUIRES_ENTITLEMENTS else AuthRequirement.UNGATED
