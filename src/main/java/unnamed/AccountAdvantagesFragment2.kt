/*
 * Shows a list of used advantages and keeps it filled from a view model scoped to the parent
 * fragment. The binding exists only between onCreateView and onDestroyView, so the `!!` reads in
 * onViewCreated depend on Android calling it inside that window. The list gets a vertical linear
 * layout, and the button gets a ClickHandler3 bound to this fragment.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvirex.showroom.androidviewmodels.AccountAdvantagesAndroidViewModel

class AccountAdvantagesFragment2 : BaseFragment() {
    var binding: FragmentUsedAdvantagesBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUsedAdvantagesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops this fragment from holding onto the destroyed view hierarchy
        // until the fragment itself is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        binding!!.button.setOnClickListener(ClickHandler3(this))
        // Without a parent fragment, no observer is registered and the list stays empty; observing
        // with viewLifecycleOwner ends delivery when this view is destroyed.
        parentFragment?.let { parent ->
            ViewModelProvider(parent).get(AccountAdvantagesAndroidViewModel::class.java)
                .advantagesLiveData
                .observe(viewLifecycleOwner, LiveDataObserver(this))
        }
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }
}
