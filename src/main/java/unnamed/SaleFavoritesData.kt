/*
 * Pairs an optional user with a list of favorite sales, and compares both fields for equality the
 * way a data class would.
 */
package unnamed

import com.zalvirex.showroom.viewmodels.ConnectViewModel

class SaleFavoritesData(val user: ConnectViewModel?, val favorites: List<SaleModel>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaleFavoritesData) return false
        if (user != other.user) return false
        if (favorites != other.favorites) return false
        return true
    }

    override fun hashCode(): Int {
        // A null user hashes as 0, which agrees with equals treating two null users as equal.
        var result = user?.hashCode() ?: 0
        result = 31 * result + favorites.hashCode()
        return result
    }

    override fun toString(): String {
        return "SaleFavoritesData(user=$user, favorites=$favorites)"
    }

}
