/*
 * Names three connection kinds: http, webSockets, or none.
 */
package com.jalnovo.sdk.events

enum class ConnectionType (){
    http,
    webSockets,
    none
}
