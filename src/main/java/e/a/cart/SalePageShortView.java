package e.a.cart;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.event.salepagelistevent.SalePageListClickEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.core.R;
import app.core.analytics.Tracker;
import app.core.common.util.ImageLoader;
import app.core.listener.AddToCartListener;
import de.greenrobot.event.EventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A sale page as a card: picture, title, price, and a button that adds it to the cart. A tap on
 * the card posts SalePageListClickEvent.
 */
public class SalePageShortView extends LinearLayout {

    public final ImageView imageView;
    public final TextView titleView;
    public final TextView priceView;
    public final View addShoppingCartButton;
    public SalePageShort salePage;
    public AddToCartTracker tracker;
    /**
     * A no-op by default, so callbacks need no null check. This compiles only while
     * AddToCartListener has no abstract methods.
     */
    public AddToCartListener listener = new AddToCartListener() {};

    public SalePageShortView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.salepage_short_view, this);
        imageView = findViewById(R.id.salepage_image);
        titleView = findViewById(R.id.salepage_title);
        priceView = findViewById(R.id.salepage_price);
        addShoppingCartButton = findViewById(R.id.salepage_add_to_cart);
        // Posts whatever salePage holds at tap time, which is null before setData.
        setOnClickListener(view -> EventBus.getDefault().post(new SalePageListClickEvent(salePage)));
        addShoppingCartButton.setOnClickListener(view -> addToCart());
    }

    /** The page the card is on, as its tracker tells it; the button itself shows when made visible. */
    public void setAddShoppingCartBtnMode(AddToCartTracker tracker) {
        this.tracker = tracker;
    }

    public void setAddShoppingCartListener(AddToCartListener listener) {
        this.listener = listener;
    }

    /**
     * Must run before the add button is tapped, since addToCart reads salePage without a null
     * check.
     */
    public void setData(SalePageShort salePage) {
        this.salePage = salePage;
        titleView.setText(salePage.Title);
        // Price fills the salepage_price format string.
        priceView.setText(getContext().getString(R.string.salepage_price, salePage.Price));
        ImageLoader.instance.load(salePage.PicUrl, imageView);
    }

    /**
     * Adds the sale page to the cart. Once it is there, the tracker's event is recorded and its
     * intent action is broadcast in the app with the sale page's id.
     */
    public void addToCart() {
        // Captured now, so the result is reported for the page, tracker and listener of this tap
        // even if the card is rebound meanwhile.
        SalePageShort page = salePage;
        // setAddShoppingCartBtnMode must have been called, since the success path reads the
        // tracker without a check.
        AddToCartTracker pageTracker = tracker;
        AddToCartListener pageListener = listener;
        // The request runs on the io scheduler. Results come back on the main thread for the
        // listener.
        TorlaNixApiClient.instance.webApiService.addToCart(page.SalePageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cart -> {
                    // Records skuAction when the page requires an option, and action otherwise.
                    Tracker.trackEvent(pageTracker.getCategory(),
                            pageTracker.isSkuRequired() ? pageTracker.getSkuAction() : pageTracker.getAction());
                    // setPackage limits the broadcast to receivers in this app.
                    getContext().sendBroadcast(new Intent(pageTracker.getIntentAction())
                            .setPackage(getContext().getPackageName())
                            .putExtra("com.torlanix.extra.salePageId", page.SalePageId));
                    pageListener.onAddToCartSuccess(page);
                }, error -> pageListener.onAddToCartFailure(page, error));
    }
}
