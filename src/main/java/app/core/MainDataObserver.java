/*
 * Receives the result of a remote lookup and passes the latest and minimum app versions to
 * MainActivity.checkAppVersion, along with the builder and callback supplied at construction. On
 * success the versions come from the received data. On error the failure is logged and the values
 * stored in ConfigProvider are used instead, so the version check runs on either path.
 */
package app.core;

import android.app.AlertDialog;

import com.torlanix.MainActivity;

import app.core.api.model.search.SearchResultData;
import app.core.base.config.ConfigProvider;
import app.core.base.rx.SubscriberBase;
import app.core.base.util.Action;

import app.common.CommonUtils;

public class MainDataObserver extends SubscriberBase {
    public final MainActivity activity;
    public final AlertDialog.Builder builder;
    public final Action callback;

    public MainDataObserver(MainActivity activity, AlertDialog.Builder builder, Action callback) {
        super();
        this.activity = activity;
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable e) {
        CommonUtils.logError(e);

        // fall back to the locally stored values
        MainActivity.checkAppVersion(activity,
                ConfigProvider.instance.getLatestVersion(),
                ConfigProvider.instance.getMinimumVersion(),
                builder,
                callback);
    }

    @Override
    public void onNext(Object data) {
        // The cast assumes every emitted item is a SearchResultData; any other type throws
        // ClassCastException here.
        SearchResultData searchResultData = (SearchResultData)data;
        MainActivity.checkAppVersion(activity,
                searchResultData.latestVersion,
                searchResultData.minimumVersion,
                builder,
                callback);
    }
}
