/*
 * Supplies a RecyclerView with section rows and fades each row in the first time it appears. The
 * adapter's state lives in the SectionClickAdapter subclass: item count, view type and binding
 * read its items list, holder creation reads its activity and viewPager, and clicks are routed
 * back to it. This class therefore works only when the instance is a SectionClickAdapter. A shared
 * SectionLayoutState records which positions have animated or been reset, along with the first
 * animated position and the start time, and these values set each row's stagger delay.
 */
package e.a.sectionlist;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.LayoutIds;
import app.core.common.util.ImageLoader;
import app.core.shop.section.item.SectionItem;
import app.core.sectionlist.animation.SectionLayoutState;
import app.core.sectionlist.holder.BannerHolder;
import app.core.sectionlist.holder.EmptyHolder;
import app.core.sectionlist.holder.HotSaleAdapterHolder;
import app.core.sectionlist.holder.HotSaleHolder;
import app.core.sectionlist.holder.ImageHolder;
import app.core.sectionlist.holder.SectionHeaderHolder;
import app.core.sectionlist.holder.SignboardHolder;
import app.core.sectionlist.holder.SpBannerHolder;
import app.core.sectionlist.holder.SpHotSpotHolder;
import app.core.sectionlist.holder.SpRcmdHolder;
import app.core.sectionlist.holder.SpThemeAdHolder;
import app.core.sectionlist.holder.SpThemePdHolder;
import app.core.sectionlist.holder.TextHolder;

/**
 * A base section adapter, item views are animated in when attached.
 * setAlpha(1f) and setTranslationY(0) will be restored at 【onViewDetachedFromWindow】 to make
 * views visible for new binding.
 */
public abstract class SectionAdapter extends RecyclerView.Adapter {

    /**
     * Built in the constructor; its RecyclerView's height and child count drive the attach
     * animation, and its position sets are updated on attach and detach.
     */
    public SectionLayoutState layoutState;

    public SectionAdapter(RecyclerView recyclerView) {
        layoutState = new SectionLayoutState(recyclerView);
    }

    public View inflate(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    @Override
    public int getItemCount() {
        return ((SectionClickAdapter) this).items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the item itself and selects a branch in onCreateViewHolder.
        return ((SectionClickAdapter) this).items.get(position).getViewType();
    }

    /**
     * Every holder must be a SectionViewHolder; bind stores the item and position that a later
     * click reports.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SectionViewHolder) holder).bind(((SectionClickAdapter) this).items.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SectionClickAdapter adapter = (SectionClickAdapter) this;
        SectionViewHolder viewHolder;

        // View types 1001 to 1012 each map to a layout and a holder class, and 1002 builds its
        // holder without inflating here. Any other value, such as 1000 or 1013, gets a GONE
        // placeholder view.
        if (viewType == 1004) {
            View view = adapter.inflate(parent, LayoutIds.template_sp_banner_item);
            viewHolder = new SpBannerHolder((ImageView) view, adapter);

        } else if (viewType == 1005) {
            View view = adapter.inflate(parent, LayoutIds.template_sp_theme_ad_item);
            viewHolder = new SpThemeAdHolder(view, adapter);

        } else if (viewType == 1006) {
            View view = adapter.inflate(parent, LayoutIds.vh_shop_home_sp_theme_pd);
            viewHolder = new SpThemePdHolder(view, adapter);

        } else if (viewType == 1007) {
            View view = adapter.inflate(parent, LayoutIds.template_sp_hotspot_ad_item);
            viewHolder = new SpHotSpotHolder((ImageView) view, adapter);

        } else if (viewType == 1008) {
            View view = adapter.inflate(parent, LayoutIds.template_txt_item);
            viewHolder = new TextHolder(view, adapter);

        } else if (viewType == 1009) {
            View view = adapter.inflate(parent, LayoutIds.infomodule_recommandation_image_item);
            viewHolder = new ImageHolder(view, adapter);

        } else if (viewType == 1010) {
            View view = adapter.inflate(parent, LayoutIds.vh_shop_home_hot_sale_ranking);
            viewHolder = new HotSaleHolder(view, adapter);

        } else if (viewType == 1012) {
            View view = adapter.inflate(parent, LayoutIds.layout_section_header);
            viewHolder = new SectionHeaderHolder(view, adapter);

        } else if (viewType == 1002) {
            // Needs adapter.activity and adapter.viewPager to be set before the first row of this
            // type is created.
            viewHolder = new HotSaleAdapterHolder(adapter.activity, adapter.viewPager, new ImageLoader(parent.getContext()));

        } else if (viewType == 1003) {
            ImageView icon = (ImageView) adapter.inflate(parent, LayoutIds.shop_signboard_image);
            viewHolder = new SignboardHolder(icon, adapter);

        } else if (viewType == 1001) {
            View view = adapter.inflate(parent, LayoutIds.vh_shop_home_banner);
            viewHolder = new BannerHolder(view, adapter);

        } else if (viewType == 1011) {
            View view = adapter.inflate(parent, LayoutIds.vh_shop_home_sp_rcmd_cat_official);
            viewHolder = new SpRcmdHolder(view, adapter);

        } else {
            // The view is GONE, and the null listener makes this holder's onClick a no-op.
            View view = new View(adapter.activity);
            view.setVisibility(View.GONE);
            viewHolder = new EmptyHolder(view, null);
        }
        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getAdapterPosition();
        View itemView = holder.itemView;
        // Positions already in animatedPositions are skipped, so each position animates once while
        // that set holds it. The first untracked attach also fixes firstPosition and startTime,
        // which later rows measure from.
        if (!layoutState.animatedPositions.contains(position)) {
            if (layoutState.firstPosition == -1) {
                layoutState.firstPosition = position;
            }
            if (layoutState.startTime == -1L) {
                layoutState.startTime = SystemClock.uptimeMillis();
            }
            // Each row starts invisible and pushed down by half the RecyclerView height, e.g. 600
            // px for a 1200 px list, then slides back to zero while fading in.
            itemView.setAlpha(0.0F);
            itemView.setTranslationY(layoutState.recyclerView.getHeight() >> 1);
            ViewPropertyAnimator animator = itemView.animate().alpha(1.0F).translationY(0.0F).setDuration(layoutState.duration);
            int childCount = layoutState.recyclerView.getChildCount();
            int firstPosition = layoutState.firstPosition;
            int startDelay;
            // Rows far past the first animated one get just one itemDelay. For example, with 5
            // children, position 10 and firstPosition 0, the test is 6 < 9. Otherwise the delay
            // counts down to startTime + initialDelay + (position - firstPosition) * itemDelay,
            // with a floor of 0. With itemDelay 50 and initialDelay 100, position 3 attached 40 ms
            // after startTime waits 100 + 150 - 40 = 210 ms.
            if (childCount + 1 < position - 1 - firstPosition) {
                startDelay = layoutState.itemDelay;
            } else {
                int itemOffset = (position - firstPosition) * layoutState.itemDelay;
                startDelay = Math.max(0, (int) (-SystemClock.uptimeMillis() + layoutState.startTime + layoutState.initialDelay + itemOffset));
            }
            animator.setStartDelay(startDelay).start();
            layoutState.animatedPositions.add(position);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        int position = holder.getAdapterPosition();
        View itemView = holder.itemView;
        // NO_POSITION means the holder is no longer in the adapter, so nothing is reset; each
        // position is reset only once.
        if (position != RecyclerView.NO_POSITION && !layoutState.resetPositions.contains(position)) {
            // Cancelling first keeps a running fade-in from overwriting the restored alpha and
            // translation.
            itemView.animate().cancel();
            itemView.setAlpha(1.0F);
            itemView.setTranslationY(0.0F);
            layoutState.resetPositions.add(position);
        }
    }

    public abstract static class SectionViewHolder<T extends SectionItem>
            extends RecyclerView.ViewHolder {

        public SectionItem item;
        public int position;
        public SectionListener listener;

        public SectionViewHolder(View itemView, SectionListener listener) {
            super(itemView);
            this.listener = listener;
        }

        public void bind(T item, int position) {
            this.item = item;
            this.position = position;
        }

        /**
         * The listener must be the SectionClickAdapter itself, as the cast requires; a holder
         * built with a null listener ignores clicks.
         */
        public void onClick() {
            if (listener != null) {
                ((SectionClickAdapter) listener).handleClick(item, position);
            }
        }
    }
}
