package unnamed

import androidx.fragment.app.Fragment

/**
 * What the CMS items read from the adapter that shows them: the fragment hosting the list and the
 * loader that fetches a CMS block's content (position, value).
 */
interface ItemAdapter2 {
    fun cmsItemLoader(): (position: Int, value: Int) -> Unit

    fun hostFragment(): Fragment
}
