/*
 * Pass-through transformer for finish-payment replies: flatMap re-emits every BaseResponse
 * unchanged whatever its code, so server errors reach subscribers through onNext and onError
 * carries only errors from the upstream Observable.
 */
package vn.wellaren.sdk.core.network.transformer;

import rx.Observable;
import rx.functions.Func1;

import vn.wellaren.sdk.core.base.BaseResponse;
import vn.wellaren.sdk.core.network.exception.BaseApiException;
import vn.wellaren.sdk.core.network.exception.CommonApiException;

public class FinishPaymentApiTransformer<T, E extends BaseApiException> implements Observable.Transformer<BaseResponse<T>, BaseResponse<T>> {

    private BaseApiException mApiException = null;

    @SuppressWarnings("unchecked")
    public FinishPaymentApiTransformer() {
        mApiException = new CommonApiException();
    }

    @SuppressWarnings("unchecked")
    public FinishPaymentApiTransformer(BaseApiException apiException) {
        this.mApiException = apiException;
    }

    @Override
    public Observable<BaseResponse<T>> call(Observable<BaseResponse<T>> baseResponseObservable) {
        return baseResponseObservable
                .flatMap(new Func1<BaseResponse<T>, Observable<BaseResponse<T>>>() {
                    @Override
                    public Observable<BaseResponse<T>> call(BaseResponse<T> baseResponse) {
                        // Observable.just wraps the same response object, so each input yields
                        // exactly one output, in order.
                        return Observable.just(baseResponse);
                    }
                });
    }
}
