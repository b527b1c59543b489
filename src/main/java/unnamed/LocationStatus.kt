package unnamed

/**
 * A location request's outcome as the weather location screen's EventBus carries it: the request's
 * code (569 is the location request) and its result codes (0 first: granted).
 */
class LocationStatus(val statusCode: Int, val resultCodes: List<Int>) : ContentProvider
