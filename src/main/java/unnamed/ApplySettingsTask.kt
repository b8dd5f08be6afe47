/*
 * A Task whose only work, done in computeSortKey, passes the connection and the Settings held in
 * settingsRef to the connection's b.b, then returns -1; the other constructor arguments are not
 * kept.
 */
package unnamed

import kotlin.jvm.internal.Ref
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Settings

class ApplySettingsTask(
  name: String,
  cancelable: Boolean,
  taskName: String,
  taskCancelable: Boolean,
  private val connectionRef: Http2Connection.c,
  private val settingsRef: Ref.ObjectRef<*>,
  flag: Boolean,
  settings: Settings,
  longRef: Ref.LongRef,
  objectRef: Ref.ObjectRef<*>
) : Task(taskName, taskCancelable) {

  override fun computeSortKey(): Long {
    val connection = connectionRef.`this$0`
    // settingsRef.element is read when this runs, not at construction, and a value that is not
    // Settings throws ClassCastException.
    connection.b.b(connection, settingsRef.element as Settings)
    return -1L
  }
}
