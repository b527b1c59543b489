package com.evtetec.dmp.rust

/**
 * Reordering or inserting constants shifts their ordinal values, so anything that stores or
 * compares formats by ordinal would change. These constants also fill formatPriorityList.
 */
enum class MediaXVideoFormat {
    /**
     * [Av1Hdr10]: AV1 BT.2020 PQ
     */
    Av1Hdr10,

    /**
     * [Av1Sdr]: AV1 BT. 709
     */
    Av1Sdr,

    /**
     * [HevcDolbyVision20]: "dvheDtr" HEVC with Dolby Vision d.11 profile 8 level 2such as "dvheDtr"
     */
    HevcDolbyVision20,
    /**
     * [HevcDolbyVision8]: HEVC with Dolby Vision profile 8
     */
    HevcDolbyVision8,

    /**
     * [HevcDolbyVision5]: HEVC with Dolby Vision profile 5
     */
    HevcDolbyVision5,

    /**
     * [HevcHdr10Plus]: HEVC PQ with Dynamic Metadata
     */
    HevcHdr10Plus,

    /**
     * [HevcHdr10]: HEVC PQ
     */
    HevcHdr10,

    /**
     * [HevcSdr]: HEVC BT. 709
     */
    HevcSdr,

    /**
     * [AvcSdr]: AVC BT. 709
     */
    AvcSdr,

    /**
     * [Vp9]
     */
    Vp9,
    /**
     * [Unknown] indicates unknown video format
     */
    Unknown,
}
