package unnamed

/** The app's log: each line goes to the Pulsar log. */
class AppLogger private constructor() {

    fun log(message: String) = pulsarManager.log(message)

    companion object {
        private val instance = AppLogger()

        @JvmStatic
        fun getInstance(): AppLogger = instance
    }
}
