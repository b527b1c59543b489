/*
 * Lists creative type strings; DXC_SHOP's wire value is DXC_GATEWAY_SHOP, not its constant name.
 */
package com.evtetec.dmp.sgai.model

internal enum class AllowedCreative(val type: String) {
    VIDEO("VIDEO"),
    DXC_GATEWAY_GO("DXC_GATEWAY_GO"),
    DXC_SHOP("DXC_GATEWAY_SHOP"),
    DXC_PAUSE_BASE("DXC_PAUSE_BASE"),
    DXC_PAUSE_EXPANDABLE("DXC_PAUSE_EXPANDABLE"),
    DXC_CHOICE("DXC_CHOICE"),
}
