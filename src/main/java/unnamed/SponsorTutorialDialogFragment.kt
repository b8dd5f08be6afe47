/*
 * Bottom sheet that explains a sponsorship offer, filled from the Sponsors parcelable in its
 * arguments. It registers itself as the dialog's show listener, so setupBottomSheet runs once the
 * dialog appears. The binding lives from onCreateView to onDestroyView. onViewCreated fills in the
 * third-step text and the terms text, which ends in a tappable link made with CgvLinkSpan. On
 * dismissal it calls clearPresenter on the parent fragment when the parent is a ClearableView.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvirex.showroom.R
import com.cybevel.core.exposed.models.Sponsors
import java.util.Locale
import unnamed.BottomSheetUtils.setupBottomSheet

class SponsorTutorialDialogFragment : BottomSheetDialogFragment(), DialogInterface.OnShowListener {
    private var binding: SponsorshipTutorialBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(this@SponsorTutorialDialogFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SponsorshipTutorialBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment no longer holds the destroyed view hierarchy.
        binding = null

        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        (parentFragment as? ClearableView)?.clearPresenter()
    }

    override fun onShow(dialog: DialogInterface?) {
        // With no context the fragment is detached, so the sheet setup is skipped.
        if (context == null) return

        setupBottomSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sponsorState = arguments?.getParcelable<Sponsors>("com.zalvirex.showroom.EXTRA_SPONSOR")?.let { SponsorsState(it) }

        // Without a sponsor argument there is nothing to show, so the sheet closes at once;
        // allowing state loss avoids an exception if state was already saved.
        if (sponsorState == null) {
            dismissAllowingStateLoss()
            return
        }

        // Non-null here because onViewCreated runs after onCreateView has set the binding.
        binding!!.apply {
            thirdStep.run {
                text = String.format(
                    Locale.getDefault(),
                    context.getString(R.string.sponsors_tutorial_third_step),
                    (sponsorState.baAmount?.toInt() ?: 0.0).toString(),
                )
            }

            cgv.run {
                // The format arguments are positional; numberDayBaValid and minimumBaSponsorValid
                // each fill two slots.
                val cgv = String.format(
                    Locale.getDefault(),
                    context.getString(R.string.sponsor_cgv_tab),
                    sponsorState.numberDayBaValid.toString(),
                    sponsorState.baSponsor.toString(),
                    sponsorState.minimumBaSponsorValid.toString(),
                    sponsorState.numberDayBaValid.toString(),
                    sponsorState.baBonus.toString(),
                    sponsorState.minimumBaSponsorValid.toString(),
                )
                val suffix = context.getString(R.string.cgv)
                val spannable = SpannableStringBuilder(cgv)
                    .append(" ")
                // start is taken after the separating space, so the span covers only the suffix.
                // For a 40-character body the space makes the length 41, and the link runs from 41
                // to the end.
                val start = spannable.length

                spannable.append(suffix)
                spannable.setSpan(
                    CgvLinkSpan(this, this@SponsorTutorialDialogFragment),
                    start,
                    spannable.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )

                text = spannable

                // Without LinkMovementMethod the clickable span would not react to taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
}
