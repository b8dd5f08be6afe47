/*
 * Holds a Guid's entries joined by commas, or null when its list is null.
 */
package unnamed

import com.cybevel.core.exposed.models.Guid

class GuidString(
    guid: Guid,
) {
    // IMMUTABLE FIELDS
    val guidList: String? = guid.guid?.joinToString(separator = ",")
}
