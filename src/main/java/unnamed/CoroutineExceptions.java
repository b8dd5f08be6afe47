/*
 * Passes an uncaught coroutine exception to every CoroutineExceptionHandler found by
 * ServiceLoader, then to the current thread's uncaught-exception handler. A handler that throws
 * does not stop the remaining handlers.
 */
package unnamed;

import java.util.List;
import java.util.ServiceLoader;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineExceptions {

	/**
	 * Discovery runs once, at class initialization, with the handler interface's class loader, and
	 * the results are copied into a list.
	 */
	public static final List<CoroutineExceptionHandler> handlers = SequencesKt.toList(SequencesKt.asSequence(
			ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader()).iterator()
	));

	/**
	 * Handles uncaught coroutine exceptions.
	 *
	 * @param context   the coroutine context to handle the exception in
	 * @param exception the exception to handle
	 */
	public static void handleException(CoroutineContext context, Throwable exception) {
		for (CoroutineExceptionHandler handler : handlers) {
			try {
				handler.handleException(context, exception);
			} catch (Throwable t) {
				Thread thread = Thread.currentThread();
				Thread.UncaughtExceptionHandler uncaughtExceptionHandler = thread.getUncaughtExceptionHandler();

				Throwable e;
				// A handler that rethrew the same exception has it reported as is. Any other
				// failure is wrapped, with the original added as suppressed.
				if (exception == t) e = exception;
				else {
					e = new RuntimeException("Exception while trying to handle coroutine exception", t);
					ExceptionsKt.addSuppressed(e, exception);
				}

				uncaughtExceptionHandler.uncaughtException(thread, e);
			}
		}

		// Runs after the loop, so the original exception reaches the thread's handler even if a
		// handler already reported it.
		Thread thread = Thread.currentThread();
		thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
	}
}
