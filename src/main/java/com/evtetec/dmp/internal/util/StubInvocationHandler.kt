/*
 * Answers every proxied call. With doNotThrow set, it returns the return type's default from
 * getDefault; otherwise it reports the call as unsupported and returns null.
 */
package com.evtetec.dmp.internal.util

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import unnamed.UnsupportedCalls

internal class StubInvocationHandler(private val doNotThrow: Boolean) : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?) =
            if (doNotThrow) getDefault(method!!.returnType as Class<Any>) else {
                UnsupportedCalls.unsupported("Not implemented")
                null
            }
}
