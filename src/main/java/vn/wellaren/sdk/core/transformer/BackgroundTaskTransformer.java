/*
 * Applied with compose(): subscription and upstream work move to the I/O scheduler, and every
 * emission, error and completion is delivered on the Android main thread. The element type is
 * unchanged.
 */
package vn.wellaren.sdk.core.transformer;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs the work on an I/O thread and delivers its results on the main thread.
 */
public class BackgroundTaskTransformer<T> implements Observable.Transformer<T, T> {

    @Override
    public Observable<T> call(Observable<T> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
