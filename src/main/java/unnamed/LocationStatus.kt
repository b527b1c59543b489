package unnamed

import com.evtetec.mvi.MviEvent

/**
 * A permission request's outcome as the host activity posts it on its EventBus
 * (ComposeHostedMviActivity): the request's code (569: the location request), the permissions and
 * their grant results (0: granted).
 */
class LocationStatus(val statusCode: Int, val permissions: List<String>, val resultCodes: List<Int>) : MviEvent
