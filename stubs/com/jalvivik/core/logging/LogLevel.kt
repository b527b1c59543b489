// Stand-in for the vendor core library's log level (com.jalvivik.core.logging), which no registry serves.
package com.jalvivik.core.logging

enum class LogLevel {
    TRACE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
