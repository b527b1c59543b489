/*
 * Component whose data is a ButtonComponentModel, with an optional refresh that defaults to null;
 * ButtonComponentJsonAdapter converts it.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.practical.ButtonComponentModel

import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ButtonComponent(

    override val type: String,

    override val data: ButtonComponentModel,

    val refresh: Updates? = null

) : Component<ButtonComponentModel>
