package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Routes waiting for the screen on display: the expired cart's, and a notification's dialog for home. */
object FlowHolder {
    val flow = MutableStateFlow<String?>(null)
    val showHomeUserNotification = MutableStateFlow<String?>(null)
}
