package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AdapterFactoryProvider

/** A body component read by its generated adapter through the app's default factories. */
@RunWith(RobolectricTestRunner::class)
class BodyComponentTest {

    private val moshi = Moshi.Builder().apply {
        AdapterFactoryProvider().plusDefaults(emptySet<JsonAdapter.Factory>()).forEach { add(it as JsonAdapter.Factory) }
    }.build()

    @Test
    fun bodyReadsItsBehaviourLinksAndRefresh() {
        val json = """
            {"type":"body","tags":["politics"],
             "data":{"plaintext":"Polls closed at 8.",
                     "behaviors":[{"type":"expandable","collapsedLineCount":3,"collapsedCharacterCount":140}],
                     "links":[{"start":0,"length":5,"url":"https://localhost/polls"}]},
             "refresh":{"type":"fastcast","data":{"id":"topic-7"}}}
        """

        val body = moshi.adapter(BodyComponent::class.java).fromJson(json)!!

        assertEquals(listOf("politics"), body.tags)
        assertEquals("Polls closed at 8.", body.data.plaintext)
        assertEquals(ExpandableBodyBehaviour("expandable", 3, 140), body.data.behaviors!!.single())
        val link = body.data.links!!.single()
        assertEquals(5, link.length)
        assertEquals("https://localhost/polls", link.url.toString())
        assertEquals(Updates.Fastcast(Updates.Fastcast.Data("topic-7")), body.refresh)
    }
}
