/*
 * Turns one CueEvent into media3 subtitle cues. Each private extension maps one raw CueEvent field
 * onto a Cue.Builder value, such as an integer code, a percentage or a -1 position, and from
 * chains them into a single Cue. toCueGroup wraps that list in a CueGroup. The class keeps no
 * state, so one instance can serve any number of events.
 */
package com.jalvivik.nve.player

import android.text.Layout

import androidx.annotation.OptIn
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.UnstableApi

import com.jalvivik.nve.player.json.CueEvent

import java.util.ArrayList

class CueFactory {

    /**
     * Values in 0..1 pass unchanged, values above 1 up to 100 are read as percentages, and
     * anything else becomes 1: 0.5 and 50 both give 0.5, while 1.0 stays 1.0 rather than 0.01, and
     * 150 or -1 give 1.0.
     */
    private fun convertPercentDecimalToFraction(value: Float): Float {
        return when {
            value in 0.0f..1.0f -> value
            value in 0.0f..100.0f -> value / 100.0f
            else -> 1.0f
        }
    }

    private fun com.jalvivik.nve.player.json.CueEvent.getLine(): Float {
        return if (
            this.getLineType() == Cue.LINE_TYPE_FRACTION
        ) {
            convertPercentDecimalToFraction(this.line)
        } else {
            this.line
        }
    }

    @Cue.AnchorType
    private fun com.jalvivik.nve.player.json.CueEvent.getLineAnchor(): Int {
        return when (this.lineAlign) {
            0 -> Cue.ANCHOR_TYPE_START
            1 -> Cue.ANCHOR_TYPE_MIDDLE
            2 -> Cue.ANCHOR_TYPE_END
            else -> Cue.ANCHOR_TYPE_START
        }
    }

    @Cue.LineType
    private fun com.jalvivik.nve.player.json.CueEvent.getLineType(): Int {
        return when (this.isVerticalPercentage) {
            true -> Cue.LINE_TYPE_FRACTION
            else -> Cue.LINE_TYPE_NUMBER
        }
    }

    private fun com.jalvivik.nve.player.json.CueEvent.getPosition(): Float {
        // -1 marks an unset position: alignment 3 gives 0, 4 gives 1, and any other alignment
        // gives 0.5.
        return if (this.position == -1f) {
            when (this.alignment) {
                3 -> 0.0f
                4 -> 1.0f
                else -> 0.5f
            }
        } else {
            convertPercentDecimalToFraction(this.position)
        }
    }

    @Cue.AnchorType
    private fun com.jalvivik.nve.player.json.CueEvent.getPositionAnchor(): Int {
        // Non-WebVTT cues leave the anchor unset. WebVTT cues anchor to match the
        // alignment-derived default position, and anchor to the middle when a position is given.
        return if (this.isWebvtt.not()) {
            Cue.TYPE_UNSET
        } else {
            when {
                this.position == -1f -> {
                    when (this.alignment) {
                        3 -> Cue.ANCHOR_TYPE_START
                        4 ->  Cue.ANCHOR_TYPE_END
                        else -> Cue.ANCHOR_TYPE_MIDDLE
                    }
                }
                else -> Cue.ANCHOR_TYPE_MIDDLE
            }
        }
    }

    private fun com.jalvivik.nve.player.json.CueEvent.getTextAlignment(): Layout.Alignment {
        return when (this.alignment) {
            0 -> Layout.Alignment.ALIGN_CENTER
            1 -> {
                // Alignment 1 centres WebVTT text but puts other text at the normal edge.
                if (this.isWebvtt) Layout.Alignment.ALIGN_CENTER else Layout.Alignment.ALIGN_NORMAL
            }
            2, 4 -> Layout.Alignment.ALIGN_OPPOSITE
            3 -> Layout.Alignment.ALIGN_NORMAL
            else -> Layout.Alignment.ALIGN_CENTER
        }
    }

    @Cue.VerticalType
    private fun com.jalvivik.nve.player.json.CueEvent.getVerticalType(): Int {
        return when (this.verticalType) {
            0 -> Cue.TYPE_UNSET
            1 -> Cue.VERTICAL_TYPE_RL
            2 -> Cue.VERTICAL_TYPE_LR
            else -> Cue.TYPE_UNSET
        }
    }

    @OptIn(UnstableApi::class)
    fun from(cueEvent: com.jalvivik.nve.player.json.CueEvent): List<Cue> {
        // The second replace removes the literal six characters backslash u000A, not a newline
        // character, because the backslash is escaped.
        val cueTextSanitized = cueEvent.cue.replace("\u0000", "").replace("\\u000A", "")

        // Text that is empty or only whitespace once sanitized yields an empty list instead of a
        // blank cue.
        if (cueTextSanitized.isBlank()) {
            return ArrayList()
        }

        val cue = Cue.Builder()
            .setText(cueTextSanitized)
            .setVerticalType(cueEvent.getVerticalType())
            .setLine(cueEvent.getLine(), cueEvent.getLineType())
            .setLineAnchor(cueEvent.getLineAnchor())
            .setTextAlignment(cueEvent.getTextAlignment())
            .setSize(convertPercentDecimalToFraction(cueEvent.size))
            .setPosition(cueEvent.getPosition())
            .setPositionAnchor(cueEvent.getPositionAnchor())
            .build()

        return listOf(cue)
    }

    @OptIn(UnstableApi::class)
    fun toCueGroup(cueEvent: com.jalvivik.nve.player.json.CueEvent): CueGroup {
        // The group always carries presentation time 0.
        return CueGroup(
            from(cueEvent),
            0L
        )
    }
}
