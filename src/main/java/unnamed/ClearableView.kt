package unnamed

/**
 * A host that holds a presenter (a dialog it opened) and drops it when the presenter closes.
 * Hosts name that step clear, clearConditionsSheet or clearListener; clearPresenter runs whichever
 * the host overrides.
 */
interface ClearableView {
    fun clearPresenter() {
        clear()
        clearConditionsSheet()
        clearListener()
    }

    fun clear() {}

    fun clearConditionsSheet() {}

    fun clearListener() {}
}
