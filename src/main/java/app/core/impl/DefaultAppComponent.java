/*
 * Turns a layout template block's target into the action a tap runs. The target's type picks the
 * action, and its property string supplies the parameter. A custom page hash goes into a
 * CustomPageFragment's arguments. Sale page, URL, hot sale, blog and info module targets become
 * ContextActionItem paths on the shop's web host.
 */
package app.core.impl;

import android.os.Bundle;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.layout.TargetInfo;

import app.core.cms.CustomPageFragment;
import app.core.common.component.AppComponent;
import app.core.common.component.action.ContextAction;
import app.core.common.util.route.FragmentReplacer;
import app.core.common.util.route.RecommendationRoute;
import app.core.contextaction.ContextActionGroup;
import app.core.contextaction.ContextActionItem;
import app.core.contextaction.ContextActionSet;

public class DefaultAppComponent implements AppComponent {

    /** What a tap on the block does; null for a target this app does not know. */
    public ContextAction createLayoutPage(LayoutTemplateData data, int shopId) {
        TargetInfo target = data.getTargetInfo();
        String value = target.getTargetProperty();
        switch (target.getTargetType()) {
            case "CustomPage":
                FragmentReplacer replacer = new FragmentReplacer();
                replacer.fragment = new CustomPageFragment();
                Bundle arguments = new Bundle();
                arguments.putString("CustomPageHashCode", value);
                replacer.fragment.setArguments(arguments);
                return replacer;
            case "SalePage":
                return new ContextActionItem("/salepage?id=" + value);
            case "Url":
                return new ContextActionItem(value);
            case "HotSale":
                return new ContextActionSet();
            case "Blog":
                return new ContextActionGroup();
            case "InfoModule":
                // The property holds type and id separated by colons: "news:42" gives
                // /infomodule?type=news&id=42, parts after a second colon are dropped, and with no
                // colon module[1] throws.
                String[] module = value.split(":");
                return new RecommendationRoute(module[0], module[1]);
            default:
                return null;
        }
    }
}
