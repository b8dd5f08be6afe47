package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

data class OpaqueObject(
  @SerializedName("version") var version: String = "1.1",
  @SerializedName("objs") var objs: List<IApplicationObject>,
  @SerializedName("metadata") var metadata: Metadata
) {
  companion object {
    // Public static values exposed on the class; the model's properties do not read them.
    @JvmField var state = 99
    @JvmField var expectedState = 0
    @JvmField var unitStep = 1
    @JvmField var modulus = 2

    @JvmStatic
    fun getSentinelValue(): Int = 37

    @JvmStatic
    fun getModulusValue(): Int = 2

    @JvmStatic
    fun getUnitValue(): Int = 1
  }
}
