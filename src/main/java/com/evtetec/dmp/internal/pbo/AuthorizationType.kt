/*
 * Names four kinds of authorization as plain enum constants with no data.
 */
package com.evtetec.dmp.internal.pbo

enum class AuthorizationType {
    DIRECT,
    TVE_MVPD,
    TVE_ISP,
    TVE_OPEN
}
