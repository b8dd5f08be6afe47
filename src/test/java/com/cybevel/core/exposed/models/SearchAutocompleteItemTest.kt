package com.cybevel.core.exposed.models

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchAutocompleteItemTest {

    @Test
    fun suggestionFromServerJsonKeepsItsValueAndSection() {
        val json = """{"item_id":12,"v_id":345,"section":"brand","section_i18n":"Marques","value":"Sacs","brand_id":null}"""

        val item = Moshi.Builder().build().adapter(SearchAutocompleteItem::class.java).fromJson(json)!!

        assertEquals(SearchAutocompleteItem(12, null, 345, "brand", "Marques", "Sacs", null), item)
        assertNull(item.idAlpha)
        // the app runs from the linked manifest
        assertEquals("com.zalvirex.showroom", RuntimeEnvironment.getApplication().packageName)
    }
}
