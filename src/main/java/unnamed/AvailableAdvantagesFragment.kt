/*
 * Shows the available advantages as a list that is filled from a view model owned by the parent
 * fragment, not by this one. The binding exists only between onCreateView and onDestroyView.
 * onViewCreated sets up the list's layout, the action click handler and the live-data observer
 * that supplies the rows.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvirex.showroom.R
import com.zalvirex.showroom.androidviewmodels.AccountAdvantagesAndroidViewModel

class AvailableAdvantagesFragment : BaseFragment(), ClearableView {
    var binding: FragmentAvailableAdvantagesBinding? = null
    var listener: AdvantagesListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_available_advantages, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the view tree be freed while the fragment object itself
        // stays alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding!!) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            actionView.setOnClickListener(ClickHandler3(this@AvailableAdvantagesFragment))
        }
        // Without a parent fragment, no view model is fetched and nothing is observed, so the list
        // stays empty.
        parentFragment?.let {
            val model = ViewModelProvider(it).get(AccountAdvantagesAndroidViewModel::class.java)
            model.advantagesLiveData.observe(viewLifecycleOwner, LiveDataObserver(this))
        }
    }

    override fun clearPresenter() {
        listener = null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
