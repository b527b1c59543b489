package com.evtetec.id.android.bridge

import com.evtetec.id.android.core.configuration.IdentityConfig

/**
 * Storage keys are namespaced by clientId. For example, clientId "abc" gives "abc.guest".
 */
fun IdentityConfig.guestKey(): String = "$clientId.guest"

fun IdentityConfig.registeredDeviceKey(): String = "$clientId.registered_device"

fun IdentityConfig.tokenKey(): String = "$clientId.token"
