/*
 * Base for sale-page list holders: subclasses fill their view in bind from one SalePageShort and
 * its position.
 */
package app.core.salepage.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.data.model.salepage.SalePageShort;

/** A row or card of a sale-page list. */
public abstract class SalePageViewHolderBase extends RecyclerView.ViewHolder {

    public SalePageViewHolderBase(View itemView) {
        super(itemView);
    }

    public abstract void bind(SalePageShort salePage, int position);
}
