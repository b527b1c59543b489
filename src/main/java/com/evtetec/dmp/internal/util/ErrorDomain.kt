package com.evtetec.dmp.internal.util

/**
 * Private to this file, so no other file can reference these domains.
 */
private enum class ErrorDomain { LOAD, DRM, MEDIA, PLAYBACK, PQM, SRVC, GENEXP }
