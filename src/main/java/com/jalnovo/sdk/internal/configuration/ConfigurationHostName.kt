/*
 * Names the three configuration hosts: DEV, STAGING and RELEASE.
 */
package com.jalnovo.sdk.internal.configuration

internal enum class ConfigurationHostName { DEV, STAGING, RELEASE }
