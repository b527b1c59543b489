package com.jalnovo.sdk.internal.media

/**
 * The device's store of playheads. No file of the tree calls a member of it, so it declares none.
 */
interface LocalPlayheadStore
