/*
 * Holds one ad insertion point as an immutable value: its id, offset, placement and the timed
 * event listeners attached to it.
 */
package com.evtetec.dmp.media3.ads.mel

import com.jalvivik.androidmediaplugin.playio.InsertionPointPlacement
import unnamed.AdInsertionPoint
import unnamed.TimedEventListener

class DMPInsertionPoint(
    override val id: String,
    override val offset: Long,
    override val placement: InsertionPointPlacement,
    override val content: List<TimedEventListener>
) : AdInsertionPoint
