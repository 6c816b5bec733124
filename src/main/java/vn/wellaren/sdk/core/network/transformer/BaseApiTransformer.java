/*
 * Unwraps the server envelope: each BaseResponse whose code equals the SUCCESS value is replaced
 * by its data, and any other code becomes an error built from the prototype exception, so
 * subscribers see either plain data or onError.
 */
package vn.wellaren.sdk.core.network.transformer;

import rx.Observable;
import rx.functions.Func1;

import vn.wellaren.sdk.core.base.BaseResponse;
import vn.wellaren.sdk.core.constant.ERROR_COMMON_ENUM;
import vn.wellaren.sdk.core.network.exception.BaseApiException;
import vn.wellaren.sdk.core.network.exception.CommonApiException;

public class BaseApiTransformer<T, E extends BaseApiException> implements Observable.Transformer<BaseResponse<T>, T> {

    /**
     * Prototype for errors; newInstance creates a new exception for each failed response, so this
     * instance itself is never emitted.
     */
    private BaseApiException mApiException = null;

    @SuppressWarnings("unchecked")
    public BaseApiTransformer() {
        mApiException = new CommonApiException();
    }

    @SuppressWarnings("unchecked")
    public BaseApiTransformer(BaseApiException apiException) {
        this.mApiException = apiException;
    }

    @Override
    public Observable<T> call(Observable<BaseResponse<T>> baseResponseObservable) {
        return baseResponseObservable
                .flatMap(new Func1<BaseResponse<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(BaseResponse<T> baseResponse) {
                        if (baseResponse.getCode() == ERROR_COMMON_ENUM.SUCCESS.getValue())
                            return Observable.just(baseResponse.getData());

                        // Example: a response whose code differs from SUCCESS, with message m,
                        // yields newInstance(code, m) and ends the stream through onError.
                        return Observable.error(mApiException.newInstance(baseResponse.getCode(), baseResponse.getMessage()));
                    }
                });
    }
}
