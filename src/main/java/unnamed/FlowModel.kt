package unnamed

/** Embedded elements shown one after another. */
data class FlowModel(val items: List<EmbeddedModel>) : EmbeddedModel
