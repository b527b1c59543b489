package com.evtetec.abcnews.manageinterests

import android.os.Bundle
import androidx.activity.compose.setContent
import unnamed.EntityLayoutDependencies
import unnamed.LayoutContent
import unnamed.MviActivity

/**
 * The manage-interests screen: the entity layout its intent's arguments name (the slug
 * ManageInterestsIntents puts under ARGUMENT_ID, as ArgumentsParser reads it), drawn by
 * LayoutContent with the layout dependencies its injector sets.
 */
class ManageInterestsActivity : MviActivity() {

    lateinit var dependencies: EntityLayoutDependencies

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { LayoutContent.Render(dependencies) }
    }
}
