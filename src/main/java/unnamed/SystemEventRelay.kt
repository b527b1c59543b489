package unnamed

import com.evtetec.mvi.relay.RelayHub

/**
 * The host's system events (activity and permission results, menu and up presses) for the
 * handlers of its screen.
 */
class SystemEventRelay : RelayHub()
