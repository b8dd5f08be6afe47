/*
 * Click listener that forwards the bound suggestion to the adapter's onSuggestClick; every kind
 * value leads to the same call.
 */
package unnamed

import android.view.View
import com.zalvirex.showroom.adapters.SuggestItemAdapter

class SuggestAnswerClickListener(val adapter : SuggestItemAdapter, val answer: SearchSuggestion, val kind : Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(kind) {
            0 -> adapter.onSuggestClick(answer)
            1 -> adapter.onSuggestClick(answer)
            else -> adapter.onSuggestClick(answer)
        }
    }
}
