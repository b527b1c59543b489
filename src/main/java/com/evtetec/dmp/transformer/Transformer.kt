package com.evtetec.dmp.transformer

/** Turns a session's media parameters into what it plays: the resolved parameters, position and playback document. */
internal interface Transformer {
    suspend fun transform(params: TransformationParams): Transformation
}
