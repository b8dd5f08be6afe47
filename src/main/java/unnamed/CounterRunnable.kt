/*
 * Updates a shared Int LiveData when run: action 0 posts null, 1 adds one (null becomes 1), and
 * any other action subtracts one, never going below 0.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class CounterRunnable(
    private val liveData: MutableLiveData<Int>,
    private val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            0 -> liveData.postValue(null)
            1 -> liveData.value = liveData.value?.plus(1) ?: 1
            else -> liveData.value = when {
                (liveData.value ?: 0) > 1 -> liveData.value?.minus(1)
                else -> 0
            }
        }
    }
}
