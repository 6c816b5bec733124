// A stand-in for the payment gateway, used by tests and the local start. It is not the real server:
// it keeps everything in memory and reads its merchants, banks and fees from /gateway/*.json.
package gateway;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import vn.wellaren.sdk.model.AuthorizeModel;
import vn.wellaren.sdk.model.AuthorizeReq;
import vn.wellaren.sdk.model.BankFeeInfo;
import vn.wellaren.sdk.model.BankModel;
import vn.wellaren.sdk.model.CardInfoModel;
import vn.wellaren.sdk.model.CreatePreOrderReq;
import vn.wellaren.sdk.model.CreatePreOrderRes;
import vn.wellaren.sdk.model.FinishPaymentReq;
import vn.wellaren.sdk.model.FinishPaymentRes;
import vn.wellaren.sdk.model.OrderInfoModel;
import vn.wellaren.sdk.model.PayReq;
import vn.wellaren.sdk.model.PayRes;
import vn.wellaren.sdk.model.QueryFeeReq;
import vn.wellaren.sdk.model.SupportMethodModel;

public class PaymentGateway {

    private static final List<String> PATHS = Arrays.asList(
            "/sdkapi/v2/payment/CreatePreOrder", "/sdkapi/v1/payment/GetSupportedMethod",
            "/sdkapi/v1/payment/GetSupportedBank", "/sdkapi/v1/payment/GetPaymentFee",
            "/sdkapi/v1/payment/Payment", "/sdkapi/v1/payment/Finish");

    private static final Gson GSON = new Gson();
    // Used only for the envelope, so that "Data": null is written out.
    private static final Gson ENVELOPE_GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One entry of merchants.json. CardMoneyLimit and LimitHours are optional. */
    static class Merchant {
        String MerchantID;
        String SecretKey;
        int MethodSupport;
        int MethodSupportType;
        double MinBankPayment;
        double MaxBankPayment;
        Long CardMoneyLimit;
        int LimitHours;
    }

    /** One entry of fees.json: FeeTotal = Fixed + round(CashAmount * Percent / 100). */
    static class FeeRule {
        String BankCode;
        long Fixed;
        double Percent;
    }

    static class PreOrder {
        String merchantId;
        CreatePreOrderRes order;
    }

    static class Payment {
        String merchantId;
        CreatePreOrderRes order;
        long amount;
        String cardNumber;
        String email;
        String otp;
    }

    static class Reply {
        int code;
        String message;
        Object data;

        Reply(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    private final Map<String, Merchant> mMerchants = new HashMap<>();
    private final Map<String, FeeRule> mFees = new HashMap<>();
    private final List<BankModel> mBanks;
    private final Map<String, PreOrder> mPreOrders = new ConcurrentHashMap<>();
    private final Map<String, Payment> mPayments = new ConcurrentHashMap<>();
    // merchant id + ":" + card number -> {time in millis, amount} of each finished payment
    private final Map<String, List<long[]>> mCardHistory = new ConcurrentHashMap<>();
    private final AtomicLong mSeq = new AtomicLong(System.currentTimeMillis() % 1000000000L);
    private final Random mRandom = new SecureRandom();
    private HttpServer mServer;
    private String mBaseUrl;

    private PaymentGateway() throws IOException {
        List<Merchant> merchants = load("merchants.json", new TypeToken<List<Merchant>>() { }.getType());
        for (Merchant merchant : merchants) {
            mMerchants.put(merchant.MerchantID, merchant);
        }
        List<FeeRule> rules = load("fees.json", new TypeToken<List<FeeRule>>() { }.getType());
        for (FeeRule rule : rules) {
            mFees.put(rule.BankCode, rule);
        }
        mBanks = load("banks.json", new TypeToken<List<BankModel>>() { }.getType());
    }

    public static PaymentGateway start() throws IOException {
        PaymentGateway gateway = new PaymentGateway();
        gateway.mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.mServer.createContext("/", gateway::handle);
        gateway.mServer.start();
        gateway.mBaseUrl = "http://127.0.0.1:" + gateway.mServer.getAddress().getPort();
        return gateway;
    }

    public String baseUrl() {
        return mBaseUrl;
    }

    public void stop() {
        mServer.stop(0);
    }

    public String otpFor(String bankDepositCode) {
        Payment payment = bankDepositCode == null ? null : mPayments.get(bankDepositCode);
        return payment == null ? null : payment.otp;
    }

    public static String sign(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private <T> T load(String name, Type type) throws IOException {
        InputStream in = PaymentGateway.class.getResourceAsStream("/gateway/" + name);
        if (in == null) {
            throw new IOException("Missing /gateway/" + name + " on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, type);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!PATHS.contains(path) || !"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(PATHS.contains(path) ? 405 : 404, -1);
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Reply reply;
            try {
                reply = dispatch(path, body);
            } catch (RuntimeException e) {
                reply = new Reply(9004, "Invalid request", null);
            }
            JsonObject json = new JsonObject();
            json.addProperty("Code", reply.code);
            json.addProperty("Message", reply.message);
            json.add("Data", GSON.toJsonTree(reply.data));
            byte[] out = ENVELOPE_GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } finally {
            exchange.close();
        }
    }

    private synchronized Reply dispatch(String path, String body) {
        AuthorizeReq req = GSON.fromJson(body, AuthorizeReq.class);
        AuthorizeModel auth = req == null ? null : req.getAuthorize();
        Merchant merchant = auth == null || auth.getMerchantID() == null ? null : mMerchants.get(auth.getMerchantID());
        String data = req == null ? null : req.getRequestData();
        if (merchant == null || data == null
                || !sign(merchant.SecretKey + ":P@y00:" + merchant.MerchantID, data).equals(auth.getCheckSum())) {
            return new Reply(9002, "Unauthorized", null);
        }
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "CreatePreOrder":
                return createPreOrder(merchant, GSON.fromJson(data, CreatePreOrderReq.class));
            case "GetSupportedMethod":
                SupportMethodModel method = new SupportMethodModel();
                method.setMethodSupport(merchant.MethodSupport);
                method.setMethodSupportType(merchant.MethodSupportType);
                method.setMinBankPayment(merchant.MinBankPayment);
                method.setMaxBankPayment(merchant.MaxBankPayment);
                return new Reply(0, "Success", method);
            case "GetSupportedBank":
                return new Reply(0, "Success", mBanks);
            case "GetPaymentFee":
                QueryFeeReq feeReq = GSON.fromJson(data, QueryFeeReq.class);
                if (feeReq == null || feeReq.getCashAmount() == null || feeReq.getCashAmount() <= 0) {
                    return new Reply(10100, "Invalid amount", null);
                }
                List<BankFeeInfo> fees = new ArrayList<>();
                for (BankModel bank : mBanks) {
                    fees.add(fee(bank, feeReq.getCashAmount()));
                }
                return new Reply(0, "Success", fees);
            case "Payment":
                return pay(merchant, GSON.fromJson(data, PayReq.class));
            default:
                return finish(merchant, GSON.fromJson(data, FinishPaymentReq.class));
        }
    }

    private Reply createPreOrder(Merchant merchant, CreatePreOrderReq req) {
        OrderInfoModel info;
        try {
            info = GSON.fromJson(req.getOrderInfo(), OrderInfoModel.class);
        } catch (JsonParseException e) {
            info = null;
        }
        if (info == null || info.getOrderNo() == null || info.getCyberCash() <= 0
                || !sign(merchant.SecretKey, req.getOrderInfo()).equals(req.getCheckSum())) {
            return new Reply(10400, "Invalid order", null);
        }
        CreatePreOrderRes order = new CreatePreOrderRes();
        order.setPreOrderID("PO" + mSeq.incrementAndGet());
        order.setOrderID(info.getOrderNo());
        order.setCashAmount((double) info.getCyberCash());
        order.setPreOrderDesc(info.getDescription());
        order.setPaymentURL(mBaseUrl + "/pay/" + order.getPreOrderID());
        order.setPaymentCode(digits(8));
        order.setPaymentExpired(info.getPaymentExpireDate());
        PreOrder preOrder = new PreOrder();
        preOrder.merchantId = merchant.MerchantID;
        preOrder.order = order;
        mPreOrders.put(order.getPreOrderID(), preOrder);
        return new Reply(0, "Success", order);
    }

    private BankFeeInfo fee(BankModel bank, double cashAmount) {
        FeeRule rule = mFees.getOrDefault(bank.getBankCode(), new FeeRule());
        long percentPart = Math.round(cashAmount * rule.Percent / 100);
        String formula = rule.Fixed + " + " + BigDecimal.valueOf(rule.Percent).stripTrailingZeros().toPlainString() + "%";
        BankFeeInfo info = new BankFeeInfo();
        info.setBankCode(bank.getBankCode());
        info.setBankName(bank.getBankName());
        info.setBankFee(percentPart);
        info.setFeeTotal(rule.Fixed + percentPart);
        info.setPartnerFeeFormular(formula);
        info.setFeeTotalFormular(formula);
        return info;
    }

    private Reply pay(Merchant merchant, PayReq req) {
        PreOrder preOrder = req.getOrderInfo() == null || req.getOrderInfo().getPreOrderID() == null
                ? null : mPreOrders.get(req.getOrderInfo().getPreOrderID());
        if (preOrder == null || !preOrder.merchantId.equals(merchant.MerchantID)) {
            return new Reply(10401, "Pre-order not found", payRes(false));
        }
        CardInfoModel card = req.getCardInfo();
        BankModel bank = null;
        for (BankModel candidate : mBanks) {
            if (card != null && candidate.getBankCode().equalsIgnoreCase(card.getBankCode())) {
                bank = candidate;
            }
        }
        if (bank == null || card.getCardNumber() == null) {
            return new Reply(10205, "Unknown bank or card", payRes(true));
        }
        double cash = preOrder.order.getCashAmount();
        if (req.getCashAmount() != cash + fee(bank, cash).getFeeTotal()) {
            return new Reply(10200, "Total does not match amount plus fee", payRes(true));
        }
        if (!card.getCardNumber().matches("\\d+") || !lengthAllowed(card.getCardNumber(), bank.getCard().getCardNumberLength())) {
            return new Reply(10216, "Invalid card number", payRes(true));
        }
        long total = Math.round(req.getCashAmount());
        if (merchant.CardMoneyLimit != null && paidByCard(merchant, card.getCardNumber()) + total > merchant.CardMoneyLimit) {
            PayRes res = payRes(true);
            res.setMoneyLimit(merchant.CardMoneyLimit.intValue());
            res.setTimeLimit(merchant.LimitHours);
            res.setNumberOfTransactionLimit(0);
            return new Reply(10246, "Card is over its money limit", res);
        }
        Payment payment = new Payment();
        payment.merchantId = merchant.MerchantID;
        payment.order = preOrder.order;
        payment.amount = total;
        payment.cardNumber = card.getCardNumber();
        payment.email = req.getCustomerContact() == null ? null : req.getCustomerContact().getEmail();
        String depositCode = "BD" + mSeq.incrementAndGet();
        PayRes res = payRes(true);
        res.setCashAmount(req.getCashAmount());
        res.setBankDepositCode(depositCode);
        Reply reply;
        if (bank.getCard().getBankType() == 1) {
            res.setAuthUrL(mBaseUrl + "/verify/" + depositCode);
            reply = new Reply(9027, "Verify the card on the bank page", res);
        } else {
            payment.otp = digits(6);
            System.out.println("OTP for " + depositCode + ": " + payment.otp);
            reply = new Reply(9019, "Enter the OTP sent by the bank", res);
        }
        mPayments.put(depositCode, payment);
        return reply;
    }

    private Reply finish(Merchant merchant, FinishPaymentReq req) {
        Payment payment = req.getBankDepositCode() == null ? null : mPayments.get(req.getBankDepositCode());
        if (payment == null || !payment.merchantId.equals(merchant.MerchantID)) {
            return new Reply(10302, "Payment not found", finishRes(false, -1));
        }
        // The SDK sends an OnePayRequireInfo next to a typed OTP, so a given OTP is checked first.
        boolean hasOtp = req.getOTPCode() != null && !req.getOTPCode().isEmpty();
        if (hasOtp || (req.getOnePayRequireInfo() == null && req.getXmlVerifyData() == null)) {
            if (payment.otp == null || !payment.otp.equals(req.getOTPCode())) {
                return new Reply(10300, "Wrong OTP", finishRes(true, 0));
            }
        } else if (req.getOnePayRequireInfo() != null ? req.getOnePayRequireInfo().getResponseCode() != 0
                : !req.getXmlVerifyData().contains("response_code=0")) {
            mPayments.remove(req.getBankDepositCode());
            return new Reply(10305, "Verification failed", finishRes(false, -1));
        }
        mPayments.remove(req.getBankDepositCode());
        mCardHistory.computeIfAbsent(merchant.MerchantID + ":" + payment.cardNumber, k -> new ArrayList<>())
                .add(new long[] {System.currentTimeMillis(), payment.amount});
        FinishPaymentRes res = finishRes(false, 0);
        res.setOrderId(payment.order.getOrderID());
        res.setPaymentCode(payment.order.getPaymentCode());
        res.setCustomerEmail(payment.email);
        res.setOrderXML("<Order><OrderID>" + payment.order.getOrderID() + "</OrderID><PreOrderID>"
                + payment.order.getPreOrderID() + "</PreOrderID><Amount>" + payment.amount + "</Amount></Order>");
        return new Reply(0, "Success", res);
    }

    private long paidByCard(Merchant merchant, String cardNumber) {
        long since = merchant.LimitHours > 0 ? System.currentTimeMillis() - merchant.LimitHours * 3600000L : Long.MIN_VALUE;
        long sum = 0;
        for (long[] entry : mCardHistory.getOrDefault(merchant.MerchantID + ":" + cardNumber, new ArrayList<>())) {
            if (entry[0] >= since) {
                sum += entry[1];
            }
        }
        return sum;
    }

    /** Same rule syntax as the SDK's BankHelper: "a-b" is an inclusive range, else a comma list. */
    static boolean lengthAllowed(String cardNumber, String rule) {
        if (rule == null) {
            return false;
        }
        String text = rule.replace(" ", "");
        try {
            if (text.contains("-")) {
                String[] range = text.split("-");
                return cardNumber.length() >= Integer.parseInt(range[0]) && cardNumber.length() <= Integer.parseInt(range[1]);
            }
            for (String length : text.split(",")) {
                if (cardNumber.length() == Integer.parseInt(length)) {
                    return true;
                }
            }
        } catch (RuntimeException e) {
            return false;
        }
        return false;
    }

    private static PayRes payRes(boolean canRetry) {
        PayRes res = new PayRes();
        res.setCanRetry(canRetry);
        return res;
    }

    private static FinishPaymentRes finishRes(boolean canRetry, int groupType) {
        FinishPaymentRes res = new FinishPaymentRes();
        res.setCanRetry(canRetry);
        res.setGroupType(groupType);
        return res;
    }

    private String digits(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(mRandom.nextInt(10));
        }
        return builder.toString();
    }
}
