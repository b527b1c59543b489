package unnamed

/** What the single-component endpoint (ComponentApi.component) answers with: one component. */
typealias ComponentResponse = Component<Any>
