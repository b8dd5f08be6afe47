package com.cybevel.omega.exposed

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cybevel.omega.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OmegaWidgetsTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar) }
        .setup().get()

    @Test
    fun infoBannerInflatesWithAnUnderlinedClickableText() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.bannerText, "Livraison offerte")
            .addAttribute(R.attr.bannerUnderlinedText, "En savoir plus")
            .addAttribute(R.attr.bannerVisibilityUnderlinedText, "true")
            .build()
        val banner = InfoBanner(activity, attrs)
        var clicks = 0
        banner.setOnUnderLinedTextClick { clicks++ }

        val link = banner.findViewById<UnderlinedTextView>(R.id.underlinedText)!!
        assertEquals("En savoir plus", link.text.toString())
        assertEquals(View.VISIBLE, link.visibility)
        assertTrue(link.paintFlags and Paint.UNDERLINE_TEXT_FLAG != 0)
        // the title stays hidden unless asked for
        assertEquals(View.GONE, banner.findViewById<View>(R.id.title)!!.visibility)
        link.performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun deleteIconShowsWithTextAndClearsTheInput() {
        val layout = OmegaTextInputLayout(
            activity,
            Robolectric.buildAttributeSet().addAttribute(R.attr.deleteEnabled, "true").build()
        )
        val input = TextInputEditText(activity)
        layout.addView(input)
        activity.setContentView(layout)
        assertFalse(layout.isEndIconVisible)

        input.requestFocus()
        input.setText("rue des Lilas")
        assertTrue(layout.isEndIconVisible)

        layout.findViewById<View>(R.id.text_input_end_icon)!!.performClick()
        assertEquals("", input.text.toString())
        assertFalse(layout.isEndIconVisible)
    }

    @Test
    fun spacingV2PutsTheSpaceBetweenItemsOnly() {
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecorationV2(12))
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 3
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(activity).apply {
                        layoutParams = ViewGroup.LayoutParams(100, 50)
                    }) {}
            }
        }
        activity.setContentView(FrameLayout(activity).apply { addView(list, 1000, 50) })
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1000, 50)

        assertEquals(listOf(0, 112, 224), (0 until list.childCount).map { list.getChildAt(it).left })
    }

    @Test
    fun cartTimeLineSecondStepValidatesTheFirst() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.state1_text, "Panier")
            .addAttribute(R.attr.state2_text, "Livraison")
            .addAttribute(R.attr.state3_text, "Paiement")
            .addAttribute(R.attr.picto, "@drawable/info_rounded")
            .addAttribute(R.attr.picto_validated, "@drawable/close_14dp")
            .build()
        val timeline = CartTimeLine(activity, attrs)
        val validated = activity.getColor(R.color.omegaAssetsTimelineValidated)

        timeline.state2()

        assertEquals("Livraison", timeline.binding.state2Txt.text.toString())
        assertTrue(timeline.binding.state1Ico.drawable === timeline.pictoValidated)
        assertEquals(validated, timeline.binding.state1Txt.currentTextColor)
        assertEquals(activity.getColor(R.color.omegaTextPrimaryBlack), timeline.binding.state2Txt.currentTextColor)
        assertEquals(validated, (timeline.binding.line1.background as android.graphics.drawable.ColorDrawable).color)
    }
}
