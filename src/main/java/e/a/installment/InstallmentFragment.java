/*
 * Shows which banks accept a payment type, either as a credit-card installment plan or as a card
 * payment limited to certain banks. onCreate reads the DisplayPayType from the fragment arguments,
 * and onCreateView, which the fragment lifecycle runs after it, inflates the bank-list layout and
 * fills its title and bank-name text from that object. onActivityCreated only wires toolbar
 * navigation when the host is a ContentFragmentHolderActivity.
 */
package e.a.installment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.data.model.installment.InstallmentShopInstallmentList;
import com.torlanix.data.model.shoppingcart.v4.DisplayPayType;

import app.core.IdIds;
import app.core.LayoutIds;
import app.core.StringIds;
import app.core.common.ui.fragment.BaseFragment;

import app.common.CommonUtils;
import app.resources.drawable.Drawables;

public class InstallmentFragment extends BaseFragment {

    public DisplayPayType payType;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof ContentFragmentHolderActivity) {
            ((ContentFragmentHolderActivity) getActivity()).setupToolbarNavigation();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry the pay type under this key, because onCreateView dereferences
        // payType without a null check.
        payType = getArguments().getParcelable("com.extra.shopinstallmentlist");
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutIds.banklist_layout, container, false);
        TextView titleView = view.findViewById(IdIds.tv_bank_list_title);
        TextView bankListView = view.findViewById(IdIds.tv_bank_list);

        // An installment plan takes priority over the limited-bank list; if neither is present,
        // the views keep whatever the layout defines.
        if (payType.getInstallmentType() != null) {
            setTitle(StringIds.installment_creditcard_installment);
            InstallmentShopInstallmentList installmentType = payType.getInstallmentType();
            // Plans with interest get the staging icon, and interest-free plans get the
            // zero-percent icon.
            if (installmentType.isHasInterest()) {
                titleView.setCompoundDrawablesWithIntrinsicBounds(Drawables.icon_delivery_staging, 0, 0, 0);
            } else {
                titleView.setCompoundDrawablesWithIntrinsicBounds(Drawables.icon_delivery_zeropercent, 0, 0, 0);
            }
            // The format string receives the installment definition and the interest display name
            // as its two arguments, in that order.
            titleView.setText(String.format(getString(
                    StringIds.installment_total_bank_count_with_interest),
                    payType.getInstallmentType().getInstallmentDef(), payType.getInstallmentType().getInterestDisplayName()));
            bankListView.setText(CommonUtils.formatBankNames(payType.getInstallmentType().getBankList()));
        } else if (payType.getLimitedBanks() != null && !payType.getLimitedBanks().isEmpty()) {
            setTitle(StringIds.delivery_cathay_pay);
            titleView.setCompoundDrawablesWithIntrinsicBounds(Drawables.icon_delivery_staging, 0, 0,0);
            titleView.setText(StringIds.credit_card_available_banks);
            bankListView.setText(CommonUtils.formatBankNames(payType.getLimitedBanks()));
        }
        return view;
    }
}
