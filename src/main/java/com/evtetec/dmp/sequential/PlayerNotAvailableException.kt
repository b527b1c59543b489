package com.evtetec.dmp.sequential

/** No player could be had for a playback session. */
class PlayerNotAvailableException : IllegalStateException("No player available for the playback session")
