package com.evtetec.dmp.sgai.netlog.calladapter

import com.evtetec.dmp.sgai.netlog.event.NetEventInfo

/** A reactive stream of one network call that also exposes the call's timings. */
interface InfoStream {
    fun info(): NetEventInfo
}
