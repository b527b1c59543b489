package unnamed

/**
 * The HTTP method of an endpoint of the configuration; the JSON holds the method's name.
 */
enum class RequestType {
    GET,
    POST,
    PUT,
    DELETE
}
