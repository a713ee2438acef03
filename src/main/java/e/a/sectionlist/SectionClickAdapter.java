/*
 * Holds the section items, plus the activity and ViewPager that the base adapter's holders need,
 * and turns a click on a row into navigation. handleClick chooses a target by the item's view
 * type. Most types unwrap a LayoutTemplateData and open it through the configured template route.
 * The image row follows a deep link, the two product rows log a product click before opening the
 * sale page, and the section header routes by component name. Type 1002 and any unlisted type do
 * nothing on click.
 */
package e.a.sectionlist;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.salepage.SalePageShort;

import app.core.AppManager;
import app.core.StringIds;
import app.core.shop.section.item.LayoutItem;
import app.core.shop.section.item.SectionItem;
import app.core.home.hotsale.data.HotSaleItem;
import app.core.base.config.ConfigProvider;
import app.core.common.component.action.ContextAction;
import app.core.common.router.route.HomeRouteCenter;
import app.core.common.router.route.Route;
import app.core.common.router.route.page.HomeSalePage;
import app.core.util.AppUtils;
import app.core.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

/**
 * items: 所有的section item都在這裏
 * click listener: 這裏有所有SectionItem的點擊邏輯
 */
public class SectionClickAdapter extends SectionAdapter implements SectionListener {

    /**
     * Read only when a type-1002 holder is created, so it must be assigned before that row is
     * first laid out.
     */
    public ViewPager viewPager;
    /**
     * Serves as context for holder creation and as the target of every navigation in handleClick,
     * so it must be set before rows are created or clicked.
     */
    public FragmentActivity activity;
    /**
     * Backs getItemCount, getItemViewType and onBindViewHolder in the base class; after changing
     * it, the adapter must be notified for the list to refresh.
     */
    public List<SectionItem> items = new ArrayList<>();

    public SectionClickAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public void handleClick(SectionItem item, int position) {
        switch (item.getViewType()) {
            case 1001: {
                // Only type 1001 reads the data field of a LayoutItem. The other template types
                // unwrap getData().getValue(), and a value of another class throws
                // ClassCastException.
                LayoutTemplateData layoutTemplate = ((LayoutItem) item).data;
                AppUtils.openTemplate(activity, ConfigProvider.settings.getTemplateRoute(), layoutTemplate);
                break;
            }
            case 1003: {
                LayoutTemplateData data = (LayoutTemplateData) item.getData().getValue();
                AppUtils.openTemplate(activity, ConfigProvider.settings.getTemplateRoute(), data);

                break;
            }
            case 1004: {
                LayoutTemplateData data = (LayoutTemplateData) item.getData().getValue();
                AppUtils.openTemplate(activity, ConfigProvider.settings.getTemplateRoute(), data);

                break;
            }
            case 1005:
            case 1006: {
                LayoutTemplateData data = (LayoutTemplateData) item.getData().getValue();
                AppUtils.openTemplate(activity, ConfigProvider.settings.getTemplateRoute(), data);

                break;
            }
            case 1007: {
                LayoutTemplateData data = (LayoutTemplateData) item.getData().getValue();
                AppUtils.openTemplate(activity, ConfigProvider.settings.getTemplateRoute(), data);

                break;
            }
            case 1008: {
                LayoutTemplateData data = (LayoutTemplateData) item.getData().getValue();
                AppUtils.openTemplate(activity, ConfigProvider.settings.getTemplateRoute(), data);

                break;
            }
            case 1009: {
                InfoModuleItemOfficial official = (InfoModuleItemOfficial) item.getData().getValue();
                // The deep link is built from the module type description, the module id and the
                // recommendation sidebar title, and the resulting action must be a Route for
                // navigate to be called.
                ContextAction action = AppUtils.createDeepLink(
                        official.InfoModuleTypeDesc,
                        official.ModuleId,
                        AppManager.getAppResources().getString(StringIds.sidebar_recommendation));
                ((Route) action).navigate(activity);
                break;
            }
            case 1010: {
                HotSaleItem data = (HotSaleItem) item.getData().getValue();
                // The product click is logged with the row's adapter position and the hot-sale
                // page name before the sale page opens.
                Tracker.trackProductClick(String.valueOf(data.salePageId), data.title, null, position, HomeSalePage.HomeHotSalePage.format(activity), null);
                AppUtils.openSalePage(activity, data.salePageId);
                break;
            }
            case 1011: {
                SalePageShort data = (SalePageShort) item.getData().getValue();
                Tracker.trackProductClick(String.valueOf(data.SalePageId), data.Title, null, position, HomeSalePage.HomeRecommendSalePage.format(activity), null);
                AppUtils.openSalePage(activity, data.SalePageId);
                break;
            }
            case 1012: {
                // Headers are told apart by component name; headers named neither HotSaleRank nor
                // SpBlog ignore clicks.
                if ("HotSaleRank".equals(item.getConfig().componentConfig.ComponentName)) {
                    Tracker.trackEvent(AppManager.appContext.getString(StringIds.fa_home), AppManager.appContext.getString(StringIds.fa_old_hot_sale_ranking_more), null, null);
                    HomeRouteCenter.getInstance().navigate(activity);
                } else if ("SpBlog".equals(item.getConfig().componentConfig.ComponentName)) {
                    Tracker.trackEvent(AppManager.appContext.getString(StringIds.fa_home), AppManager.appContext.getString(StringIds.fa_old_blog_official_more), null, null);
                    HomeRouteCenter.getBlogRoute().navigate(activity);
                }
                break;
            }
            default:
                break;
        }
    }
}
