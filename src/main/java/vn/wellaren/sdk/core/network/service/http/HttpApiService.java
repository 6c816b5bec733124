/*
 * Retrofit endpoint definitions: each method POSTs a signed AuthorizeReq as the request body and
 * emits the server's BaseResponse envelope, which the transformers in ApiServiceImpl then unwrap
 * or pass on.
 */
package vn.wellaren.sdk.core.network.service.http;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

import vn.wellaren.sdk.core.base.BaseResponse;
import vn.wellaren.sdk.model.AuthorizeReq;
import vn.wellaren.sdk.model.BankFeeInfo;
import vn.wellaren.sdk.model.BankModel;
import vn.wellaren.sdk.model.CreatePreOrderRes;
import vn.wellaren.sdk.model.FinishPaymentRes;
import vn.wellaren.sdk.model.PayRes;
import vn.wellaren.sdk.model.SupportMethodModel;

public interface HttpApiService {

    @POST("/sdkapi/v1/payment/GetSupportedMethod")
    Observable<BaseResponse<SupportMethodModel>> getSupportedMethod(@Body AuthorizeReq authorizeReq);

    @POST("/sdkapi/v1/payment/GetSupportedBank")
    Observable<BaseResponse<List<BankModel>>> getSupportedBank(@Body AuthorizeReq authorizeReq);

    @POST("/sdkapi/v1/payment/Payment")
    Observable<BaseResponse<PayRes>> pay(@Body AuthorizeReq authorizeReq);

    @POST("/sdkapi/v1/payment/Finish")
    Observable<BaseResponse<FinishPaymentRes>> finishPayment(@Body AuthorizeReq authorizeReq);

    @POST("/sdkapi/v1/payment/GetPaymentFee")
    Observable<BaseResponse<List<BankFeeInfo>>> queryFee(@Body AuthorizeReq authorizeReq);

    /**
     * Only this endpoint uses the v2 path. The leading slash makes Retrofit resolve each path
     * against the host root, dropping any path segment of the base URL.
     */
    @POST("/sdkapi/v2/payment/CreatePreOrder")
    Observable<BaseResponse<CreatePreOrderRes>> createPreOrder(@Body AuthorizeReq authorizeReq);

}
