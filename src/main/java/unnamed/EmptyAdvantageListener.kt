/*
 * Gives empty bodies to the advantage, item and applied-time callbacks, so any event passed in is
 * ignored.
 */
package unnamed

class EmptyAdvantageListener : AdvantageCallbacks {
    override fun onAdvantageChanged(position: Int, advantageViewModel: AdvantageViewModel) {

    }

    override fun onItemChanged(position: Int) {

    }

    override fun onAdvantageApplied(time: Long) {

    }

}
