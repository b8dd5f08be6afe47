package com.belnevio.sse.models

/** The emulator check's score (higher is likelier an emulator) and the kind found. */
class EmulatorData(
    var emulatorScore: Int = 0,
    var emulatorType: EmulatorType? = null
) {
    val emulatorName: String?
        get() = emulatorType?.name

    enum class EmulatorType { NOX_PLAYER, ANDROID_STUDIO, GENYMOTION, BLUE_STACKS }
}
