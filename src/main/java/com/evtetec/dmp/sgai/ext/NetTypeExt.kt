/*
 * Maps the app's connection types, including cellular generations, onto QoE SDK network types.
 * Bluetooth, disconnected, 2G and any unknown kinds all become unknown, because the SDK has no
 * specific value for them.
 */
package com.evtetec.dmp.sgai.ext

import com.evtetec.dmp.sgai.nettype.CellularNetType
import com.evtetec.dmp.sgai.nettype.NetType
import com.jalnovo.sdk.pqoe.models.NetworkType

internal fun NetType.toNetworkType(): NetworkType = when (this) {
    NetType.WiFi -> NetworkType.wifi
    NetType.Ethernet -> NetworkType.ethernet
    NetType.Bluetooth -> NetworkType.unknown
    NetType.Disconnected -> NetworkType.unknown
    NetType.Unknown -> NetworkType.unknown
    CellularNetType.Cellular5G -> NetworkType.cellular5g
    CellularNetType.Cellular4G -> NetworkType.cellular4g
    CellularNetType.Cellular3G -> NetworkType.cellular3g
    CellularNetType.Cellular2G -> NetworkType.unknown
    CellularNetType.CellularUnknown -> NetworkType.unknown
}
