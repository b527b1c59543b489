package com.evtetec.mvi

/**
 * Marker of the events that travel on the MVI relays: system events from the host activity and
 * events raised by a view for other parts of its screen.
 */
interface MviEvent
