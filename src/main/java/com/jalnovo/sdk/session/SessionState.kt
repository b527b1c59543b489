package com.jalnovo.sdk.session

import com.jalnovo.sdk.service.ServiceException

/**
 * Sealed class representing various states of the Session.
 *
 *
 * Initializing - Session is initializing or reinitializing overriding other states (logged in, failed).
 * LoggedIn - Session currently has an authenticated user.
 * LoggedOut - Session currently does not have an authenticated user.
 * Failed - Session is in a failed state preventing the authentication of a user.
 * AuthenticationExpired - Authentication has expired for a user
 */
sealed class SessionState {
    /**
     * Shared by Failed and AuthenticationExpired, so callers can read the exception without
     * matching each class.
     */
    interface ExceptionState {
        val exception: ServiceException
    }

    /**
     * Holds no fields, so equality is by class alone. Any two Initializing instances are equal and
     * hash alike. LoggedIn and LoggedOut follow the same rule.
     */
    class Initializing : SessionState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (Initializing::class.java != other?.javaClass) return false
            return true
        }

        override fun hashCode(): Int {
            return Initializing::class.java.hashCode()
        }
    }

    class LoggedIn : SessionState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (LoggedIn::class.java != other?.javaClass) return false
            return true
        }

        override fun hashCode(): Int {
            return LoggedIn::class.java.hashCode()
        }
    }

    class LoggedOut : SessionState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (LoggedOut::class.java != other?.javaClass) return false
            return true
        }

        override fun hashCode(): Int {
            return LoggedOut::class.java.hashCode()
        }
    }

    /**
     * Equality and hash follow only the exception. Two Failed states with equal exceptions are
     * equal. A Failed state never equals an AuthenticationExpired state, even when both hold the
     * same exception.
     */
    class Failed(override val exception: ServiceException) : SessionState(), ExceptionState {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (Failed::class.java != other?.javaClass) return false
            other as Failed
            if (exception != other.exception) return false
            return true
        }

        override fun hashCode(): Int {
            return exception.hashCode()
        }

        override fun toString(): String {
            return "Failed(exception=$exception)"
        }
    }

    /**
     * Same equality rule as Failed: compared by exception alone, never equal to another state
     * class.
     */
    class AuthenticationExpired(override val exception: ServiceException) : SessionState(), ExceptionState {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (AuthenticationExpired::class.java != other?.javaClass) return false
            other as AuthenticationExpired
            if (exception != other.exception) return false
            return true
        }

        override fun hashCode(): Int {
            return exception.hashCode()
        }

        override fun toString(): String {
            return "AuthenticationExpired(exception=$exception)"
        }
    }
}
