package com.jalnovo.sdk.service

/** The error reason as read from a service's error response: the SDK's [ServiceError]. */
typealias DeserializedErrorReason = ServiceError
