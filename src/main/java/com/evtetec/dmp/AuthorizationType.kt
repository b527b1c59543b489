/*
 * Classifies access kinds; isTve is true for every kind except Direct.
 */
package com.evtetec.dmp

enum class AuthorizationType {
    Direct,
    TveMvpd,
    TveIsp,
    TveOpen;

    val isTve get() = this != Direct
}
