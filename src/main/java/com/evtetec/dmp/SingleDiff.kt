package com.evtetec.dmp

/**
 * Marks a type that the platform bindings compare as one value, never field by field.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
public annotation class SingleDiff
