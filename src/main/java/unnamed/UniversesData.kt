/*
 * Groups a user that may be null with the remote config and menu data.
 */
package unnamed

import com.zalvirex.showroom.viewmodels.ConnectViewModel

data class UniversesData(
        val user: ConnectViewModel?,
        val config: RemoteConfig,
        val menu: ShapeData
)
