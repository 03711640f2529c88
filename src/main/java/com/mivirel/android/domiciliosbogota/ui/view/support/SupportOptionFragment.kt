/*
 * Shows one level of a support menu as a list. onCreate reads from its arguments whether this is
 * the top level and which option to open, onViewCreated asks SupportPagePresenter to load that
 * level, and the presenter answers through showElements, which builds a fresh
 * SupportElementAdapter. List taps and the home button are passed on to the hosting activity,
 * which must implement OnSupportFragmentAction and is held only between onAttach and onDetach.
 */
package com.mivirel.android.domiciliosbogota.ui.view.support

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.common.di.DiComponent
import com.mivirel.android.domiciliosbogota.domain.support.SupportInteractor
import com.mivirel.android.domiciliosbogota.model.dto.support.SupportAction
import com.mivirel.android.domiciliosbogota.model.dto.support.SupportElement
import com.mivirel.android.domiciliosbogota.ui.view.adapters.SupportElementAdapter
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryFragment
import javax.inject.Inject

class SupportOptionFragment : DeliveryFragment<SupportPagePresenter>(),
    SupportElementAdapter.SupportElementCallback, SupportPageView {

    /**
     * Set by initComponent through the DI component and read in createPresenter, so injection must
     * happen before the presenter is created, or the lateinit access throws.
     */
    @Inject
    lateinit var supportInteractor: SupportInteractor
    /**
     * Host activity, set in onAttach and cleared in onDetach; every call through it uses ?., so
     * callbacks made while detached are quietly dropped.
     */
    private var fragmentAction: OnSupportFragmentAction? = null
    private var adapter: SupportElementAdapter? = null
    /**
     * Name of the option to open when this is not the root level; stays empty until onCreate reads
     * it from the arguments.
     */
    private var option = ""
    /**
     * Defaults to true, so a fragment created without arguments loads the top-level options.
     */
    private var isRoot = true

    /**
     * Looked up in the current view on each use, so it must not be touched before onCreateView
     * has returned a view.
     */
    private val optionRecycler: RecyclerView
        get() = view?.findViewById<View>(R.id.support_options_recycler_view) as RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required for onOptionsItemSelected to receive the home item.
        setHasOptionsMenu(true)
        if (arguments != null) {
            // Bundles built by newInstance always hold both keys; a bundle without ARG_OPTION
            // makes the !! throw.
            option = arguments!!.getString(ARG_OPTION)!!
            isRoot = arguments!!.getBoolean(ARG_IS_ROOT)
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // The layout manager is set before loading so the adapter attached later in showElements
        // has one to lay out its rows.
        optionRecycler.layoutManager = LinearLayoutManager(context)
        (presenter as SupportPagePresenter).loadElements(isRoot, option)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_support, container, false)
    }

    /**
     * Builds a new adapter on every call instead of updating the old one; the isRoot parameter is
     * not read here.
     */
    override fun showElements(supportElements: List<SupportElement>, isRoot: Boolean) {

        adapter = SupportElementAdapter(this, supportElements)
        optionRecycler.adapter = adapter
        // Tell the host whether any of the shown elements is an action
        if (!supportElements.isNullOrEmpty()) {
            supportElements.forEach {
                if (it is SupportAction) {
                    this.fragmentAction?.onActionsAvailable(true)
                    // This return leaves showElements, not just the loop. For [option, action,
                    // option] the host gets one call with true, and the false below is skipped.
                    return
                }
            }
            // Reached only when the list has elements but none of them is a SupportAction.
            this.fragmentAction?.onActionsAvailable(false)
        } else {
            // An empty or null list also reports false.
            this.fragmentAction?.onActionsAvailable(false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Forwards the Up arrow to the host, but the method still returns the superclass
            // result rather than true.
            android.R.id.home -> {
                fragmentAction?.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checking on attach means later callbacks can count on a host being present; a host that
        // does not implement the interface throws at once.
        if (context is OnSupportFragmentAction) {
            this.fragmentAction = context
        } else {
            throw RuntimeException("$context must implement OnSupportFragmentAction")
        }
    }

    override fun onDetach() {
        super.onDetach()
        this.fragmentAction = null
    }

    /**
     * Passes this fragment in as the presenter's view; supportInteractor must already be injected.
     */
    override fun createPresenter(): SupportPagePresenter {
        return SupportPagePresenter(supportInteractor, this)
    }

    override fun initComponent(component: DiComponent) {
        component.inject(this)
    }

    /**
     * Adapter callbacks are passed to the host, which decides where to navigate; nothing happens
     * while detached.
     */
    override fun onActionSelected(action: SupportAction) {
        fragmentAction?.onActionSelected(action)
    }

    override fun onOptionSelected(name: String) {
        fragmentAction?.onNameSelected(name)
        return
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The hosting activity must implement this. Name and action selections come from list taps,
     * availability comes from showElements, and back comes from the home menu item.
     */
    interface OnSupportFragmentAction {
        fun onNameSelected(name: String)
        fun onActionSelected(action: SupportAction)
        fun onActionsAvailable(available: Boolean)
        fun onBackPressed()
    }

    companion object {

        private const val ARG_IS_ROOT = "isRoot"
        private const val ARG_OPTION = "option"

        /**
         * Stores root under ARG_OPTION, which onCreate reads back as option.
         */
        fun newInstance(isRoot: Boolean, root: String): SupportOptionFragment {
            val fragmentForward = SupportOptionFragment()
            val args = Bundle()
            args.putBoolean(ARG_IS_ROOT, isRoot)
            args.putString(ARG_OPTION, root)
            fragmentForward.arguments = args
            return fragmentForward
        }
    }


}
