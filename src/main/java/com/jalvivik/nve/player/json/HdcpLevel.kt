/*
 * Lists the HDCP versions in ascending order, between None and Last.
 */
package com.jalvivik.nve.player.json

enum class HdcpLevel {
    None,
    Level1_0,
    Level1_1,
    Level1_2,
    Level1_3,
    Level1_4,
    Level2_0,
    Level2_1,
    Level2_2,
    Level2_3,
    Last
}
