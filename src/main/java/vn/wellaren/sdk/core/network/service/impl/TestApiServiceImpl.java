/*
 * Stub ApiService for tests: every method returns null instead of an Observable, and the
 * HttpApiService passed to the constructor is only stored. Code handed this implementation must
 * check for null before subscribing or composing on a result, or it will throw
 * NullPointerException.
 */
package vn.wellaren.sdk.core.network.service.impl;

import java.util.List;

import rx.Observable;

import vn.wellaren.sdk.core.base.BaseResponse;
import vn.wellaren.sdk.core.network.service.ApiService;
import vn.wellaren.sdk.core.network.service.http.HttpApiService;
import vn.wellaren.sdk.model.BankFeeInfo;
import vn.wellaren.sdk.model.BankModel;
import vn.wellaren.sdk.model.CreatePreOrderReq;
import vn.wellaren.sdk.model.CreatePreOrderRes;
import vn.wellaren.sdk.model.FinishPaymentReq;
import vn.wellaren.sdk.model.FinishPaymentRes;
import vn.wellaren.sdk.model.PayReq;
import vn.wellaren.sdk.model.PayRes;
import vn.wellaren.sdk.model.QueryFeeReq;
import vn.wellaren.sdk.model.SupportMethodModel;

public class TestApiServiceImpl implements ApiService {

    private HttpApiService mHttpApiService;
    public TestApiServiceImpl(HttpApiService httpApiService) {
        this.mHttpApiService = httpApiService;
    }

    /**
     * No request is built or signed here, so the checksum path of ApiServiceImpl is never
     * exercised.
     */
    @Override
    public Observable<CreatePreOrderRes> createPreOrder(CreatePreOrderReq preOrderReq) {
        return null;
    }

    @Override
    public Observable<SupportMethodModel> getSupportedMethod() {
        return null;
    }

    @Override
    public Observable<List<BankModel>> getSupportedBank() {
        return null;
    }

    @Override
    public Observable<BaseResponse<PayRes>> pay(PayReq payReq) {
        return null;
    }

    @Override
    public Observable<BaseResponse<FinishPaymentRes>> finishPayment(FinishPaymentReq finishReq) {
        return null;
    }

    @Override
    public Observable<List<BankFeeInfo>> queryFee(QueryFeeReq queryFeeReq) {
        return null;
    }
}
