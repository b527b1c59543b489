package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.error.ServiceExceptionCaseMatch
import com.jalnovo.sdk.plugin.Extension
import io.reactivex.subjects.PublishSubject

/**
 * Wraps the core's notifier of the error cases a new configuration brings (the one the
 * configuration manager emits on and the error manager reads) as a plugin Extension.
 */
internal class ExceptionsUpdateNotifierExtension(
    val instance: PublishSubject<List<ServiceExceptionCaseMatch>>
) : Extension
