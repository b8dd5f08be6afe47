/*
 * Copies a category's fields and recursively wraps its subcategories, turning a null list into an
 * empty one.
 */
package unnamed

import com.cybevel.core.exposed.models.Category

class CategoryNode(category: Category) {
    val id = category.id
    val label = category.label
    val action = category.action
    val color = category.color

    val subcategories = category.subcategories?.map { CategoryNode(it) } ?: emptyList()
}
