/*
 * Copies a Section's text fields; hasContent means content is non-null, even if empty.
 */
package unnamed

import com.cybevel.core.exposed.models.Section

class SectionData(section: Section) {
  val hasContent = section.content != null
  val title: String? = section.title
  val action: String? = section.action
  val content: String? = section.content
}
