package app.core.base.rx;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

/** A subscriber of one answer: subclasses take onNext and onError; completion needs nothing. */
public abstract class SubscriberBase extends DisposableSubscriber<Object> {

    /** Makes the call in the background and hands its answer to the subscriber on the main thread. */
    public static void request(Flowable<?> call, SubscriberBase subscriber) {
        // The call runs on the io pool. onNext and onError arrive on the main thread, so they may
        // touch views.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    @Override
    public void onComplete() {
    }
}
