package com.evtetec.dmp

/**
 * Marks a value whose changes are sent to the platform bindings as differences.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.TYPE, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
public annotation class Diff
