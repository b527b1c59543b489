package com.evtetec.api.unison.component

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NodeComponentTest {

    @Test
    fun nodeComponentsDecodeTheirChildrenByType() {
        val json = """
            {"reflection":"/section/politics",
             "components":[
               {"type":"node","tags":["politics"],
                "data":{"id":"n-1","header":{"primaryText":"Election night"},
                        "components":[
                          {"type":"heading","data":{"plaintext":"Results","level":"h2"}},
                          {"type":"dek","data":{"plaintext":"Counting continues"}}]}}]}
        """
        val feed = ContentApiTestSupport.moshi().adapter(ComponentFeedResponse::class.java).fromJson(json)!!

        val node = feed.components.single() as NodeComponent
        assertEquals(listOf("politics"), node.tags)
        assertEquals("n-1", node.data.id)
        assertEquals("Election night", node.data.header!!.primaryText)
        val heading = node.data.components[0] as HeadingComponent
        assertEquals("Results", heading.data.plaintext)
        assertEquals("h2", heading.data.level)
        assertEquals("Counting continues", (node.data.components[1] as DekComponent).data.plaintext)
    }
}
