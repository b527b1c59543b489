package unnamed

/** A race row of the key races module: its columns, leading image's URL, stacked bar and background colour. */
data class RowData(
    val id: String?,
    val columns: List<ParagraphModel>,
    val leadingImage: String?,
    val stackedBar: StackedBar?,
    val backgroundColor: HexColors?,
)
