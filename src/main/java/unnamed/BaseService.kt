package unnamed

/** What the promise-based services extend. */
open class BaseService
