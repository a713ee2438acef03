/*
 * Fragment that shows free gift sale pages, received through its arguments, in a two-column grid
 * and records which of them are added to the cart. onCreate reads the list, and onCreateView
 * builds the grid and adapter. onStart and onStop register and unregister both the EventBus
 * subscription and a broadcast receiver. Item clicks arrive as SalePageListClickEvent and open the
 * sale page. Cart additions arrive as broadcasts whose ids are collected and, when the screen
 * finishes, handed back to the caller as the activity result.
 */
package e.ui.salepage;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.event.salepagelistevent.SalePageListClickEvent;
import com.torlanix.ui.TripleLayoutRecyclerView;

import app.core.AppManager;
import app.core.DimenIds;
import app.core.IdIds;
import app.core.LayoutIds;
import app.core.StringIds;

import app.core.common.tracking.AddToCartTracking;
import app.core.common.ui.fragment.BaseFragment;
import app.core.base.util.display.DensityUtils;
import app.core.util.AppUtils;
import app.core.salepage.decoration.GridSpaceDecoration;

import e.a.cart.FreeGiftAddToCartTracker;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Shows the free gift sale pages in a two column grid.
 */
public class FreeGiftSalePageListFragment extends BaseFragment implements AddToCartTracking {
    public TripleLayoutRecyclerView recyclerView;
    public SalePageAdapter adapter;
    public ArrayList<SalePageShort> salePages;
    public RecyclerView.ItemDecoration itemDecoration;
    /** The sale pages added to the cart from this list, as the cards broadcast them. */
    public ArrayList<Integer> addedSalePageIds = new ArrayList<>();
    /**
     * Listens only between onStart and onStop, so additions broadcast while the fragment is
     * stopped are not recorded.
     */
    public BroadcastReceiver addedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra adds 0, and adding the same page twice stores its id
            // twice.
            addedSalePageIds.add(intent.getIntExtra("com.torlanix.extra.salePageId", 0));
        }
    };


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setActionBarTitle(StringIds.freegift_mustbuy_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments().getInt("com.torlanix.category.freegiftsalepalgelistfragment.categoryid");
        // If the arguments lack this list, salePages is null and the addAll in onCreateView throws
        // NullPointerException.
        salePages = getArguments().getParcelableArrayList("com.torlanix.category.freegiftsalepalgelistfragment.data");

        itemDecoration = new GridSpaceDecoration();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.freegift_salepage_list_main, container, false);
        recyclerView = rootView.findViewById(IdIds.recyclerview);

        GridSpaceDecoration newDecoration = new GridSpaceDecoration();
        itemDecoration = newDecoration;
        newDecoration.layoutType = LayoutType.GRID;
        newDecoration.setSpaceResource(DimenIds.xsmall_space);
        // Spacing is 8 dp converted to pixels for the screen density; for example, it is 16 px at
        // density 2.
        newDecoration.setSpacing(DensityUtils.dpToPx(8, AppManager.getAppResources().getDisplayMetrics()));
        recyclerView.addItemDecoration(itemDecoration);
        // Both this call and the GridLayoutManager set below use 2 columns.
        recyclerView.setViewSpan(2);

        adapter = new SalePageAdapter();
        // The adapter keeps its own list, filled from the argument list, and is refreshed once
        // after filling.
        adapter.salePages.addAll(salePages); adapter.notifyDataSetChanged();

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    public void onEventMainThread(SalePageListClickEvent event) {
        SalePageShort salePage = event.mItem;
        // EventBus delivers this event on the main thread because the method name starts with
        // onEventMainThread; it opens the page by its SalePageId.
        AppUtils.openSalePage(getActivity(), salePage.SalePageId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every card each time the fragment resumes.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.trackScreen(this.getString(StringIds.ga_free_gift_salepage_list));
        EventBus.getDefault().register(this);
        // The filter action comes from FreeGiftAddToCartTracker, the tracker type the adapter's
        // cards use. RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this
        // receiver.
        requireContext().registerReceiver(addedReceiver,
                new IntentFilter(new FreeGiftAddToCartTracker().getIntentAction()), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Must pair with the registration in onStart, because unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        requireContext().unregisterReceiver(addedReceiver);
    }

    /** The screen's result: the sale pages added to the cart here, for the screen that opened the list. */
    @Override
    public void onActivityFinish() {
        // With no additions, no result is set, so the caller gets RESULT_CANCELED unless something
        // else sets a result.
        if (!addedSalePageIds.isEmpty()) {
            requireActivity().setResult(Activity.RESULT_OK,
                    new Intent().putIntegerArrayListExtra("com.torlanix.extra.salePageIds", addedSalePageIds));
        }
    }
}
