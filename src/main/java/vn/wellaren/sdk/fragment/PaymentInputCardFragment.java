/*
 * Collects and checks the card details for a payment before moving on to the confirm screen. When
 * the content view is needed, the supported-bank list and then the fee table are fetched and
 * cached in the shared mSingleton. The bank list is then narrowed to the current payment type.
 * Each edit of the card number filters that list, and a unique match picks the bank, sets its
 * fee-inclusive total and shows the domestic or the international form. Next is enabled only while
 * that form's required fields are non-empty. On Next the fields are validated in order, written
 * into mSingleton as they pass, and the listener is asked to show the confirm fragment.
 */
package vn.wellaren.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.kennyc.view.MultiStateView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.FuncN;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

import vn.wellaren.sdk.WellarenSDKApplication;
import vn.wellaren.sdk.R;
import vn.wellaren.sdk.adapter.BankListAdapter;
import vn.wellaren.sdk.core.base.BaseMultiViewStateFragment;
import vn.wellaren.sdk.core.constant.Constants;
import vn.wellaren.sdk.core.constant.ERROR_FEE_ENUM;
import vn.wellaren.sdk.core.network.exception.BaseApiException;
import vn.wellaren.sdk.core.transformer.BackgroundTaskTransformer;
import vn.wellaren.sdk.core.utils.BankHelper;
import vn.wellaren.sdk.core.utils.CheckHelper;
import vn.wellaren.sdk.core.utils.ConvertHelper;
import vn.wellaren.sdk.core.utils.ConvertVietNamChar;
import vn.wellaren.sdk.core.utils.Helper;
import vn.wellaren.sdk.core.widget.ClearableEditText;
import vn.wellaren.sdk.core.widget.MaskedWatcher;
import vn.wellaren.sdk.model.BankFeeInfo;
import vn.wellaren.sdk.model.BankModel;
import vn.wellaren.sdk.model.QueryFeeReq;

public class PaymentInputCardFragment extends BaseMultiViewStateFragment {
    public static final int FragmentId = 2;
    /**
     * Created once and kept across view recreation; onCreateView points it at the current
     * card-number EditText, and its mask is switched between the generic and the bank-specific
     * one.
     */
    MaskedWatcher mMaskedWatcherCardNumber = null;
    /**
     * Banks whose type matches the payment type, set by filterBank; while null, changeCardNumber
     * matches nothing and returns null.
     */
    List<BankModel> arrBankListChosen;
    @BindView(R.id.rcvBanks)
    RecyclerView rcvBanks;
    @BindView(R.id.lblMoneyTotalTemporary)
    TextView lblMoneyTotalTemporary;
    @BindView(R.id.lblMoneyTotalTemporaryTitle)
    TextView lblMoneyTotalTemporaryTitle;
    @BindView(R.id.llCardFullName)
    LinearLayout llCardFullName;
    @BindView(R.id.llReleaseDate)
    LinearLayout llReleaseDate;
    @BindView(R.id.llValidDate)
    LinearLayout llValidDate;
    @BindView(R.id.llAuthMethod)
    LinearLayout llAuthMethod;
    @BindView(R.id.llEmail)
    LinearLayout llEmail;
    @BindView(R.id.etCustomerEmail)
    ClearableEditText etCustomerEmail;
    @BindView(R.id.llPhoneNumber)
    LinearLayout llPhoneNumber;
    @BindView(R.id.txtCardNo)
    ClearableEditText txtCardNo;
    @BindView(R.id.etFullName)
    ClearableEditText etFullName;
    @BindView(R.id.lblEmpty)
    TextView lblEmpty;
    @BindView(R.id.lnlBanks)
    LinearLayout lnlBanks;
    @BindView(R.id.etPhoneNumber)
    ClearableEditText etPhoneNumber;
    @BindView(R.id.etEmail)
    ClearableEditText etEmail;
    @BindView(R.id.llInput)
    LinearLayout llInput;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.etReleaseDate)
    ClearableEditText etReleaseDate;
    @BindView(R.id.etValidDate)
    ClearableEditText etValidDate;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.tvCustomerLabel)
    TextView tvCustomerLabel;
    @BindView(R.id.llInputInternational)
    LinearLayout llInputInternational;
    @BindView(R.id.tvCustomerCity)
    ClearableEditText tvCustomerCity;
    @BindView(R.id.etCustomerAddress)
    ClearableEditText etCustomerAddress;
    @BindView(R.id.etCustomerPhone)
    ClearableEditText etCustomerPhone;
    @BindView(R.id.etCustomerName)
    ClearableEditText etCustomerName;
    @BindView(R.id.etCVV)
    ClearableEditText etCVV;
    @BindView(R.id.etExpiredDate)
    ClearableEditText etExpiredDate;
    @BindView(R.id.lnlContactInfo)
    LinearLayout lnlContactInfo;
    @BindView(R.id.lnlCardInfoInternational)
    LinearLayout lnlCardInfoInternational;
    @BindView(R.id.lnlCardInfo)
    LinearLayout lnlCardInfo;
    @BindView(R.id.cdvBanks)
    CardView cdvBanks;
    @BindView(R.id.tvAuthMethod)
    ClearableEditText tvAuthMethod;
    private BankListAdapter mBankListAdapter;
    private BankModel mBankChosen;
    /**
     * Rebuilt from empty by onCreateViewInternal or onCreateViewInternational, one non-empty flag
     * stream per required field of the current form.
     */
    private ArrayList<Observable<Boolean>> mObservables = new ArrayList<>();
    /**
     * Scratch holder for the stream being built; only its value at the moment it is added to
     * mObservables matters.
     */
    private Observable<Boolean> observable;
    /** Enables Next from the chosen bank's fields; a new bank or no bank replaces it. */
    private final SerialSubscription mNextSubscription = new SerialSubscription();
    /**
     * Holds only the instance most recently created by newInstance, until it is destroyed.
     */
    private static PaymentInputCardFragment fragment = null;
    /**
     * Defaults to the chosen bank's first auth method in onCreateViewInternal, and is copied to
     * mSingleton on Next when that bank lists auth methods.
     */
    private String mAuthMethod;

    /**
     * Each call creates a new fragment and overwrites the static reference, so only the latest
     * instance is held.
     */
    public static PaymentInputCardFragment newInstance() {
        fragment = new PaymentInputCardFragment();
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static field lets go of a closed screen, so its views and activity can be freed.
        if (fragment == this) fragment = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built here with an empty list rather than per view, so the same adapter
        // and its items are re-attached whenever the view is recreated.
        mBankListAdapter = new BankListAdapter(mContext, new ArrayList<>());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mRootView is assigned before the base onCreateView runs, and the bound view fields are
        // used only after that call.
        mRootView = inflater.inflate(R.layout.fragment_payment_input_card, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        setTitle(R.string.app_name);
        rcvBanks.setAdapter(mBankListAdapter);
        rcvBanks.setHasFixedSize(true);
        // The bank grid shows three banks per row.
        rcvBanks.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (mMaskedWatcherCardNumber == null) {
            // The generic mask has 19 digit slots in groups of 4-4-4-4-3, so any card length up to
            // 19 fits before a bank is known.
            mMaskedWatcherCardNumber = new MaskedWatcher("####-####-####-####-###", txtCardNo.getEdittext());
        } else {
            // On a recreated view the existing watcher is reused, but it must be re-pointed at the
            // new EditText or it would keep editing the old one.
            mMaskedWatcherCardNumber.setEdittext(txtCardNo.getEdittext());
        }
        txtCardNo.addTextChangedListener(mMaskedWatcherCardNumber);
        etReleaseDate.addTextChangedListener(new MaskedWatcher("##/##", etReleaseDate.getEdittext()));
        etValidDate.addTextChangedListener(new MaskedWatcher("##/##", etValidDate.getEdittext()));
        etExpiredDate.addTextChangedListener(new MaskedWatcher("##/##", etExpiredDate.getEdittext()));
        // Every edit strips the mask dashes before matching, so "9704-12" is matched as "970412";
        // changeCardNumber also refreshes the bank grid as a side effect.
        RxTextView.textChanges(txtCardNo.getEdittext())
                .map(textViewTextChangeEvent -> changeCardNumber(textViewTextChangeEvent.toString().replace("-", "").trim()))
                .subscribe(bankModel -> {
                    // No unique match: fall back to the plain order amount, the generic 19-digit
                    // mask and the bank grid, and Next stays off until a bank matches again.
                    if (bankModel == null) {
                        setMoneyTotalTemporaryStatus(mSingleton.getCreatePreOrderResponse().getCashAmount().doubleValue());
                        imgLogo.setVisibility(View.GONE);
                        llInput.setVisibility(View.GONE);
                        llInputInternational.setVisibility(View.GONE);
                        lnlBanks.setVisibility(View.VISIBLE);
                        cdvBanks.setVisibility(View.VISIBLE);
                        mMaskedWatcherCardNumber.setMask("####-####-####-####-###");
                        txtCardNo.setHelper(getString(R.string.hint_card_num_description));
                        mNextSubscription.set(Subscriptions.empty());
                        btnNext.setEnabled(false);
                    } else {
                        // The bank is remembered before the form is built, because
                        // onCreateViewInternal, onCreateViewInternational and onClickNext all read
                        // mBankChosen.
                        mBankChosen = bankModel;
                        showInputInfo(mBankChosen);
                        lnlBanks.setVisibility(View.GONE);
                        cdvBanks.setVisibility(View.GONE);
                        // bank type 1: international card
                        if (mBankChosen.getCard().getBankType() == Constants.CARD_TYPE_VISA) {
                            onCreateViewInternational();
                        } else {
                            onCreateViewInternal();
                        }
                    }
                });
        // Until a bank is matched, the total shown is the order's cash amount with no fee.
        setMoneyTotalTemporaryStatus(mSingleton.getCreatePreOrderResponse().getCashAmount().doubleValue());
        return mRootView;
    }

    @Override
    public void onCreateViewContent() {
        // Loads in a chain that re-enters here. If banks are missing, callGetSupportedBank fetches
        // them and then calls callQueryFee; a non-empty fee result calls this method again, and
        // now both lists are cached, so the content is shown. Cached lists skip the network on
        // later visits.
        if (mSingleton.getArrSupportedBank() == null) {
            callGetSupportedBank();
            return;
        }
        if (mSingleton.getArrBankFeeInfo() == null) {
            callQueryFee();
            return;
        }
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // Filtering must follow the content load because it reads the cached bank list and fills
        // arrBankListChosen for card matching.
        filterBank();
    }


    @OnClick(R.id.btnNext)
    public void onClickNext() {
        // Bank and card number go into mSingleton before any check, so they are stored even when
        // validation below stops the flow.
        mSingleton.setBankChosen(mBankChosen);
        String cardNumber = txtCardNo.getText().toString().replace("-", "").trim();
        mSingleton.setCardNumber(cardNumber);
        // A missing fee, which showInputInfo sets when no fee entry matches the bank's code,
        // blocks Next before any field is checked.
        if (mSingleton.getBankFeeChosen() == null) {
            showMessageDialog(getString(R.string.message_error_query_fee));
            return;
        }
        // The digits-only number is tested against the bank's length rule, the same rule shown in
        // the field's helper text.
        if (!BankHelper.compareCardNumberAndLengthRule(cardNumber, mBankChosen.getCard().getCardNumberLength())) {
            showMessageDialog(getString(R.string.add_card_message_card_no_length_rule, mBankChosen.getCard().getCardNumberLength()));
            txtCardNo.requestFocus();
            return;
        }
        //check for international card
        if (mBankChosen.getCard().getBankType() == Constants.CARD_TYPE_VISA) {
            // Dates use the "##/##" mask, so "MM/YY" is expected. A part that fails to parse, or
            // is missing (as in "05/", whose split yields one part), leaves month or year at 0,
            // and the checks below report it. The split-length check comes after parsing, so the 0
            // values are never used when it fails.
            String[] arrDate = etExpiredDate.getText().toString().trim().split("/");
            if (etExpiredDate.getText().toString().trim().length() < 1) {
                showMessageDialog(getString(R.string.message_visa_input_no_expire_date) + " " + getString(R.string.valid) + ".");
                etExpiredDate.requestFocus();
                return;
            }
            int month = 0, year = 0;
            try {
                month = Integer.parseInt(arrDate[0]);
            } catch (Exception ignored) {
            }
            try {
                year = Integer.parseInt(arrDate[1]);
            } catch (Exception ignored) {
            }
            if (arrDate.length != 2) {
                showMessageDialog(getString(R.string.valid) + " " + getString(R.string.message_error_expire_date));
                etExpiredDate.requestFocus();
                return;
            }
            // Only months 1 to 12 pass; for example "13/25" fails here.
            if (month < 1 || month > 12) {
                showMessageDialog(R.string.add_card_message_card_date_month_error);
                etExpiredDate.requestFocus();
                return;
            }
            // Any year of zero or more is accepted.
            if (year < 0) {
                showMessageDialog(getString(R.string.valid) + " " + getString(R.string.message_error_expire_date));
                etExpiredDate.requestFocus();
                return;
            }
            // In this branch each value is stored as soon as it passes, so a later failure leaves
            // the earlier values already set in mSingleton.
            mSingleton.setCardExpirationDate(etExpiredDate.getText().toString().trim());
            //CVV
            if (mSingleton.getPaymentType() == Constants.CARD_TYPE_VISA && etCVV.getText().toString().trim().length() < 1) {
                showMessageDialog(getString(R.string.message_visa_input_no_cvv));
                etCVV.requestFocus();
                return;
            }
            if (mSingleton.getPaymentType() == Constants.CARD_TYPE_VISA && etCVV.getText().toString().trim().length() != 3) {
                showMessageDialog(getString(R.string.message_visa_input_error_cvv));
                etCVV.requestFocus();
                return;
            }
            mSingleton.setCardCVV(etCVV.getText().toString().trim());
            //customerName
            if (etCustomerName.getText().toString().trim().length() < 1) {
                showMessageDialog(getString(R.string.message_visa_input_info_no_customer_name));
                etCustomerName.requestFocus();
                return;
            }
            // The trimmed name must contain a space after its first character and be at most 50
            // characters. "Nguyen" (no space, indexOf is -1) fails, and "Nguyen Van A" (indexOf is
            // 6) passes.
            if (etCustomerName.getText().toString().trim().indexOf(' ') < 1 || etCustomerName.getText().toString().trim().length() > 50) {
                showMessageDialog(getString(R.string.message_visa_input_error_name));
                etCustomerName.requestFocus();
                return;
            }
            mSingleton.setCustomerName(etCustomerName.getText().toString().trim());
            //phone validation
            switch (CheckHelper.checkMobileNumber(etCustomerPhone.getText().toString())) {
                case FAIL_EMPTY:
                    showMessageDialog(getString(R.string.message_visa_input_info_empty_customer_phone));
                    etCustomerPhone.requestFocus();
                    return;
                case FAIL_ONLY_DIGIT:
                    showMessageDialog(getString(R.string.message_visa_input_info_error_customer_phone_onlynumber));
                    etCustomerPhone.requestFocus();
                    return;
                case FAIL_5_TO_20_DIGITS:
                    showMessageDialog(getString(R.string.message_visa_input_info_error_customer_phone_normal));
                    etCustomerPhone.requestFocus();
                    return;
            }
            mSingleton.setCustomerPhone(etCustomerPhone.getText().toString().trim());
            //email
            if (etCustomerEmail.getText().toString().trim().length() < 1) {
                showMessageDialog(getString(R.string.message_visa_input_info_no_customer_email));
                etCustomerEmail.requestFocus();
                return;
            }
            // Email format is checked only after the non-empty check, so an empty field gets the
            // empty-field message instead.
            if (!Helper.isValidEmail(this.etCustomerEmail.getText())) {
                showMessageDialog(getString(R.string.message_visa_input_info_error_customer_email));
                etCustomerEmail.requestFocus();
                return;
            }
            mSingleton.setCustomerEmail(etCustomerEmail.getText().toString().trim());
        }
        //check for internal
        else {
            //full name
            if ((mBankChosen.getCard().getBankSettings() & Constants.BANK_LIST_SETTING_CARD_HOLDER_NAME) > 0) {
                String name = etFullName.getText().toString().trim();
                if (name.length() < 1) {
                    showMessageDialog(getString(R.string.message_visa_input_info_no_customer_name));
                    etFullName.requestFocus();
                    return;
                }
                if (name.indexOf(' ') < 1 || name.length() > 50) {
                    showMessageDialog(getString(R.string.message_visa_input_error_name));
                    etFullName.requestFocus();
                    return;
                }
                // The name must equal ConvertVietNamChar.LocDau of itself, ignoring case. A name
                // that this call changes is rejected.
                if (!name.equalsIgnoreCase(ConvertVietNamChar.LocDau(name))) {
                    showMessageDialog(getString(R.string.message_visa_input_error_name_1));
                    etFullName.requestFocus();
                    return;
                }
                mSingleton.setCardName(name);
            }
            //Release Date
            if ((mBankChosen.getCard().getBankSettings() & Constants.BANK_LIST_SETTING_RELEASE_DATE) > 0) {
                String date = etReleaseDate.getText().toString().trim();
                String[] arrDate = date.split("/");
                if (date.length() < 1) {
                    showMessageDialog(getString(R.string.message_visa_input_no_expire_date) + " " + getString(R.string.phat_hanh) + ".");
                    etReleaseDate.requestFocus();
                    return;
                }
                int month = 0, year = 0;
                try {
                    month = Integer.parseInt(arrDate[0]);
                } catch (Exception ignored) {
                }
                try {
                    year = Integer.parseInt(arrDate[1]);
                } catch (Exception ignored) {
                }
                if (arrDate.length != 2) {
                    showMessageDialog(getString(R.string.phat_hanh) + " " + getString(R.string.message_error_expire_date));
                    etReleaseDate.requestFocus();
                    return;
                }
                if (month < 1 || month > 12) {
                    showMessageDialog(R.string.add_card_message_card_date_month_error);
                    etReleaseDate.requestFocus();
                    return;
                }
                if (year < 0) {
                    showMessageDialog(getString(R.string.phat_hanh) + " " + getString(R.string.message_error_expire_date));
                    etReleaseDate.requestFocus();
                    return;
                }
                // The issue date is stored as typed, in its masked "MM/YY" form.
                mSingleton.setCardIssuanceDate(date);
            }
            //Expire Date
            if ((mBankChosen.getCard().getBankSettings() & Constants.BANK_LIST_SETTING_VALID_DATE) > 0) {
                String date = etValidDate.getText().toString().trim();
                String[] arrDate = date.split("/");
                if (date.length() < 1) {
                    showMessageDialog(getString(R.string.message_visa_input_no_expire_date) + " " + getString(R.string.valid) + ".");
                    etValidDate.requestFocus();
                    return;
                }
                int month = 0, year = 0;
                try {
                    month = Integer.parseInt(arrDate[0]);
                } catch (Exception ignored) {
                }
                try {
                    year = Integer.parseInt(arrDate[1]);
                } catch (Exception ignored) {
                }
                if (arrDate.length != 2) {
                    showMessageDialog(getString(R.string.valid) + " " + getString(R.string.message_error_expire_date));
                    etValidDate.requestFocus();
                    return;
                }
                if (month < 1 || month > 12) {
                    showMessageDialog(R.string.add_card_message_card_date_month_error);
                    etValidDate.requestFocus();
                    return;
                }
                if (year < 0) {
                    showMessageDialog(getString(R.string.valid) + " " + getString(R.string.message_error_expire_date));
                    etValidDate.requestFocus();
                    return;
                }
                mSingleton.setCardExpirationDate(date);
            }
            //auth method
            if (mBankChosen.getCard().getAuthMethods() != null && mBankChosen.getCard().getAuthMethods().size() > 0) {
                mSingleton.setAuthMethod(mAuthMethod);
                if (mBankChosen.getBankCode().equalsIgnoreCase("OCB")) {
                    mSingleton.setBankCardType("ATM");
                }
            }
            // For these specific bank codes, fixed auth and card-type values are written after the
            // general step, so they override what it stored.
            if (mBankChosen.getBankCode().equalsIgnoreCase("TPB")) {
                mSingleton.setAuthMethod("IB");
                mSingleton.setBankCardType("0");
            } else if (mBankChosen.getBankCode().equalsIgnoreCase("PVCB")) {
                mSingleton.setBankCardType("CARD");
            }
            switch (CheckHelper.checkMobileNumber(etPhoneNumber.getText().toString())) {
                case FAIL_EMPTY:
                    showMessageDialog(getString(R.string.message_visa_input_info_empty_customer_phone));
                    etPhoneNumber.requestFocus();
                    return;
                case FAIL_ONLY_DIGIT:
                    showMessageDialog(getString(R.string.message_visa_input_info_error_customer_phone_onlynumber));
                    etPhoneNumber.requestFocus();
                    return;
                case FAIL_5_TO_20_DIGITS:
                    showMessageDialog(getString(R.string.message_visa_input_info_error_customer_phone_normal));
                    etPhoneNumber.requestFocus();
                    return;
            }
            //email
            if (etEmail.getText().toString().trim().length() < 1) {
                showMessageDialog(getString(R.string.message_visa_input_info_no_customer_email));
                etEmail.requestFocus();
                return;
            }
            if (!Helper.isValidEmail(this.etEmail.getText())) {
                showMessageDialog(getString(R.string.message_visa_input_info_error_customer_email));
                etEmail.requestFocus();
                return;
            }
            // Unlike the international branch, phone and email are stored only after both have
            // passed.
            mSingleton.setCustomerPhone(etPhoneNumber.getText().toString().trim());
            mSingleton.setCustomerEmail(etEmail.getText().toString().trim());
        }
        // Reached only when every check for the chosen branch has passed.
        mListener.onFragmentInteraction(PaymentConfirmFragment.FragmentId, null);
    }

    public void setMoneyTotalTemporaryStatus(Double cashAmount) {
        // Both the plain and the fee-inclusive totals pass through this one formatter.
        lblMoneyTotalTemporary.setText(ConvertHelper.ConvertIntToCurrency(cashAmount));
    }

    public void test() {
        // Fills the domestic form's fields with fixed sample values.
        etEmail.setText("customer@mail.example");
        etPhoneNumber.setText("0900000000");
        etValidDate.setText("12/12");
        etReleaseDate.setText("12/12");
        etFullName.setText("Nguyen Van A");
    }

    public BankModel changeCardNumber(String cardNumber) {
        // Banks are not filtered yet, so nothing can match.
        if (arrBankListChosen == null) {
            return null;
        }
        // An empty number shows every bank of the payment type. Otherwise BankHelper narrows the
        // list by the digits typed so far.
        List<BankModel> arrTemp = cardNumber != null && !cardNumber.isEmpty()
                ? BankHelper.getArrayBankListFromNumber(cardNumber, arrBankListChosen) : arrBankListChosen;
        // The grid always shows the current candidates, and the empty label is hidden first so it
        // reappears only when nothing matches.
        mBankListAdapter.setItems(arrTemp);
        lblEmpty.setVisibility(View.GONE);
        // Only a single candidate selects a bank. With two banks sharing the typed prefix, the
        // grid shows both and null is returned until more digits narrow it to one.
        if (arrTemp.size() == 1) {
            return arrTemp.get(0);
        } else if (arrTemp == null || arrTemp.size() == 0) {
            lblEmpty.setVisibility(View.VISIBLE);
        }
        return null;
    }

    public void showInputInfo(BankModel model) {
        // The mask length comes from the longest length allowed by the bank's rule, so the field
        // cannot take more digits than the longest valid card.
        int maxLength = BankHelper.findMaxLengthOfRuleBankCard(model.getCard().getCardNumberLength());
        mMaskedWatcherCardNumber.setMask(Helper.GenerateSharp(maxLength));
        txtCardNo.setHelper(getString(R.string.add_card_hint_text_card_no, model.getCard().getCardNumberLength()));
        txtCardNo.onRefresh();
        // Picasso falls back to the SDK's "none" image on failure. The fetch callback then shows
        // or hides the logo, checking for null because the view may already be unbound when the
        // callback runs.
        RequestCreator create = Picasso.with(mContext).load(model.getLogoUrl()).error(WellarenSDKApplication.getImageNone());
        create.fetch(new Callback() {
            @Override
            public void onSuccess() {
                if (imgLogo != null) {
                    imgLogo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError() {
                if (imgLogo != null) {
                    imgLogo.setVisibility(View.GONE);
                }
            }
        });
        create.into(imgLogo);
        // The first fee entry whose code matches case-insensitively wins. With no match,
        // BankFeeChosen is cleared and the total shows the order amount alone.
        BankFeeInfo bankFee = null;
        for (BankFeeInfo item : mSingleton.getArrBankFeeInfo()) {
            if (model.getBankCode().equalsIgnoreCase(item.getBankCode())) {
                bankFee = item;
                break;
            }
        }
        mSingleton.setBankFeeChosen(bankFee);
        if (bankFee == null) {
            setMoneyTotalTemporaryStatus(mSingleton.getCreatePreOrderResponse().getCashAmount().doubleValue());
        } else {
            // The total adds the bank's fee to the order amount; for example, cash 100000 with fee
            // total 2200 shows 102200.
            setMoneyTotalTemporaryStatus(mSingleton.getCreatePreOrderResponse().getCashAmount() + bankFee.getFeeTotal());
        }
    }


    public void onCreateViewInternal() {
        llInputInternational.setVisibility(View.GONE);
        llInput.setVisibility(View.VISIBLE);
        lnlCardInfoInternational.setVisibility(View.GONE);
        // Clearing first means the new form's streams replace the previous bank's instead of
        // adding to them.
        mObservables.clear();
        boolean check = false;
        // bank settings flags: 0x10 holder name, 4 release date, 8 expire date
        if ((mBankChosen.getCard().getBankSettings() & Constants.BANK_LIST_SETTING_CARD_HOLDER_NAME) > 0) {
            llCardFullName.setVisibility(View.VISIBLE);
            // Each field's stream maps its text to whether it is non-empty; RxBinding's
            // textChanges also emits the current text on subscribe, so the flag is known at once.
            observable = RxTextView.textChanges(etFullName.getEdittext())
                    .map(textViewTextChangeEvent -> textViewTextChangeEvent.length() > 0);
            mObservables.add(observable);
            check = true;
        } else {
            llCardFullName.setVisibility(View.GONE);
        }
        if ((mBankChosen.getCard().getBankSettings() & Constants.BANK_LIST_SETTING_RELEASE_DATE) > 0) {
            llReleaseDate.setVisibility(View.VISIBLE);
            observable = RxTextView.textChanges(etReleaseDate.getEdittext())
                    .map(textViewTextChangeEvent -> textViewTextChangeEvent.length() > 0);
            mObservables.add(observable);
            check = true;
        } else {
            llReleaseDate.setVisibility(View.GONE);
        }
        if ((mBankChosen.getCard().getBankSettings() & Constants.BANK_LIST_SETTING_VALID_DATE) > 0) {
            llValidDate.setVisibility(View.VISIBLE);
            observable = RxTextView.textChanges(etValidDate.getEdittext())
                    .map(textViewTextChangeEvent -> textViewTextChangeEvent.length() > 0);
            mObservables.add(observable);
            check = true;
        } else {
            llValidDate.setVisibility(View.GONE);
        }
        // An auth method adds no stream, because it is preset to the first entry and never empty;
        // it only counts toward showing the card-info section.
        if (mBankChosen.getCard().getAuthMethods() != null && mBankChosen.getCard().getAuthMethods().size() > 0) {
            llAuthMethod.setVisibility(View.VISIBLE);
            mAuthMethod = mBankChosen.getCard().getAuthMethods().get(0);
            tvAuthMethod.setText(mAuthMethod);
            check = true;
        } else {
            llAuthMethod.setVisibility(View.GONE);
        }
        // Phone and email are always required for domestic cards, so there is always at least one
        // stream to combine.
        observable = RxTextView.textChanges(etPhoneNumber.getEdittext())
                .map(textViewTextChangeEvent -> textViewTextChangeEvent.length() > 0);
        mObservables.add(observable);
        observable = RxTextView.textChanges(etEmail.getEdittext())
                .map(textViewTextChangeEvent -> textViewTextChangeEvent.length() > 0);
        mObservables.add(observable);

        // combineLatest emits only after every stream has emitted, and Next is enabled only when
        // every flag is true. Setting the result into mNextSubscription unsubscribes the previous
        // bank's watcher, so only this form drives the button.
        mNextSubscription.set(Observable.combineLatest(mObservables, new FuncN<Boolean>() {
            @Override
            public Boolean call(Object... args) {
                for (int i = 0; i < args.length; i++) {
                    if (!((Boolean) args[i]).booleanValue()) {
                        return false;
                    }
                }
                return true;
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        btnNext.setEnabled(aBoolean);
                    }
                }));
        // The card-info section is shown only when at least one of the name, issue date, valid
        // date or auth method fields applies.
        if (check) {
            lnlCardInfo.setVisibility(View.VISIBLE);
        } else {
            lnlCardInfo.setVisibility(View.GONE);
        }
    }

    public void onCreateViewInternational() {
        llInput.setVisibility(View.GONE);
        llInputInternational.setVisibility(View.VISIBLE);
        lnlCardInfoInternational.setVisibility(View.VISIBLE);
        // International cards always require the same five fields, with no bank-settings flags
        // involved.
        mObservables.clear();

        observable = RxTextView.textChanges(etExpiredDate.getEdittext())
                .map(textViewTextChangeEvent -> textViewTextChangeEvent.length() > 0);
        mObservables.add(observable);
        observable = RxTextView.textChanges(etCVV.getEdittext())
                .map(textViewTextChangeEvent -> textViewTextChangeEvent.length() > 0);
        mObservables.add(observable);
        observable = RxTextView.textChanges(etCustomerName.getEdittext())
                .map(textViewTextChangeEvent -> textViewTextChangeEvent.length() > 0);
        mObservables.add(observable);
        observable = RxTextView.textChanges(etCustomerPhone.getEdittext())
                .map(textViewTextChangeEvent -> textViewTextChangeEvent.length() > 0);
        mObservables.add(observable);
        observable = RxTextView.textChanges(etCustomerEmail.getEdittext())
                .map(textViewTextChangeEvent -> textViewTextChangeEvent.length() > 0);
        mObservables.add(observable);

        // This works the same as the domestic form: all five fields must be non-empty for Next to
        // be enabled, and it replaces any earlier watcher.
        mNextSubscription.set(Observable.combineLatest(mObservables, new FuncN<Boolean>() {
            @Override
            public Boolean call(Object... args) {
                for (int i = 0; i < args.length; i++) {
                    if (!((Boolean) args[i]).booleanValue()) {
                        return false;
                    }
                }
                return true;
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        btnNext.setEnabled(aBoolean);
                    }
                }));
    }

    public void callGetSupportedBank() {
        // The loading view stays up through both requests, because success goes straight on to
        // callQueryFee.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        mSubscriptions.add(mApiService.getSupportedBank()
                .compose(new BackgroundTaskTransformer<>())
                .subscribe(arrayBankModels -> {
                    mSingleton.setArrSupportedBank(arrayBankModels);
                    callQueryFee();
                }, throwable -> {
                    int code = 0;
                    String error = getString(R.string.message_error_common);
                    // Only API exceptions carry a code. Any other failure keeps code 0 and shows
                    // just the common message, while a non-zero code is shown as "error <code>"
                    // with the message.
                    if (throwable instanceof BaseApiException) {
                        code = ((BaseApiException) throwable).getCode();
                    }
                    if (code == 0) {
                        onCreateViewError(error);
                    } else {
                        onCreateViewError(getString(R.string.error) + " " + code, error);
                    }
                }));
    }

    public void filterBank() {
        List<BankModel> arrTemp = new ArrayList<>();
        for (BankModel item : mSingleton.getArrSupportedBank()) {
            // A bank is kept only when its card's bank type equals the payment type stored in
            // mSingleton.
            if (item.getCard().getBankType() == mSingleton.getPaymentType()) {
                arrTemp.add(item);
            }
        }
        // Assigned before the adapter update, so card-number matching uses this same filtered
        // list.
        arrBankListChosen = arrTemp;
        mBankListAdapter.setItems(arrBankListChosen);
    }

    public void callQueryFee() {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        QueryFeeReq queryFeeReq = new QueryFeeReq();
        // Fees are quoted for the order's cash amount, so the fee table matches the total shown
        // before fees.
        queryFeeReq.setCashAmount(mSingleton.getCreatePreOrderResponse().getCashAmount().doubleValue());
        mSubscriptions.add(mApiService.queryFee(queryFeeReq)
                .compose(new BackgroundTaskTransformer<>())
                .subscribe(arrayBankFeeInfos -> {
                    // A null or empty fee table is treated as a failure: nothing is cached, so the
                    // next content load will query again.
                    if (arrayBankFeeInfos != null && arrayBankFeeInfos.size() > 0) {
                        mSingleton.setArrBankFeeInfo(arrayBankFeeInfos);
                        onCreateViewContent();
                    } else {
                        onCreateViewError();
                    }
                }, throwable -> {
                    int code = 0;
                    String error = getString(R.string.message_error_common);
                    if (throwable instanceof BaseApiException) {
                        code = ((BaseApiException) throwable).getCode();
                        // For API errors, the code is mapped to a fee-specific message; a null or
                        // empty mapping keeps the common message.
                        String errorFee = ERROR_FEE_ENUM.getMessageFromXml(mContext, code);
                        if (errorFee != null && !errorFee.isEmpty()) {
                            error = errorFee;
                        }
                    }
                    if (code == 0) {
                        onCreateViewError(error);
                    } else {
                        onCreateViewError(getString(R.string.error) + " " + code, error);
                    }
                }));
    }
}
