/*
 * Plain data holders describe the change from one version to another, with added and removed
 * entries for each group.
 */
package com.belnevio.sse.models

import com.belnevio.MalwareCategory

data class DeltaResponse(
    val previousVersion: String,
    val currentVersion: String,
    val type: String?,
    val groupDeltas: GroupDeltas
) {

    data class GroupDeltas(
        val applications: DeltaApplications? = null,
        val apps: DeltaApps? = null,
        val dexApps: DeltaApps? = null
    )

    data class DeltaApps(
        val additions: Map<String, List<String>>? = null,
        val deletions: Map<String, List<String>>? = null
    )

    /**
     * Unlike DeltaApps, both lists default to empty rather than null when the constructor omits
     * them.
     */
    data class DeltaApplications(
        val additions: List<MalwareCategory> = emptyList(),
        val deletions: List<MalwareCategory> = emptyList()
    )
}
