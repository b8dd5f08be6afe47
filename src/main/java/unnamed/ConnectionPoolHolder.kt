/*
 * Holds an OkHttp connection pool that keeps up to five idle connections for five minutes.
 */
package unnamed

import java.util.concurrent.TimeUnit
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool

class ConnectionPoolHolder {
    val connectionPool = RealConnectionPool(maxIdleConnections = 5, keepAliveDuration = 5, timeUnit = TimeUnit.MINUTES, taskRunner = TaskRunner.INSTANCE)
}
