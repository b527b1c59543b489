package com.jalnovo.sdk.moshi

/**
 * Marks the enum constant that OpenEndedEnumAdapterFactory reads every unknown wire value as.
 * The factory finds it by reflection on the constant's field, so it is kept at run time.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class EnumFallback
