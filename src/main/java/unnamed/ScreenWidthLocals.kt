package unnamed

import androidx.compose.runtime.compositionLocalOf

/**
 * The width in pixels of the slot a lead is laid out in, padding included, as its container
 * measured it: [fillMaxParentWidth] lets a child take all of it. Without a provider it is 0, so
 * the child keeps the width it is given.
 */
val LocalParentWidthPx = compositionLocalOf { 0f }

/** The widest a screen lets its content be, in pixels, for [maxScreenWidth]; 0 when none is set. */
val LocalMaxScreenWidthPx = compositionLocalOf { 0f }
