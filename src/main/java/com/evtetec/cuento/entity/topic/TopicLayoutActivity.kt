package com.evtetec.cuento.entity.topic

import android.os.Bundle
import androidx.activity.compose.setContent
import unnamed.EntityLayoutDependencies
import unnamed.LayoutContent
import unnamed.MviActivity

/**
 * The topic screen: the entity layout of the topic its intent's arguments name (ARGUMENT_ID, as
 * IntentFactory puts them and ArgumentsParser reads them), drawn by LayoutContent with the layout
 * dependencies its injector sets.
 */
class TopicLayoutActivity : MviActivity() {

    lateinit var dependencies: EntityLayoutDependencies

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { LayoutContent.Render(dependencies) }
    }
}
