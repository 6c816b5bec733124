/*
 * Production ApiService: each operation serializes its request object to JSON, wraps it with the
 * merchant ID and a checksum from SecurityHelper.hmacSha1 in an AuthorizeReq, sends it through
 * HttpApiService and composes a transformer onto the reply. If signing throws, the method returns
 * an Observable that fails with a checksum CommonApiException and no HTTP call is made.
 * BaseApiTransformer unwraps data and turns non-success codes into errors, while pay and
 * finishPayment keep the raw BaseResponse. Merchant credentials are read from the SDK singleton on
 * every call.
 */
package vn.wellaren.sdk.core.network.service.impl;

import com.google.gson.Gson;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

import vn.wellaren.sdk.WellarenSDKSingleton;
import vn.wellaren.sdk.core.base.BaseRequest;
import vn.wellaren.sdk.core.base.BaseResponse;
import vn.wellaren.sdk.core.network.exception.CommonApiException;
import vn.wellaren.sdk.core.network.service.ApiService;
import vn.wellaren.sdk.core.network.service.http.HttpApiService;
import vn.wellaren.sdk.core.network.transformer.BaseApiTransformer;
import vn.wellaren.sdk.core.network.transformer.FinishPaymentApiTransformer;
import vn.wellaren.sdk.core.network.transformer.PaymentApiTransformer;
import vn.wellaren.sdk.core.utils.LogHelper;
import vn.wellaren.sdk.core.utils.SecurityHelper;
import vn.wellaren.sdk.model.AuthorizeModel;
import vn.wellaren.sdk.model.AuthorizeReq;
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

public class ApiServiceImpl implements ApiService {

    /**
     * Collaborators are injected once through the constructor; mSingleton supplies the merchant ID
     * and secret key, and mGson produces the JSON that is both sent and signed.
     */
    private HttpApiService mHttpApiService;
    private WellarenSDKSingleton mSingleton;
    private Gson mGson;

    public ApiServiceImpl(HttpApiService httpApiService, WellarenSDKSingleton singleton, Gson gson) {
        this.mHttpApiService = httpApiService;
        this.mSingleton = singleton;
        this.mGson = gson;
    }

    /**
     * Returns null, after logging, when computing the checksum throws; every caller checks for
     * null and returns getErrorChecksum instead.
     */
    public AuthorizeReq createAuthorizeRequest(Serializable baseRequest) {
        AuthorizeReq authorizeReq = new AuthorizeReq();
        // The JSON string stored here is exactly what the checksum covers, so it must be set
        // before signing and not changed afterwards.
        authorizeReq.setRequestData(mGson.toJson(baseRequest));
        LogHelper.dOnlyDebug("Request Data", authorizeReq.getRequestData());
        AuthorizeModel authorize = new AuthorizeModel();
        authorize.setMerchantID(mSingleton.getSDKAuthorize().getMerchantID());
        // The authorize version is fixed at 1 for every request.
        authorize.setVersion(1);
        authorizeReq.setAuthorize(authorize);
        try {
            // The key joins the secret key, a fixed separator string and the merchant ID; the
            // message is the request JSON. The checksum is set on the AuthorizeModel already
            // attached to authorizeReq, so the returned request carries it.
            authorize.setCheckSum(SecurityHelper.hmacSha1(
                    mSingleton.getSDKAuthorize().getSecretKey() + ":P@y00:" + mSingleton.getSDKAuthorize().getMerchantID(),
                    authorizeReq.getRequestData()));
            return authorizeReq;
        } catch (UnsupportedEncodingException e) {
            LogHelper.d("UnsupportedEncodingException");
        } catch (NoSuchAlgorithmException e) {
            LogHelper.d("NoSuchAlgorithmException");
        } catch (InvalidKeyException e) {
            LogHelper.d("InvalidKeyException");
        }
        // Reached only after one of the three caught exceptions.
        return null;
    }

    /**
     * Builds a cold Observable that, on each subscription, signals a CommonApiException with the
     * message "Checksum error", so signing failures reach subscribers through onError just as
     * server error codes do after BaseApiTransformer.
     */
    public <T> Observable<T> getErrorChecksum() {

        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                subscriber.onError(new CommonApiException("Checksum error"));
                subscriber.onCompleted();
            }
        });
    }


    /**
     * The pre-order request object itself is signed; the operations without parameters sign an
     * empty BaseRequest instead.
     */
    @Override
    public Observable<CreatePreOrderRes> createPreOrder(CreatePreOrderReq preOrderReq) {
        AuthorizeReq authorizeReq = createAuthorizeRequest(preOrderReq);
        if (authorizeReq == null) {
            return getErrorChecksum();
        }
        // HTTP communication
        return mHttpApiService.createPreOrder(authorizeReq).compose(new BaseApiTransformer<CreatePreOrderRes, CommonApiException>());
    }

    @Override
    public Observable<SupportMethodModel> getSupportedMethod() {
        AuthorizeReq authorizeReq = createAuthorizeRequest(new BaseRequest());
        if (authorizeReq == null) {
            return getErrorChecksum();
        }
        // HTTP communication
        return mHttpApiService.getSupportedMethod(authorizeReq).compose(new BaseApiTransformer<SupportMethodModel, CommonApiException>());
    }

    @Override
    public Observable<List<BankModel>> getSupportedBank() {

        AuthorizeReq authorizeReq = createAuthorizeRequest(new BaseRequest());

        if (authorizeReq == null) {
            return getErrorChecksum();
        }
        // HTTP communication
        return mHttpApiService.getSupportedBank(authorizeReq).compose(new BaseApiTransformer<List<BankModel>, CommonApiException>());
    }

    /**
     * PaymentApiTransformer passes each BaseResponse through unchanged, so a non-success code
     * arrives through onNext, not onError.
     */
    @Override
    public Observable<BaseResponse<PayRes>> pay(PayReq payReq) {
        AuthorizeReq authorizeReq = createAuthorizeRequest(payReq);
        if (authorizeReq == null) {
            return getErrorChecksum();
        }
        // HTTP communication
        return mHttpApiService.pay(authorizeReq).compose(new PaymentApiTransformer<PayRes, CommonApiException>());
    }

    /**
     * Same pass-through as pay, via FinishPaymentApiTransformer.
     */
    @Override
    public Observable<BaseResponse<FinishPaymentRes>> finishPayment(FinishPaymentReq finishReq) {
        AuthorizeReq authorizeReq = createAuthorizeRequest(finishReq);
        if (authorizeReq == null) {
            return getErrorChecksum();
        }
        // HTTP communication
        return mHttpApiService.finishPayment(authorizeReq).compose(new FinishPaymentApiTransformer<FinishPaymentRes, CommonApiException>());
    }

    /**
     * The fee list is unwrapped from data; a non-success code becomes a CommonApiException
     * carrying the server's code and message.
     */
    @Override
    public Observable<List<BankFeeInfo>> queryFee(QueryFeeReq queryFeeReq) {
        AuthorizeReq authorizeReq = createAuthorizeRequest(queryFeeReq);
        if (authorizeReq == null) {
            return getErrorChecksum();
        }
        // HTTP communication
        return mHttpApiService.queryFee(authorizeReq).compose(new BaseApiTransformer<List<BankFeeInfo>, CommonApiException>());
    }

}
