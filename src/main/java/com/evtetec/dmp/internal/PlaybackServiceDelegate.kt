package com.evtetec.dmp.internal

/**
 * A part of a playback service that does its work on its own once made (the services keep them in
 * their `delegates`); it has no members that the service calls.
 */
internal interface PlaybackServiceDelegate
