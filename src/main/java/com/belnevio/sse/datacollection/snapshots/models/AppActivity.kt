/*
 * Describes one app's activity as nullable strings; Gson maps every field but name to a snake_case
 * JSON key.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.google.gson.annotations.SerializedName

data class AppActivity (
     val name: String? = null,
     @SerializedName("package_name") val  packageName: String? = null,
     @SerializedName("processed_id") val processId: String? = null,
     @SerializedName("process_number_of_activity") val processActivityCount: String? = null
){
}
