package unnamed

/**
 * A host that holds a presenter (a dialog it opened) and drops it when the presenter closes.
 */
interface ClearableView {
    fun clearPresenter()
}
