/*
 * RecyclerView adapter that shows SalePageShort items as SalePageShortView cards. Each card has
 * its add-to-cart button made visible and set to the free gift tracking mode. The owner fills
 * salePages directly and must call notifyDataSetChanged itself. onCreateViewHolder ignores
 * viewType, so every row uses the same holder type.
 */
package e.ui.salepage;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.data.model.salepage.SalePageShort;

import e.a.cart.FreeGiftAddToCartTracker;
import e.a.cart.SalePageShortView;
import app.core.listener.AddToCartListener;
import app.core.salepage.viewholder.SalePageViewHolderBase;

import java.util.ArrayList;

public class SalePageAdapter extends RecyclerView.Adapter {
    public ArrayList<SalePageShort> salePages = new ArrayList<>();

    @Override
    public int getItemCount() {
        return salePages.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates SalePageViewHolder instances.
     */
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SalePageViewHolderBase) holder).bind(salePages.get(position), position);
    }

    public static class SalePageViewHolder extends SalePageViewHolderBase {
        public SalePageShort salePage;
        public SalePageShortView view;

        public SalePageViewHolder(SalePageShortView itemView) {
            super(itemView);
            this.view = itemView;
            this.view.setAddShoppingCartBtnMode(new FreeGiftAddToCartTracker());
            this.view.addShoppingCartButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void bind(SalePageShort salePage, int position) {
            // Keeps the bound item so the holder can refer to it after binding; a recycled holder
            // replaces it on the next bind.
            this.salePage = salePage;
            view.setData(salePage);
            view.setAddShoppingCartListener(new AddToCartListener() {});
        }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SalePageViewHolder(new SalePageShortView(parent.getContext()));
    }
}
