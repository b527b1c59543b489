/*
 * Cellular connection generations as NetType subtypes, plus an unknown case for unrecognised
 * generations.
 */
package com.evtetec.dmp.sgai.nettype

sealed class CellularNetType : NetType() {
    object Cellular2G : CellularNetType()
    object Cellular3G : CellularNetType()
    object Cellular4G : CellularNetType()
    object Cellular5G : CellularNetType()
    object CellularUnknown : CellularNetType()
}
