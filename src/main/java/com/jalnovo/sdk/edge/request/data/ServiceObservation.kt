package com.jalnovo.sdk.edge.request.data

import com.jalnovo.sdk.edge.request.internal.CallObservation
import com.jalnovo.sdk.edge.request.internal.ResponseObservation

/**
 * The internal metrics of a request to the SDK
 *
 * @property requestStartTime: timestamp showing the time the request start.
 * @property requestEndTime: timestamp showing the time the request end.
 * @property requestDuration: duration of the request.
 * @property callObservation: the [CallObservation] data class which contains internal properties of a call.
 * @property responseObservation: the [ResponseObservation] data class which contains internal properties of a response.
 * @property retries: the number of retries for the request. By default 0 (zero)
 */
data class ServiceObservation(var requestStartTime:Long? = null, var requestEndTime:Long? = null,
                              var requestDuration:Long? = null, var callObservation: CallObservation? = null,
                              var responseObservation: ResponseObservation? =  null, var retries:Int = 0,
    /**
     * The first error recorded for the request.
     */
    var firstError: Throwable? = null
) {
}
