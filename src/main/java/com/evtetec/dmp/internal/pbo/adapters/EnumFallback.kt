package com.evtetec.dmp.internal.pbo.adapters

/** The enum constant unknown wire values are read as: the SDK's marker, which its enum adapter factory reads. */
typealias EnumFallback = com.jalnovo.sdk.moshi.EnumFallback
