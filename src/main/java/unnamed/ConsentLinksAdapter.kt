/*
 * Shows each consent link Button as an underlined text row. The row displays the button's label,
 * and a click hands the button and its holder to ActionClickListener2.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cybevel.core.exposed.models.Button

class ConsentLinksAdapter(val links: List<Button>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = links.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on every holder coming from onCreateViewHolder below.
        val myHolder = holder as ConsentLinkViewHolder
        val dm = links[position]
        myHolder.binding.underlinedText.text = dm.label
        // A new listener is attached on each bind, so a recycled row acts on the button now at its
        // position.
        myHolder.binding.underlinedText.setOnClickListener(ActionClickListener2(dm, myHolder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = UnderlinedBinding.inflate(LayoutInflater.from(parent.context))
        return ConsentLinkViewHolder(binding)
    }

    class ConsentLinkViewHolder(val binding: UnderlinedBinding) : RecyclerView.ViewHolder(binding.rootLayout) {
        companion object {
            const val viewType = 0
        }
    }
}
