package unnamed

/** The balance-of-power module: its header, bar title and stacked bar, the labels either side and in the centre, the images' URLs and the footer's colour. */
data class BalanceOfPowerData(
    override val id: String,
    override val tags: List<String> = emptyList(),
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null,
    val header: CallToAction?,
    val title: ParagraphModel?,
    val stackedBar: StackedBar?,
    val leadingLabels: List<ParagraphModel>,
    val centerLabels: List<ParagraphModel>,
    val trailingLabels: List<ParagraphModel>,
    val leadingImage: String?,
    val trailingImage: String?,
    val footerBackgroundColor: HexColors?,
) : AdaptiveCardModel.Element2.BaseComponent()
