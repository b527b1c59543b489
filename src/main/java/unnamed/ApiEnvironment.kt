package unnamed

/** The content API environment a component talks to, by its base URL. */
data class ApiEnvironment(val baseUrl: String)
