/*
 * Enumerates the three partner values, whose ordinals follow declaration order, Standalone first.
 */
package com.evtetec.dmp

enum class Partner {
    Standalone,

    Disney,

    ESPN
}
