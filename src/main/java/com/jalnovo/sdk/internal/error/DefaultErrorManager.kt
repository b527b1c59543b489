package com.jalnovo.sdk.internal.error

/**
 * This is a fixed set of six codes. Not every number from 106 to 115 is included.
 */
internal val PRICE_ORDER_UNAVAILABLE_CODES = listOf(
    "price.order.106",
    "price.order.107",
    "price.order.108",
    "price.order.109",
    "price.order.114",
    "price.order.115",
)
