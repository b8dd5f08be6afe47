/*
 * Gives view models a launcher for named coroutine jobs. launchJob starts a coroutine in
 * viewModelScope and keeps it in jobs under its name while it runs. It posts a countUp of progress
 * to the main thread before starting, and posts a CounterRunnable built on progress when the job
 * completes. Failures go to exceptionHandler, which converts them with toSrpError and posts the
 * result to error.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalvirex.showroom.activity.AutologinComponent
import com.zalvirex.showroom.viewmodels.ConnectViewModel
import com.cybevel.core.common.models.SRPError
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class BaseJobViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {

    val progress: MutableLiveData<Int> = MutableLiveData()
    val error: MutableLiveData<SRPError> = MutableLiveData()

    /**
     * Concurrent because entries are added on the launching thread and removed from completion
     * handlers on the dispatcher's threads; names are keys, so each name maps to at most one job.
     */
    val jobs: MutableMap<String, Job> = ConcurrentHashMap()

    val exceptionHandler: CoroutineExceptionHandler = JobExceptionHandler(this)

    /**
     * A plain launch runs in the view model's scope, off the main thread, and its failures reach
     * `error` like a job's.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + Dispatchers.Default + exceptionHandler

    var autologin: AutologinComponent? = null
    var connectViewModel: ConnectViewModel? = null

    /**
     * Logs the throwable through logCrash, then converts it using the application context.
     */
    fun toSrpError(throwable: Throwable): SRPError {
        throwable.logCrash()

        return throwable.toSrpError(getApplication<Application>())
    }

    fun launchJob(
            jobName: String,
            errorHandler: CoroutineExceptionHandler = exceptionHandler,
            dispatcher: CoroutineDispatcher = Dispatchers.Default,
            ignore: Boolean = false,
            policy: JobPolicy = JobPolicy.IGNORE_IF_ACTIVE,
            block: suspend CoroutineScope.() -> Unit
    ) {
        if (ignore) {
            return
        }

        // IGNORE_IF_ACTIVE returns without starting anything while a job with that name is
        // tracked; CANCEL_CURRENT cancels the tracked job and goes on, and the new job replaces
        // its entry.
        when (policy) {
            JobPolicy.IGNORE_IF_ACTIVE -> if (jobs.containsKey(jobName)) return
            JobPolicy.CANCEL_CURRENT -> jobs[jobName]?.cancel()
        }

        // Posted to the main looper because countUp sets LiveData.value, which must happen on the
        // main thread, while launchJob may be called from any thread.
        android.os.Handler(Looper.getMainLooper()).post(progress::countUp)

        val job = viewModelScope.launch(dispatcher + errorHandler) {
            block()
        }
        jobs[jobName] = job

        // If the job has already finished, the handler runs at once, so the entry is still removed
        // even though it was stored after launch.
        job.invokeOnCompletion {
            // The two-argument remove drops the entry only if it still maps to this job, so a
            // cancelled job that finishes late under CANCEL_CURRENT does not evict its
            // replacement.
            jobs.remove(jobName, job)
            android.os.Handler(Looper.getMainLooper()).post(CounterRunnable(progress, 2))
        }
    }

    enum class JobPolicy {
        IGNORE_IF_ACTIVE,
        CANCEL_CURRENT
    }
}

/**
 * One more job under way.
 */
fun MutableLiveData<Int>.countUp() {
    // A null value counts as 0, so the first call sets 1.
    value = (value ?: 0) + 1
}
