/*
 * Hosts one fragment in the content_frame container and decides on first creation what goes in it:
 * a deep link if the handler accepts the intent, otherwise a fragment named in a CONTENT_REDIRECT
 * intent, or a page built from a LAYOUT_TEMPLATE_TARGET intent. Back presses first close an open
 * drawer, then post a ContentHolderBackPressEvent, then let a BackPressInterceptor fragment stop
 * the press. When the activity is recreated, the fragment manager restores the container, so the
 * intent is not read again. Before finishing, a fragment that implements AddToCartTracking is
 * notified.
 */
package com.torlanix;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.event.ContentHolderBackPressEvent;

import app.core.AppStateTracker;
import app.core.DeepLinkHandler;
import app.core.IdIds;
import app.core.LayoutIds;
import app.core.StringIds;
import app.core.cms.CustomPageFragment;
import app.core.common.component.AppComponent;
import app.core.common.component.action.ContextAction;
import app.core.common.config.AppSettings;
import app.core.common.tracking.AddToCartTracking;
import app.core.common.util.BackPressInterceptor;
import app.core.base.util.display.DensityUtils;
import app.core.common.util.route.FragmentReplacer;
import app.core.common.util.route.RecommendationRoute;
import app.core.contextaction.ContextActionGroup;
import app.core.contextaction.ContextActionItem;
import app.core.contextaction.ContextActionSet;
import app.core.custompage.CustomPageChecker;
import app.core.impl.DefaultAppComponent;
import app.core.ui.BaseContentActivity;
import app.core.widget.CustomPageEntryView;

import de.greenrobot.event.EventBus;

public class ContentFragmentHolderActivity extends BaseContentActivity {

    public Toolbar toolbar;
    public DeepLinkHandler deepLinkHandler;
    /**
     * Action built from the layout template data; it is only assigned in the
     * LAYOUT_TEMPLATE_TARGET branch of onCreate.
     */
    public ContextAction layoutPage;

    @Override
    public void setupToolbarNavigation() {
        // The toolbar navigation icon goes through onBackPressed, so it follows the same drawer,
        // event and interceptor steps as the hardware back key.
        setOnNavigationClickListener(view -> onBackPressed());
    }

    @Override
    public void finish() {
        // The fragment is looked up before super.finish so a tracking fragment gets
        // onActivityFinish while the activity is still finishing normally.
        Fragment fragment = getSupportFragmentManager().findFragmentById(IdIds.content_frame);
        if (fragment instanceof AddToCartTracking) {
            ((AddToCartTracking) fragment).onActivityFinish();
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the whole back press: no event is posted and the fragment is not
        // asked.
        if (drawerLayout.isDrawerOpen(drawerView)) {
            drawerLayout.closeDrawer(drawerView);
            return;
        }

        // Posted on every back press the drawer did not take, even when the fragment then stops
        // it.
        EventBus.getDefault().post(new ContentHolderBackPressEvent());

        Fragment fragment = getSupportFragmentManager().findFragmentById(IdIds.content_frame);
        if (fragment instanceof BackPressInterceptor) {
            // A true result means the fragment consumed the press and the activity stays on
            // screen.
            boolean shouldStopBackPress = ((BackPressInterceptor) fragment).handleBackPress();
            if (shouldStopBackPress) {
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.content_holder);

        toolbar = findViewById(IdIds.toolbar);
        setSupportActionBar(toolbar);

        // Created before the saved-state check so onNewIntent can use it after a recreation too.
        deepLinkHandler = new DeepLinkHandler(this);
        // The restored fragment is kept; going on would instantiate a second fragment on top of
        // it.
        if (savedInstanceState != null) {
            return;
        }

        // handle deep link.
        if (deepLinkHandler.handleIntent(getIntent())) {
            // A handled deep link replaces all action-based routing below.
            return;
        }

        // handle dynamic fragment setting.
        String action = getIntent().getAction();
        if (action == null) {
            // With no action, the content frame stays empty.
            return;
        }
        if (action.equals("com.torlanix.CONTENT_REDIRECT")) {
            String targetName = getIntent().getStringExtra("com.torlanix.extra.targetName");
            Bundle targetArguments = getIntent().getBundleExtra("com.torlanix.extra.targetArguments");
            if (targetArguments == null) {
                // An empty bundle stands in so instantiate and the getString call below always get
                // a non-null bundle.
                targetArguments = new Bundle();
            }
            Fragment fr = Fragment.instantiate(this, targetName, targetArguments);
            FragmentReplacer replacer = new FragmentReplacer();
            replacer.fragment = fr;
            replacer.containerId = IdIds.content_frame;
            replacer.execute(this);

            // The custom page entry view is only added when the target is CustomPageFragment, the
            // checker accepts the hash code and the feature is enabled in settings.
            if (targetName != null
                    && targetName.equalsIgnoreCase(CustomPageFragment.class.getName())) {
                String customPageHashCode = targetArguments.getString("CustomPageHashCode", "");
                boolean isCustomPage = new CustomPageChecker(this).isCustomPage(customPageHashCode);
                if (isCustomPage && AppSettings.INSTANCE.isCustomPageEnabled()) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Full width and wrap height, pinned to the bottom of the drawer layout so it
                    // overlays the page content.
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    RelativeLayout view = findViewById(IdIds.content_drawer_layout);
                    CustomPageEntryView customPageEntryView = new CustomPageEntryView(this, getString(StringIds.fa_custom_page));
                    view.addView(customPageEntryView, params);
                }
            }
        } else if (action.equals("com.torlanix.LAYOUT_TEMPLATE_TARGET")) {
            int shopId = getIntent().getIntExtra("com.torlanix.extra.shopId", 0);
            LayoutTemplateData layoutTemplateData = getIntent().getParcelableExtra("com.torlanix.extra.layoutTemplateData");
            AppComponent appComponent = DensityUtils.findAppComponent(this);
            if (appComponent == null) {
                // Without an app component no layout page can be built, so the activity closes at
                // once.
                finish();
                return;
            }
            if (layoutTemplateData != null &&
                    layoutTemplateData.getTargetInfo() != null &&
                    layoutTemplateData.getTargetInfo().getTargetType() != null) {

                layoutPage = ((DefaultAppComponent) appComponent).createLayoutPage(layoutTemplateData, shopId);
            } else {
                finish();
            }

            // Item, set, group and recommendation actions run against this activity and then close
            // it, so the holder is never shown for them; a FragmentReplacer instead fills this
            // activity's container.
            if (layoutPage == null) finish();
            else if (layoutPage instanceof ContextActionItem
                    || layoutPage instanceof ContextActionSet
                    || layoutPage instanceof ContextActionGroup
                    || layoutPage instanceof RecommendationRoute) {
                layoutPage.execute(this);
                finish();
            } else if (layoutPage instanceof FragmentReplacer) {
                FragmentReplacer target = (FragmentReplacer) layoutPage;
                // The mode is set before prepare so preparation and execution use
                // pop-stack-and-replace.
                target.mode = FragmentReplacer.Mode.PopStackAndReplace;
                target.prepare();
                target
                .execute(this);

            }
        }
    }



    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later intents only go to the deep link handler; their action and extras are not routed
        // as in onCreate.
        deepLinkHandler.handleIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppStateTracker.INSTANCE.update(this, false);
    }
}
