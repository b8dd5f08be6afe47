package com.belnevio.sse.core.storage

/**
 * The SDK's encrypted preference boxes: [uuid] names the preferences file, [key] the keystore
 * alias of its AES key, [index] its place in the storage's list.
 */
enum class ColorBoxes(val index: Int, val uuid: String, val key: String) {
    COLORBOX_WHITE(0, "a7c1e6f0-white", "SSE_COLORBOX_WHITE"),
    COLORBOX_BLACK(1, "b3d2f9a1-black", "SSE_COLORBOX_BLACK"),
    COLORBOX_GREY(2, "c5e4a0b2-grey", "SSE_COLORBOX_GREY")
}
