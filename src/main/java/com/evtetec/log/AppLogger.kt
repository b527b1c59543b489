package com.evtetec.log

/** The app's log, one logger per level (the same object as [unnamed.LoggerHolder]). */
typealias AppLogger = unnamed.LoggerHolder
