package com.jalnovo.sdk.pqoe

/**
 * Command to control the timer
 */
internal enum class TimerCommand { START, RESET, IDLE }
