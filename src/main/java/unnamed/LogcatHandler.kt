/*
 * Forwards java.util.logging records to Android logcat. Each record's level is mapped to a logcat
 * priority and its logger name to a tag. The message, with any stack trace appended, is printed
 * line by line in bounded chunks. The constructor is private, so the shared INSTANCE is the only
 * handler.
 */
package unnamed

import android.util.Log
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord

internal class LogcatHandler private constructor() : Handler() {

	override fun flush() {}

	override fun close() {}

	override fun publish(record: LogRecord) {
		val loggerName: String = record.loggerName
		// SEVERE and WARNING become WARN, INFO stays INFO, and FINE, CONFIG and lower all become
		// DEBUG.
		val level = when {
			record.level.intValue() > Level.INFO.intValue() -> Log.WARN
			record.level.intValue() == Level.INFO.intValue() -> Log.INFO
			else -> Log.DEBUG
		}
		var message: String = record.message
		val thrown = record.thrown
		// Known loggers get a mapped tag. Others use the first 23 characters of their name, which
		// is the length logcat historically allows for tags.
		val tag = LogcatTags.knownLoggers[loggerName] ?: loggerName.take(23)
		if (Log.isLoggable(tag, level)) {
			if (thrown != null) {
				message = message + "\n" + Log.getStackTraceString(thrown)
			}
			// one log call per line, long lines split into chunks of 4000 characters
			var start = 0
			val length = message.length
			while (start < length) {
				var newline = message.indexOf('\n', start)
				if (newline == -1) {
					newline = length
				}
				do {
					// A 9000-character line is printed as chunks of 4000, 4000 and 1000
					// characters.
					val end = Math.min(newline, start + 4000)
					Log.println(level, tag, message.substring(start, end))
					start = end
				} while (start < newline)
				// Steps past the newline that ended the line. If the message ends with a newline,
				// no empty chunk is printed for it.
				start++
			}
		}
	}

	companion object {
		val INSTANCE = LogcatHandler()
	}
}
