package com.jalnovo.sdk.internal.eventedge.messages.controlframes.socket

/** The authentication control frames the event edge socket sends: for the connection or for one session. */
interface AuthenticationMessagePayload
