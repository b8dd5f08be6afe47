/*
 * Holds one consent payload made of an action, a list of ConsentSection entries and a
 * consentBinary string, each of which may be absent.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Consents constructor(
  @JsonName(name = "action") val action: String?,
  @JsonName(name = "consentsection") val sections: List<ConsentSection>?,
  @JsonName(name = "consentBinary") val consentBinary: String?
)
