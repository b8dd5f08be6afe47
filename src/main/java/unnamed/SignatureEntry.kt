package unnamed

import com.google.gson.annotations.SerializedName

/** One entry of a server signature list (a root artefact, or a malware package and its category). */
data class SignatureEntry(
    @SerializedName("name") val name: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("subcategory") val subcategory: String? = null,
    @SerializedName("is_dex") val isDex: Boolean = false
)
