package com.cybevel.omega.exposed

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.ItemAdapter

@RunWith(RobolectricTestRunner::class)
class GroupieFastAdapterTest {

    class TextBinding(private val view: TextView) : ViewBinding {
        override fun getRoot(): TextView = view
    }

    class TextItem(private val label: String) : GroupieFastItem<ItemAdapter, TextBinding>() {
        override fun getLayout() = android.R.layout.simple_list_item_1
        override fun createBinding(v: View) = TextBinding(v as TextView)
        override fun bind(adapter: ItemAdapter, viewBinding: TextBinding, position: Int) {
            viewBinding.root.text = "$label ${position + 1}/${adapter.itemCount}"
        }
    }

    @Test
    fun updateShowsTheNewItemsBoundWithTheAdapter() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = ItemAdapter()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        adapter.update(listOf(TextItem("Sacs")))
        adapter.update(listOf(TextItem("Sacs"), TextItem("Montres")), withDiffUtil = true)
        list.measure(
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 400, 800)

        assertEquals(
            listOf("Sacs 1/2", "Montres 2/2"),
            (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        )
    }
}
