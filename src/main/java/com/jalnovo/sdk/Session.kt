package com.jalnovo.sdk

import com.jalnovo.sdk.session.SessionApi

/**
 * The object the app holds once the SDK has started: the APIs of the session's plugins ([SDK])
 * together with the session's own state, tokens and reset ([SessionApi]).
 */
interface Session : SDK, SessionApi
