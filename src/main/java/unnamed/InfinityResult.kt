/*
 * Pairs a user with InfinityData. Equality checks both fields, and toString labels the pair
 * InfinityData.
 */
package unnamed

import com.zalvirex.showroom.viewmodels.ConnectViewModel

data class InfinityResult(val user: ConnectViewModel, val infinity: InfinityData) {
    override fun equals(other: Any?) = this === other || (other is InfinityResult &&
            user == other.user &&
            infinity == other.infinity)

    override fun toString() = "InfinityData(user=$user, infinity=$infinity)"
}
