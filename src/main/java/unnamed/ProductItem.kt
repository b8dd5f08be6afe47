package unnamed

/**
 * The home's slot content under the name its callers use.
 */
typealias ProductItem = SlotBase
