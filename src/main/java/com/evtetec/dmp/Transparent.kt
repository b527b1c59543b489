package com.evtetec.dmp

/**
 * Marks a wrapper that the platform bindings pass as its single wrapped value.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
public annotation class Transparent
