/*
 * Fans a tag out into one concurrent pulsar.tag call per variant, passing the same extras,
 * transformation, name and products to each, then suspends until all have finished.
 */
package com.cybevel.pulsar.exposed

import com.cybevel.pulsar.exposed.models.Tag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Tag a tag crossed with its variants.
 */
internal suspend fun CoroutineScope.TagVariants(
    tag: Tag,
    pulsar: Pulsar,
    extras: Map<String, Any>,
    transformation: (String) -> String,
    name: String?,
    products: String?,
) {
    val variants = tag.variants
    // A tag without variants sends nothing.
    if (variants != null) {
        val crossProductCoroutines = variants.map { variant ->
            async {
                pulsar.tag(variant, extras, transformation, name, products)
            }
        }
        crossProductCoroutines.awaitAll()
    }
}
