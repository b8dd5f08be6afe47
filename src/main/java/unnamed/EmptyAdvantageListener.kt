package unnamed

/**
 * No-op callbacks for screens where advantage clicks, selection and ticks are ignored.
 */
class EmptyAdvantageListener : AdvantageCallbacks {
    override fun onAdvantageClick(position: Int, advantageViewModel: AdvantageViewModel) {

    }

    override fun onSelect(position: Int) {

    }

    override fun onTick(time: Long) {

    }

}
