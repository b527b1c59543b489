package com.evtetec.dmp.sgai.nettype

/**
 * The kind of the active network; cellular networks are told apart by generation in
 * [CellularNetType].
 */
sealed class NetType {
    object WiFi : NetType()
    object Ethernet : NetType()
    object Bluetooth : NetType()
    object Disconnected : NetType()
    object Unknown : NetType()
}
