package com.evtetec.dmp.capabilities

/**
 * Advanced audio capabilities of the device and of its current output.
 */
interface AdvancedAudioCapabilities {

    /**
     * Determine whether the most direct available output device supports native Dolby Atmos decoding.
     * @return true if Dolby Atmos is supported by output device
     */
    fun outputDeviceSupportsAtmos() : Boolean

    /**
     * Determine whether the most direct available output device supports native EAC3 decoding.
     * @return true if EAC3 is supported by output device
     */
    fun outputDeviceSupportsEAC3() : Boolean

    /**
     * Determine whether the most direct available output device supports DtsX decoding.
     * @return true if DTS-X is supported by output device
     */
    fun outputDeviceSupportsDtsX() : Boolean

    /**
     * Verifies that the audio decoders of the device support Dolby Atmos.
     * @return true if Dolby Atmos is supported by device
     */
    fun deviceSupportsAtmosNative() : Boolean

    /**
     * Verifies that the audio decoders of the device support DTS-X.
     * @return true if DTS-X is supported by the device
     */
    fun deviceSupportsDtsXNative() : Boolean

    /**
     * Verifies that the audio decoders of the device support EAC3.
     * @return true if EAC3 is supported by the device
     */
    fun deviceSupportsEAC3Native() : Boolean

    /**
     * @return true if Dolby Atmos is supported
     */
    fun supportsAtmos() : Boolean

    /**
     * @return true if EAC3 is supported
     */
    fun supportsEAC3() : Boolean

    /**
     * @return true if DTS-X is supported
     */
    fun supportsDtsX() : Boolean

    /**
     * Determine if the device's HDMI encodings include Atmos.
     * @return true if HDMI encodings contain Atmos
     */
    fun doesHDMIEncodingsContainAtmos() : Boolean

    /**
     * @return true if the device supports spatialization
     */
    fun deviceSupportsSpatialization() : Boolean

    /**
     * Returns the maximum number of channels supported by this device.
     * @return the [Int] number of channels supported by device
     */
    fun maxChannelCount() : Int

    /**
     * Returns the current audio output device.
     * @return the current [OutputDevice]
     */
    fun currentOutputDevice() : OutputDevice

    /**
     * Returns a free-form text description of the current output device; by its name it is meant
     * for debugging output rather than for decisions.
     */
    fun currentOutputDeviceDebugInfo(): String
}
