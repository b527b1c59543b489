/*
 * Names four service environments; declaration order sets each constant's ordinal.
 */
package com.jalnovo.sdk.configuration

enum class ServiceEnvironmentName {
    QA,
    PROD,
    MOCK,
    PREPROD
}
