/*
 * Declares the reactive payment operations the SDK calls; ApiServiceImpl signs each request and
 * sends it over HTTP, while TestApiServiceImpl returns null for every call.
 */
package vn.wellaren.sdk.core.network.service;

import java.util.List;

import rx.Observable;

import vn.wellaren.sdk.core.base.BaseResponse;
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

public interface ApiService {

    Observable<SupportMethodModel> getSupportedMethod();

    Observable<List<BankModel>> getSupportedBank();

    /**
     * Unlike the other methods, pay and finishPayment emit the whole BaseResponse, so callers read
     * its code and message themselves.
     */
    Observable<BaseResponse<PayRes>> pay(PayReq payReq);

    Observable<BaseResponse<FinishPaymentRes>> finishPayment(FinishPaymentReq finishReq);

    Observable<List<BankFeeInfo>> queryFee(QueryFeeReq queryFeeReq);

    Observable<CreatePreOrderRes> createPreOrder(CreatePreOrderReq preOrderReq);

}
