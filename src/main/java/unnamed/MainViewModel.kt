package unnamed

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.belnevio.InMobileException
import com.belnevio.MMEWrapper
import com.belnevio.MMEWrapperCallback
import com.zalvirex.showroom.activity.AutologinComponent
import com.zalvirex.showroom.androidviewmodels.JobCompletionHandler
import com.zalvirex.showroom.androidviewmodels.runJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel(application: Application) : BaseJobViewModel(application) {
    fun sendDeviceData(publicKey: String?) {
        // Null, empty or whitespace-only keys return early without calling MMEWrapper.
        if(publicKey.isNullOrBlank()) return
        MMEWrapper.sendDeviceData(publicKey, null, DeviceDataCallbacks.sendDeviceDataCallback)
    }

    /** Starts the security SDK (device registration, then its lists); failures are logged alike. */
    fun startMme() {
        MMEWrapper.start(DeviceDataCallbacks.sendDeviceDataCallback)
    }
}

/**
 * A job view model whose jobs run the autologin before their own block; the component is set by
 * the subclass at construction.
 */
abstract class BaseViewModel(application: Application) : BaseJobViewModel(application) {

    var autologinComponent: AutologinComponent
        get() = autologin!!
        set(value) { autologin = value }

    /** At most one job per name; the progress count goes up now and down when the job ends. */
    fun jobify(jobName: String, block: suspend CoroutineScope.() -> Unit) {
        if (jobs.containsKey(jobName)) return
        Handler(Looper.getMainLooper()).post(CounterRunnable(progress, 1))
        val job = viewModelScope.launch(Dispatchers.Default + exceptionHandler) { runJob(this, block) }
        jobs[jobName] = job
        job.invokeOnCompletion(JobCompletionHandler(this, jobName))
    }
}

object DeviceDataCallbacks {
    /** Only failures that carry an exception are logged; the answer itself is not read. */
    val sendDeviceDataCallback = object : MMEWrapperCallback {
        override fun onComplete(success: Boolean, result: Map<*, *>?, exception: InMobileException?) {
            if (!success && exception != null) {
                exception.logCrash()
            }
        }
    }
}
