package com.jalnovo.sdk.media

import androidx.annotation.Keep

/** TV-provider (TVE) sign-in input a media descriptor may carry; the player reads nothing of it. */
@Keep
class TveInput
