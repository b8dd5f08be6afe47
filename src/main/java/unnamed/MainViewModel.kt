package unnamed

import android.app.Application
import com.belnevio.MMEWrapper

class MainViewModel(application: Application) : BaseJobViewModel(application) {
    fun sendDeviceData(publicKey: String?) {
        // Null, empty or whitespace-only keys return early without calling MMEWrapper.
        if(publicKey.isNullOrBlank()) return
        MMEWrapper.sendDeviceData(publicKey, null, DeviceDataCallbacks.sendDeviceDataCallback)
    }
}
