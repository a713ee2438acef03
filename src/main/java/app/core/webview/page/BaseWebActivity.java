/*
 * Builds a page of the web host. onCreate sets the layout, attaches ShopWebViewClient before
 * anything loads, runs the setupActionBar hook, then joins the host's configured domain with the
 * manifest path. Every touch passes through a ScaleGestureDetector before normal dispatch. The
 * detector's listener forwards pinch events to the overridable onScaleBegin, onScale and
 * onScaleEnd methods, so subclasses can change pinch handling without touching the detector.
 */
package app.core.webview.page;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.AppManager;
import app.core.R;
import app.core.web.ShopWebViewClient;

/**
 * A page of the shop's web host, the path its manifest entry names in the meta-data
 * com.torlanix.web.page, with the shop's contact links under it. A pinch goes to the onScale*
 * hooks; by default it zooms the page's text.
 */
public class BaseWebActivity extends AppCompatActivity {

    public WebView webView;
    private ScaleGestureDetector scaleDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_page);
        webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new ShopWebViewClient());
        setupActionBar();
        // Returning true from onScaleBegin keeps the gesture tracked. Returning true from onScale
        // makes each factor relative to the previous event, which suits the multiplicative zoom in
        // onScale.
        scaleDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                BaseWebActivity.this.onScaleBegin(detector);
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                BaseWebActivity.this.onScale(detector);
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                BaseWebActivity.this.onScaleEnd(detector);
            }
        });
        try {
            String path = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA)
                    .metaData.getString("com.torlanix.web.page");
            webView.loadUrl("https://" + AppManager.instance.apiConfig.websiteDomain + path);
        } catch (PackageManager.NameNotFoundException e) {
            // The activity's own component should always resolve, so the checked exception is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector sees every event, even ones that child views consume, and super still
        // dispatches it so scrolling and taps keep working.
        scaleDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    public void setupActionBar() {
    }

    public void onScaleBegin(ScaleGestureDetector detector) {
    }

    public void onScale(ScaleGestureDetector detector) {
        WebSettings settings = webView.getSettings();
        // The zoom compounds per event: at 100 with a factor of 1.1 it becomes 110, then about
        // 121. There are no bounds.
        settings.setTextZoom(Math.round(settings.getTextZoom() * detector.getScaleFactor()));
    }

    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
