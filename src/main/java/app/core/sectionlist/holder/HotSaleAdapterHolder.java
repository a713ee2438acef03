/*
 * Makes one section list item a ViewPager carousel of hot-sale entries. The constructor sizes the
 * pager to full width and 96 dp high. bind reads the item's LiveData value as a list of
 * HotSaleItem and sets a fresh PagerAdapter. That adapter inflates one ranking page per entry,
 * fills it through HotSaleHolder.show and opens the entry's sale page on tap.
 */
package app.core.sectionlist.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import app.core.R;
import app.core.base.util.display.DensityUtils;
import app.core.common.util.ImageLoader;
import app.core.home.hotsale.data.HotSaleItem;
import app.core.shop.section.item.SectionItem;
import app.core.util.AppUtils;
import e.a.sectionlist.SectionAdapter;

/** The hot-sale carousel: one page a sale page, in the adapter's view pager; a tap on a page opens it. */
public class HotSaleAdapterHolder extends SectionAdapter.SectionViewHolder<SectionItem> {

    public final FragmentActivity activity;
    public final ImageLoader imageLoader;

    public HotSaleAdapterHolder(FragmentActivity activity, ViewPager viewPager, ImageLoader imageLoader) {
        // The pager is the item view and no SectionListener is given; taps are set on each page
        // instead.
        super(viewPager, null);
        this.activity = activity;
        this.imageLoader = imageLoader;
        viewPager.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(96, activity.getResources().getDisplayMetrics())));
    }

    @Override
    public void bind(SectionItem item, int position) {
        super.bind(item, position);
        // Unchecked cast: the value must be a List of HotSaleItem, or reading an entry throws
        // ClassCastException.
        @SuppressWarnings("unchecked")
        List<HotSaleItem> sales = (List<HotSaleItem>) item.getData().getValue();
        ((ViewPager) itemView).setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return sales.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object page) {
                return view == page;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                HotSaleItem sale = sales.get(index);
                View page = activity.getLayoutInflater().inflate(R.layout.vh_shop_home_hot_sale_ranking, container, false);
                HotSaleHolder.show(page, sale, imageLoader);
                page.setOnClickListener(view -> AppUtils.openSalePage(activity, sale.salePageId));
                // instantiateItem must add the page itself; destroyItem removes it again when the
                // pager drops it.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object page) {
                container.removeView((View) page);
            }
        });
    }
}
