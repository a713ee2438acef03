/*
 * Opens the cart screen, taps its coupon notice row to bring up CouponSelectorFragment, and checks
 * the coupon list, typed coupon codes and coupon selection against the local shop server. Every
 * test calls openSelector first, which sets the lateinit shop and activity the other helpers read.
 * cartAdapter, fragment and items are getters, so each use sees the current adapter, fragment and
 * coupon list, and fragment turns null once the selector is gone. Views are found through their
 * holders, so row and openSelector wait until the wanted position has been laid out.
 */
package app.shoppingcart.couponselector

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.shoppingcart.R
import app.shoppingcart.checkout.cartlist.wrapper.CartItemWrapper
import app.shoppingcart.checkout.cartlist.wrapper.coupon.CartItemCouponNotice
import app.shoppingcart.couponselector.CouponItemModel.CouponItem
import app.shoppingcart.ui.CartItemAdapter
import app.shoppingcart.ui.ShoppingCartActivity
import com.torlanix.Shop
import java.util.Locale
import localshop.ShopServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1500dp")
class CouponSelectorTest {

    private lateinit var shop: ShopServer
    private lateinit var activity: ShoppingCartActivity
    private val cartAdapter get() = activity.findViewById<RecyclerView>(R.id.shoppingcart_list).adapter as CartItemAdapter
    private val fragment get() = activity.supportFragmentManager.findFragmentById(R.id.shoppingcart_fragment_container) as CouponSelectorFragment?
    private val items get() = fragment!!.viewModel.couponItems.value!!

    /** The cart screen, then its coupon row tapped. */
    private fun openSelector() {
        shop = Shop.server()
        activity = Robolectric.buildActivity(ShoppingCartActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.shoppingcart_list)
        // Waits for the cart to load, finds the coupon notice row, waits until its holder exists,
        // then clicks it and waits for the selector's view, a non-empty coupon list and the end of
        // loading.
        Shop.await { cartAdapter.itemCount > 0 }
        val row = cartAdapter.items.indexOfFirst { it is CartItemCouponNotice }
        Shop.await { list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        Shop.await { fragment?.view != null && items.isNotEmpty() && fragment!!.viewModel.isLoadingState.value == false }
    }

    private fun row(position: Int): View {
        val list = fragment!!.requireView().findViewById<RecyclerView>(R.id.coupon_selector_recycler_view)
        Shop.await { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * trim drops the trailing space an empty hint leaves, as in "5001 $50 off".
     */
    private fun describe(item: CouponItem) = when (item) {
        is CouponItem.TitleItem -> item.title
        is CouponItem.ECouponItem -> "${item.slaveId} ${item.amount} ${item.unusableHint}".trim()
        is CouponItem.GiftCouponItem -> "${item.slaveId} ${item.title} ${item.unusableHint}".trim()
    }

    private fun submit(code: String) {
        val view = fragment!!.requireView()
        view.findViewById<EditText>(R.id.coupon_selector_keyin_edit_text).setText(code)
        view.findViewById<View>(R.id.coupon_selector_keyin_confirm_button).performClick()
    }

    @Test
    fun listShowsUsableCouponsFirstInEachSection() {
        openSelector()
        // The activity title follows the selector: Choose a coupon while it is open, and Shopping
        // cart again after confirm.
        assertEquals("Choose a coupon", activity.title.toString())
        // Within each section usable coupons come first: 5001 before the unusable 5002 and 5004,
        // each shown with its hint.
        assertEquals(listOf("Coupons", "5001 $50 off", "5002 $200 off Spend $1,595 more to use this coupon",
            "5004 $100 off No item in your cart qualifies for this coupon", "Gift coupons", "6001 Gift coupon"), items.map(::describe))

        // Position 0 is the Coupons title, so row 1 is coupon 5001 and row 2 the unusable 5002,
        // with a countdown expiry, a visible alarm and a disabled checkbox.
        val usable = row(1)
        assertTrue(text(usable, R.id.coupon_selector_item_expire_text).startsWith("Valid until "))
        assertEquals("All items, orders of $300 or more（you choose when to apply it）", text(usable, R.id.coupon_selector_item_rule_text))
        val unusable = row(2)
        assertTrue(text(unusable, R.id.coupon_selector_item_expire_text).startsWith("Ends in "))
        assertEquals(View.VISIBLE, unusable.findViewById<View>(R.id.coupon_selector_item_unusable_alarm).visibility)
        assertFalse(unusable.findViewById<CheckBox>(R.id.coupon_selector_item_checkbox).isEnabled)
    }

    @Test
    fun typedCodesGiveToastOrDialogAndReloadTheCoupons() {
        openSelector()
        val view = fragment!!.requireView()
        val editText = view.findViewById<EditText>(R.id.coupon_selector_keyin_edit_text)
        val clearIcon = view.findViewById<View>(R.id.coupon_selector_keyin_edit_text_clear_icon)
        editText.setText("tea30")
        // Typed text is upper-cased as it is entered.
        assertEquals("TEA30", editText.text.toString())
        val locale = Locale.getDefault()
        // Under a Turkish default locale, default-locale upper-casing turns i into a dotted
        // capital I; expecting MINI checks that this input does not follow the default locale. The
        // old locale is restored before the assertion so later code is unaffected.
        Locale.setDefault(Locale("tr"))
        editText.setText("mini")
        Locale.setDefault(locale)
        assertEquals("MINI", editText.text.toString())
        assertEquals(View.VISIBLE, clearIcon.visibility)
        // Clearing empties the field and hides the icon, which shows only while there is text.
        clearIcon.performClick()
        assertEquals("", editText.text.toString())
        assertEquals(View.GONE, clearIcon.visibility)

        submit("tea30")
        // A known code reloads the list with coupon 5003 and gives a toast but no dialog.
        Shop.await { items.any { it is CouponItem.ECouponItem && it.slaveId == 5003L } }
        assertEquals("Coupon added", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        submit("nope")
        Shop.await { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("There is no coupon with this code.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // Once dismissed it is still the latest alert dialog, so the next wait also requires
        // isShowing to catch the new one.
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        submit("freemug")
        Shop.await { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Free mug is now among your gift coupons.", shadowOf(dialog).message.toString())
        // Gift coupon 6002 is not listed until the dialog's positive button is pressed; pressing
        // it reloads the list and empties the field.
        assertFalse(items.any { it is CouponItem.GiftCouponItem && it.slaveId == 6002L })
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Shop.await { items.any { it is CouponItem.GiftCouponItem && it.slaveId == 6002L } }
        assertEquals("", editText.text.toString())
    }

    @Test
    fun checkingACouponSelectsItInTheCartAndConfirmGoesBack() {
        openSelector()
        // Kept to check that selecting a coupon leaves the cart with as many rows.
        val rows = cartAdapter.itemCount
        row(1).findViewById<View>(R.id.coupon_selector_item_checkbox).performClick()
        Shop.await { (items[1] as CouponItem.ECouponItem).isSelected }
        // Checking the box makes the server's cart record 5001 as its selected coupon; the cart
        // then lists it as used and its total payment is 355.
        assertEquals(5001L, shop.data.getAsJsonObject("cart").get("selectedECouponSlaveId").asLong)
        assertTrue(row(1).findViewById<CheckBox>(R.id.coupon_selector_item_checkbox).isChecked)
        assertEquals(rows, cartAdapter.itemCount)
        assertEquals(listOf("Coupon applied $50"),
            cartAdapter.items.filterIsInstance<CartItemCouponNotice>().single().usedCoupons.map { "${it.title} ${it.value}" })
        assertEquals("355", cartAdapter.items.filterIsInstance<CartItemWrapper>().single().shoppingCartData.totalPayment!!.toPlainString())

        fragment!!.requireView().findViewById<View>(R.id.confirm_button).performClick()
        // Confirm removes the fragment, so the getter returns null and the cart title comes back.
        Shop.await { fragment == null }
        assertEquals("Shopping cart", activity.title.toString())
    }
}
