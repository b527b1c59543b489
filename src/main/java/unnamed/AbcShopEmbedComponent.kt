/*
 * Defines an embedded shop component as immutable data classes. The component holds video content,
 * tags, an optional context map and an optional update message, and joins the adaptive card
 * element hierarchy. Nested product, offer and date records sit alongside it, though none of the
 * component's own fields refers to them.
 */
package unnamed

data class AbcShopEmbedComponent(
    override val id: String,
    override val content: ComponentContent.VideoContent,
    override val tags: List<String>,
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null
) : AdaptiveCardModel.Element2.BaseComponent(), ContentHolder {
    /**
     * Product overrides id to satisfy Identifiable. Prices are lists rather than single values:
     * normalPrice is required, but discountPrice may be null, so readers must handle a missing
     * discount.
     */
    data class Product(
        override val id: String,
        val title: String,
        val category: String?,
        val type: String?,
        val thumbnails: List<ImageModel>,
        val discountPrice: List<Double>?,
        val normalPrice: List<Double>,
        val dates: Dates?,
        val discountBadge: String?,
        val vendor: String?,
        val additionalPriceDetails: String?,
        val additionalPromoDetails: String?,
        val description: String?,
        val ctaTitle: String,
        val offers: List<Offer>,
        val mediaAspectRatio: AspectRatio?,
        val displayCountdown: Boolean?
    ) : Identifiable

    data class Offer(
        val title: String?,
        val subheading: String?,
        val price: Double?,
        val url: String,
        val storeIconUrl: String?
    )

    /**
     * Dates keeps start and end as unparsed strings, and format is its only non-null field.
     */
    data class Dates(
        val startDate: String?,
        val endDate: String?,
        val semantics: DateSemantics?,
        val format: String
    )
}
