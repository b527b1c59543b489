package com.evtetec.dmp.capabilities

/**
 * The audio output device playback is routed to, as [AdvancedAudioCapabilities.currentOutputDevice]
 * reports it. Its callers read nothing of it through this type.
 */
interface OutputDevice
