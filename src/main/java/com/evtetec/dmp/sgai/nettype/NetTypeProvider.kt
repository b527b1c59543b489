package com.evtetec.dmp.sgai.nettype

/** Tells the kind of the active network. */
interface NetTypeProvider {
    fun getNetType(): NetType
}
