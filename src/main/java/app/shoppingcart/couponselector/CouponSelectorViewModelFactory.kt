/*
 * Hands every ViewModelProvider request a CouponSelectorViewModel built on the one repo, whatever
 * class is asked for.
 */
package app.shoppingcart.couponselector

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CouponSelectorViewModelFactory(private val repo: CouponSelectorRepo) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CouponSelectorViewModel(repo) as T
}
