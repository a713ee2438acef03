/*
 * Screen for choosing and keying in shopping-cart coupons. onAttach builds the repo and view model
 * from the hosting activity. onResume makes sure the cart is loaded and parses it. onViewCreated
 * wires the view model's LiveData to observers for the list, the empty state, the progress bar,
 * errors, messages and navigation. Typed codes go through the upper-casing watcher and are sent
 * with viewModel.dispatchCoupon.
 */
package app.shoppingcart.couponselector

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.R as CommonR
import app.core.common.utils.font.FontManager
import app.core.common.ui.fragment.BaseFragment
import app.shoppingcart.R
import app.shoppingcart.ShoppingCartModule
import app.shoppingcart.ui.ShoppingCartApiDelegate
import app.core.analytics.Tracker
import com.torlanix.views.ProgressBarView

class CouponSelectorFragment : BaseFragment() {

    lateinit var viewModel: CouponSelectorViewModel
    private lateinit var _context: Context

    /**
     * The context must implement ShoppingCartApiDelegate, or the cast below throws a
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        _context = context
        // The hosting activity provides the shopping cart API
        val repo = CouponSelectorRepo(context, context as ShoppingCartApiDelegate)
        // The repo's lateinit data manager has to be set here, before ensureCartLoaded or
        // getShoppingCartData touch it.
        repo.shoppingCartDataManager =
            ShoppingCartModule.getInstance().component.shoppingCartDataManager
        // The factory is called directly rather than through a ViewModelProvider, so every attach
        // gets a fresh view model.
        viewModel = CouponSelectorViewModelFactory(repo).create(CouponSelectorViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.shoppingcart_coupon_selector_fragment, container, false)

    override fun onResume() {
        super.onResume()
        // Loading is raised before the cart check, because ensureCartLoaded may call
        // parseShoppingCart right away or only after a network fetch.
        viewModel.isLoading.postValue(true)
        viewModel.repo.ensureCartLoaded {
            viewModel.parseShoppingCart()
        }
        Tracker.trackFaScreen(_context.getString(R.string.fa_shopping_cart_e_coupon), null, null, false)
        Tracker.trackGaScreen(_context.getString(CommonR.string.ga_shoppingcart_my_ecoupon))
    }

    override fun onStart() {
        super.onStart()
        setActionBarTitle(getString(R.string.shoppingcart_coupon_selector_title))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val couponRecyclerView = view.findViewById<RecyclerView>(R.id.coupon_selector_recycler_view)
        val emptyLayout = view.findViewById<View>(R.id.coupon_selector_empty_layout)
        // couponItems has two observers: this one switches between the empty layout and the list,
        // and the one below feeds the adapter.
        viewModel.couponItems.observe(viewLifecycleOwner, EmptyStateObserver(emptyLayout, couponRecyclerView))

        val clickListener = CouponItemClickListener(this)
        couponRecyclerView?.apply {
            // With no item animator, list updates redraw without change animations.
            itemAnimator = null
            addItemDecoration(CouponItemDecoration(this.context))
            layoutManager = LinearLayoutManager(this.context)
            val couponAdapter = CouponAdapter(clickListener)
            viewModel.couponItems.observe(viewLifecycleOwner, CouponListObserver(couponAdapter))
            adapter = couponAdapter
            // The list refresh is requested only after the adapter observer is attached.
            viewModel.updateCouponList()
        }

        val progressBarView = view.findViewById<ProgressBarView>(R.id.coupon_selector_progressbar)
        viewModel.isLoadingState.observe(viewLifecycleOwner, ProgressObserver(progressBarView))

        val confirmButton = view.findViewById<Button>(R.id.confirm_button).apply {
            FontManager.getInstance().applyButtonStyle(this)
        }
        // Confirming the selection is handled by AddToCartTracking, which receives this fragment.
        confirmButton.setOnClickListener(AddToCartTracking(this))

        val keyInConfirmButton = view.findViewById<TextView>(R.id.coupon_selector_keyin_confirm_button).apply {
            FontManager.getInstance().applyButtonStyle(this)
        }
        val keyInEditText = view.findViewById<EditText>(R.id.coupon_selector_keyin_edit_text)
        val keyInClearIcon = view.findViewById<View>(R.id.coupon_selector_keyin_edit_text_clear_icon)

        keyInConfirmButton.setOnClickListener {
            // The text is already upper-cased by the watcher, so the code is sent exactly as
            // shown.
            viewModel.dispatchCoupon(keyInEditText.text.toString())
        }

        keyInEditText.addTextChangedListener(AutoUppercaseTextWatcher(keyInEditText, keyInClearIcon))

        keyInClearIcon.setOnClickListener {
            // Deleting in place fires the watcher with empty text, which hides the clear icon.
            keyInEditText.clearKeyInText()
        }

        // showErrorEvent also carries SuccessToast values from the dispatch flow, not only errors.
        viewModel.showErrorEvent.observe(viewLifecycleOwner, ErrorObserver(this, keyInEditText, view))
        viewModel.showMessageEvent.observe(viewLifecycleOwner, MessageObserver(view))
        viewModel.navigationEvent.observe(viewLifecycleOwner, NavigationObserver(this, keyInEditText, view))
    }

    fun EditText.clearKeyInText() {
        text.delete(0, text.length)
    }
}
