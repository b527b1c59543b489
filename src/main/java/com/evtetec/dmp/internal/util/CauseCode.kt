package com.evtetec.dmp.internal.util

class CauseCode(val cause: Cause, customCode: Int /* From 00 till 99 (inclusive) */
                         = 0) {
    constructor(cause: Cause, source: CauseSource) : this(cause, cause.sources.getOrElse(source) { 0 })

    // cause code is a 4 digit int
    //
    // first 2 digits are the group code (01-99) for the cause
    //
    // second 2 digits  are optional, they specify an alternate bucket in the group
    val value = cause.group * 100 + customCode

    /**
     * Only zero is padded: group 3 with custom code 7 gives 307, printed as "307".
     */
    override fun toString(): String = if (value == 0) "0000" else value.toString()
}
