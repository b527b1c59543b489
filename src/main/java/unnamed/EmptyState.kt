package unnamed

/** What an election module shows when it has no rows: its text and background colour. */
data class EmptyState(val text: ParagraphModel?, val backgroundColor: HexColors?)
