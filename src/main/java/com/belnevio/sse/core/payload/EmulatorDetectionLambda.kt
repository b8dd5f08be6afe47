package com.belnevio.sse.core.payload

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.utilities.EmulatorDetection

/**
 * Function object that resolves emulator detection data.
 */
internal class EmulatorDetectionLambda() {

    /**
     * MMECore.instance must already hold an app context before this runs.
     */
    suspend operator fun invoke() = EmulatorDetection.getEmulatorData(MMECore.instance.appContext)

}
