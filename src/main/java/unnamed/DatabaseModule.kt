package unnamed

/**
 * The Room databases' bindings of [AppComponent]; [DatabaseProvider] builds them.
 */
class DatabaseModule
