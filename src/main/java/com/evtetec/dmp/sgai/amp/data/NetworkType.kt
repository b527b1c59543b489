/*
 * Lists connection kinds: three cellular generations, wifi, ethernet and unknown.
 */
package com.evtetec.dmp.sgai.amp.data

enum class NetworkType {
    cellular3g,
    cellular4g,
    cellular5g,
    wifi,
    ethernet,
    unknown
}
