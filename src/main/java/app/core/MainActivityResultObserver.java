/*
 * Subscriber that ends in MainActivity.showAlertDialog with the same builder and callback on both
 * paths, so the dialog appears whether or not the request succeeds. On success, the keyword and
 * category come from the emitted search result. On error, the error is logged first and the
 * ConfigProvider defaults are used.
 */
package app.core;

import android.app.AlertDialog;

import com.torlanix.MainActivity;

import app.core.api.model.search.SearchResultData;
import app.core.base.util.Action;
import app.core.base.config.ConfigProvider;
import app.core.base.rx.SubscriberBase;

import app.common.CommonUtils;

public class MainActivityResultObserver extends SubscriberBase {

    public final MainActivity activity;

    public final AlertDialog.Builder dialogBuilder;

    public final Action dialogCallback;

    public MainActivityResultObserver(MainActivity activity, AlertDialog.Builder dialogBuilder, Action dialogCallback) {
        super();
        this.activity = activity;
        this.dialogBuilder = dialogBuilder;
        this.dialogCallback = dialogCallback;
    }

    @Override
    public void onError(Throwable e) {
        CommonUtils.logError(e);
        MainActivity.showAlertDialog(activity, ConfigProvider.instance.getDefaultKeyword(),ConfigProvider.instance.getDefaultCategory() , dialogBuilder, dialogCallback);
    }

    @Override
    public void onNext(Object data) {
        // Each emitted item must be a SearchResultData, or this cast throws ClassCastException. A
        // null item fails on the next line.
        SearchResultData result= ((SearchResultData) data);
        MainActivity.showAlertDialog(activity, result.keyword, result.category,dialogBuilder, dialogCallback);
    }
}
