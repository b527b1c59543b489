package unnamed

/**
 * Reason of a media error. [code] goes into the instrumentation code of
 * [com.evtetec.media.common.error.MediaException]; [title] is the text shown with the error.
 */
enum class ErrorCode(val code: String, val title: String) {
    AUTHENTICATION_REQUIRED("001", "Authentication required"),
    CONCURRENCY_LIMIT_REACHED("002", "Concurrency limit reached"),
    GEOLOCATION_NOT_ALLOWED("003", "Not available in your location"),
    INVALID_MEDIA("004", "Invalid media"),
    MEDIA_UNAVAILABLE("005", "Media unavailable"),
    NETWORK_CONNECTION("006", "Network connection error"),
    NOT_ENTITLED("007", "Not entitled"),
    PARENTAL_RESTRICTIONS("008", "Parental restrictions"),
    TEMPORARILY_UNAVAILABLE("009", "Temporarily unavailable"),
    UNEXPECTED_ERROR("010", "Unexpected error"),
    REQUIRES_LBS("011", "Location services required"),
}
