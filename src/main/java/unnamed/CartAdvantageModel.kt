/*
 * Maps a CartAdvantage response, defaulting a missing id or version to 0 and missing vps to an
 * empty list.
 */
package unnamed

import com.cybevel.core.api.models.CartAdvantage

class CartAdvantageModel(response: CartAdvantage) {

    val id: Long = response.id ?: 0L
    val description: String? = response.desc
    val version: Int = response.version ?: 0
    val vps: List<CartVpModel> = response.vps?.map { CartVpModel(it) } ?: emptyList()

}
