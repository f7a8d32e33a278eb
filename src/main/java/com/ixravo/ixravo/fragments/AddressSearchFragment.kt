/*
 * Shows a search box above a list of addresses for one delivery type and debounces the typed text
 * before asking PersonalViewModel for matches. Text changes go to searchAddress, which logs
 * analytics and restarts a CountDownTimer through checkDelay. When the timer finishes,
 * searchAddressTask shows the progress bar and queries the view model, and applySearchResults
 * refills the adapter's list and asks for the keyboard again. onCreateView starts an initial empty
 * search, so the list fills before any typing, and the shared isOpen flag stays set from
 * onCreateView until onDestroy.
 */
package com.ixravo.ixravo.fragments

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.appevents.AppEventsLogger
import com.ixravo.ixravo.R
import com.ixravo.ixravo.activity.ScreenActivity
import com.ixravo.ixravo.adapter.Order.AddressSearchAdapter
import com.ixravo.ixravo.data.Localisation
import com.ixravo.ixravo.intefaces.IAddressSelect
import com.ixravo.ixravo.intefaces.IResumeAnimation
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.AddressListModel
import com.ixravo.ixravo.viewmodel.PersonalViewModel

/**
 * The no-argument constructor leaves mContext null. In that case onCreateView takes the context
 * from the container, the delivery type from the arguments and the selection listener from the
 * host.
 */
class AddressSearchFragment() : Fragment() {
    /**
     * A new view model instance is created with each fragment object.
     */
    private val vm = PersonalViewModel()

    private var mContext: Context? = null
    private var mCountDownTimer: CountDownTimer? = null
    private var mAddressSearch: EditText? = null
    private var mAddressAdapter: AddressSearchAdapter? = null
    private var mProgress: ProgressBar? = null
    private var mClearSearch: ImageView? = null
    /**
     * Set by the secondary constructor and read back from the arguments in onCreateView, so it is
     * also filled when the no-argument constructor is used.
     */
    private var deliveryTypeId: Int = 0
    private var iAddressSelect: IAddressSelect? = null

    /**
     * integer must not be null, because the !! throws otherwise. The id is also stored in the
     * arguments so that onCreateView can read it again.
     */
    constructor(
        integer: Int?,
        mContext: Context?,
        iAddressSelect: IAddressSelect?
    ) : this() {
        deliveryTypeId = integer!!
        this.mContext = mContext
        this.iAddressSelect = iAddressSelect
        arguments = Bundle().apply { putInt("delivery_type_id", deliveryTypeId) }
    }

    companion object {
        /**
         * Shared by all instances: onCreateView of any instance sets it, and onDestroy of any
         * instance clears it.
         */
        @JvmField
        var isOpen: Boolean = false
        @JvmStatic
        fun searchAddressTask(fragment: AddressSearchFragment, s: String?, l: Long) {
            fragment.mProgress?.setVisibility(View.VISIBLE)
            fragment.mAddressAdapter?.search = s
            fragment.vm.getAddressSearch(fragment.deliveryTypeId, s) { list ->
                applySearchResults(fragment, list)
            }
        }
        @JvmStatic
        fun clearSearchClick(fragment: AddressSearchFragment, view: View) {
            // Emptying the field also fires onTextChanged with an empty string. The following
            // searchAddress(null) cancels that timer and starts its own, so only one empty search
            // runs.
            fragment.mAddressSearch?.setText("")
            fragment.searchAddress(null)
        }
        @JvmStatic
        fun applySearchResults(fragment: AddressSearchFragment, list: List<*>) {
            // Clears and refills the adapter's existing list rather than replacing it, then
            // refreshes the whole list. The cast assumes the view model delivers AddressListModel
            // items.
            fragment.mAddressAdapter?.mAddressList?.clear()
            @Suppress("UNCHECKED_CAST")
            fragment.mAddressAdapter?.mAddressList?.addAll(list as List<AddressListModel>)
            fragment.mAddressAdapter?.notifyDataSetChanged()
            fragment.mProgress?.setVisibility(View.GONE)
            fragment.mAddressSearch?.requestFocus()
            // Any exception here, including the cast when mContext is null after onDestroy, is
            // caught and printed, and the applied results stay on screen.
            try {
                val mgr: InputMethodManager =
                    fragment.mContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                mgr.showSoftInput(fragment.mAddressSearch, InputMethodManager.SHOW_IMPLICIT)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun initSearch() {
        searchAddress(null)
    }

    // Debounces the search: waits 300 ms while text is entered, runs at once otherwise
    private fun checkDelay(searchLenght: Int, event: IResumeAnimation) {
        var timeout: Int = 0
        if (searchLenght > 0) {
            timeout = 300
        }
        // Only one timer is pending at a time. Typing again within 300 ms cancels the wait and
        // restarts it, so typing "ab" quickly runs a single search for "ab".
        mCountDownTimer?.cancel()
        mCountDownTimer = object : CountDownTimer(timeout.toLong(), 100) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // Passes 0 as l, which searchAddressTask does not use.
                event.resume(0)
                mCountDownTimer = null
            }
        }
        mCountDownTimer?.start()
    }

    override fun onCreateView (
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view: View = inflater.inflate(
            R.layout.address_search_fragment,
            container, false
        )
        // With the no-argument constructor the context comes from the container, which must then
        // be non-null.
        if (mContext == null)
            mContext = container!!.context
        arguments?.let { deliveryTypeId = it.getInt("delivery_type_id") }
        if (iAddressSelect == null)
            // Uses the host as the listener when it implements IAddressSelect; otherwise the
            // listener stays null.
            iAddressSelect = mContext as? IAddressSelect

        isOpen = true

        val data = Bundle()
        data.putString("delivery_type_id", deliveryTypeId.toString())
        // The Firebase call casts mContext to ScreenActivity, so the fragment has to run inside
        // that activity.
        AppEventsLogger.newLogger(mContext!!).logEvent("address_search", data)
        (mContext as ScreenActivity).mFirebaseAnalytics.logEvent("address_search", data)

        mProgress = view.findViewById(R.id.progress)
        mAddressSearch = view.findViewById(R.id.search_address)
        val addressList: RecyclerView = view.findViewById(R.id.address_list)!!
        mClearSearch = view.findViewById(R.id.clear_address_search)

        mAddressAdapter = AddressSearchAdapter()
        mAddressAdapter!!.deliveryTypeId = deliveryTypeId
        mAddressAdapter!!.iAddressSelect = iAddressSelect
        mAddressAdapter!!.setHasStableIds(false)

        val addressListLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        addressListLayoutManager.isItemPrefetchEnabled = false
        addressList.setLayoutManager(addressListLayoutManager)
        addressList.adapter = mAddressAdapter

        mAddressSearch!!.requestFocus()

        addressList.isNestedScrollingEnabled = false
        addressList.clearOnScrollListeners()

        mAddressSearch!!.hint = Localisation.strings.get("Search")
        mAddressSearch!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Every keystroke goes through searchAddress, whose timer limits the number of
            // queries, while the activity event is sent on every change.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                searchAddress(s.toString())
                (container!!.context as ScreenActivity).sendEvent("cart_address_searching", "value", s.toString())
            }

            override fun afterTextChanged(s: Editable) {
                // The clear button is visible only while the field has text; INVISIBLE keeps its
                // space in the layout.
                if (s.length > 0) {
                    mClearSearch!!.setVisibility(View.VISIBLE)
                } else {
                    mClearSearch!!.setVisibility(View.INVISIBLE)
                }
            }
        })
        mClearSearch!!.setOnClickListener(View.OnClickListener { view ->
            clearSearchClick(this, view)
        })

        initSearch()

        return view
    }

    override fun onDestroy() {
        // Drops the context and delivery type, and clears isOpen for all instances, before the
        // framework teardown.
        deliveryTypeId = 0
        mContext = null
        isOpen = false
        super.onDestroy()
    }

    /**
     * Null and empty text both search after a 0 ms wait. Only non-empty text is logged, together
     * with the delivery type.
     */
    fun searchAddress(search: String?) {
        var searchSize = 0
        if (search != null) {
            searchSize = search.length
            if (searchSize > 0) {
                val data = Bundle()
                data.putString("delivery_type_id", deliveryTypeId.toString())
                data.putString("search_value", search)
                AppEventsLogger.newLogger(mContext!!).logEvent("address_searching", data)
                (mContext as ScreenActivity).mFirebaseAnalytics.logEvent("address_searching", data)
            }
        }
        // The lambda captures this call's search text, so when a timer finishes it queries the
        // text from the call that started that timer.
        checkDelay(searchSize, IResumeAnimation { l -> searchAddressTask(this, search, l) })
    }
}
