/*
 * Butter Knife binding for PaymentInputCardFragment. After the base binding, the constructor fills
 * the fragment's fields for card number, bank list, validity and release dates, CVV, cardholder
 * and contact details, and the domestic and international input sections. Only the next button
 * gets a callback, a debounced click that calls onClickNext, so only that view is kept for
 * listener removal. Several fields with a tv prefix, such as tvAuthMethod and tvCustomerCity, are
 * bound as ClearableEditText, not TextView. unbind nulls every bound field and then detaches the
 * button's listener.
 */
package vn.wellaren.sdk.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.wellaren.sdk.R;
import vn.wellaren.sdk.core.base.BaseMultiViewStateFragment_ViewBinding;
import vn.wellaren.sdk.core.widget.ClearableEditText;

public class PaymentInputCardFragment_ViewBinding<T extends PaymentInputCardFragment> extends BaseMultiViewStateFragment_ViewBinding<T> {
  /**
   * Raw view of the next button, kept so unbind can remove its click listener after target.btnNext
   * is nulled.
   */
  private View btnNextViewRef;

  public PaymentInputCardFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // Used only for btnNext, which needs both a typed field and a listener.
    View view;
    // Each lookup throws if the id is absent or the view is not of the requested type, so the
    // layout must contain every id bound here, including the international-card ones.
    target.txtCardNo = Utils.findRequiredViewAsType(source, R.id.txtCardNo, "field 'txtCardNo'", ClearableEditText.class);
    target.rcvBanks = Utils.findRequiredViewAsType(source, R.id.rcvBanks, "field 'rcvBanks'", RecyclerView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.lblMoneyTotalTemporaryTitle = Utils.findRequiredViewAsType(source, R.id.lblMoneyTotalTemporaryTitle, "field 'lblMoneyTotalTemporaryTitle'", TextView.class);
    target.lblMoneyTotalTemporary = Utils.findRequiredViewAsType(source, R.id.lblMoneyTotalTemporary, "field 'lblMoneyTotalTemporary'", TextView.class);
    // Fetched untyped so one view can be cast for the field and also given a listener; the
    // description names both the field and the method so a lookup failure reports both.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClickNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextViewRef = view;
    // The debounce drops a second click that arrives before its main-thread re-enable post runs,
    // so a double tap calls onClickNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    // These lookups run after the button listener is set, so if one of them throws, the
    // constructor fails with that listener already attached.
    target.lblEmpty = Utils.findRequiredViewAsType(source, R.id.lblEmpty, "field 'lblEmpty'", TextView.class);
    target.llValidDate = Utils.findRequiredViewAsType(source, R.id.llValidDate, "field 'llValidDate'", LinearLayout.class);
    target.lnlBanks = Utils.findRequiredViewAsType(source, R.id.lnlBanks, "field 'lnlBanks'", LinearLayout.class);
    target.cdvBanks = Utils.findRequiredViewAsType(source, R.id.cdvBanks, "field 'cdvBanks'", CardView.class);
    target.etExpiredDate = Utils.findRequiredViewAsType(source, R.id.etExpiredDate, "field 'etExpiredDate'", ClearableEditText.class);
    target.etCVV = Utils.findRequiredViewAsType(source, R.id.etCVV, "field 'etCVV'", ClearableEditText.class);
    target.lnlCardInfoInternational = Utils.findRequiredViewAsType(source, R.id.lnlCardInfoInternational, "field 'lnlCardInfoInternational'", LinearLayout.class);
    target.tvCustomerLabel = Utils.findRequiredViewAsType(source, R.id.tvCustomerLabel, "field 'tvCustomerLabel'", TextView.class);
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.etFullName, "field 'etFullName'", ClearableEditText.class);
    target.llCardFullName = Utils.findRequiredViewAsType(source, R.id.llCardFullName, "field 'llCardFullName'", LinearLayout.class);
    // Bound as ClearableEditText, so the fragment's field must be declared as that type or a
    // supertype.
    target.tvAuthMethod = Utils.findRequiredViewAsType(source, R.id.tvAuthMethod, "field 'tvAuthMethod'", ClearableEditText.class);
    target.llAuthMethod = Utils.findRequiredViewAsType(source, R.id.llAuthMethod, "field 'llAuthMethod'", LinearLayout.class);
    target.etReleaseDate = Utils.findRequiredViewAsType(source, R.id.etReleaseDate, "field 'etReleaseDate'", ClearableEditText.class);
    target.llReleaseDate = Utils.findRequiredViewAsType(source, R.id.llReleaseDate, "field 'llReleaseDate'", LinearLayout.class);
    target.etValidDate = Utils.findRequiredViewAsType(source, R.id.etValidDate, "field 'etValidDate'", ClearableEditText.class);
    target.lnlCardInfo = Utils.findRequiredViewAsType(source, R.id.lnlCardInfo, "field 'lnlCardInfo'", LinearLayout.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", ClearableEditText.class);
    target.llPhoneNumber = Utils.findRequiredViewAsType(source, R.id.llPhoneNumber, "field 'llPhoneNumber'", LinearLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", ClearableEditText.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.llEmail, "field 'llEmail'", LinearLayout.class);
    target.lnlContactInfo = Utils.findRequiredViewAsType(source, R.id.lnlContactInfo, "field 'lnlContactInfo'", LinearLayout.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.llInput, "field 'llInput'", LinearLayout.class);
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'etCustomerName'", ClearableEditText.class);
    target.etCustomerPhone = Utils.findRequiredViewAsType(source, R.id.etCustomerPhone, "field 'etCustomerPhone'", ClearableEditText.class);
    target.etCustomerEmail = Utils.findRequiredViewAsType(source, R.id.etCustomerEmail, "field 'etCustomerEmail'", ClearableEditText.class);
    target.etCustomerAddress = Utils.findRequiredViewAsType(source, R.id.etCustomerAddress, "field 'etCustomerAddress'", ClearableEditText.class);
    // Also bound as ClearableEditText despite its prefix, with the same rule on the field's
    // declared type.
    target.tvCustomerCity = Utils.findRequiredViewAsType(source, R.id.tvCustomerCity, "field 'tvCustomerCity'", ClearableEditText.class);
    target.llInputInternational = Utils.findRequiredViewAsType(source, R.id.llInputInternational, "field 'llInputInternational'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the fields below can still be cleared through this local.
    T target = this.target;

    super.unbind();

    // Clearing every field drops the fragment's hold on the old views; any field read after unbind
    // returns null.
    target.txtCardNo = null;
    target.rcvBanks = null;
    target.imgLogo = null;
    target.lblMoneyTotalTemporaryTitle = null;
    target.lblMoneyTotalTemporary = null;
    target.btnNext = null;
    target.lblEmpty = null;
    target.llValidDate = null;
    target.lnlBanks = null;
    target.cdvBanks = null;
    target.etExpiredDate = null;
    target.etCVV = null;
    target.lnlCardInfoInternational = null;
    target.tvCustomerLabel = null;
    target.etFullName = null;
    target.llCardFullName = null;
    target.tvAuthMethod = null;
    target.llAuthMethod = null;
    target.etReleaseDate = null;
    target.llReleaseDate = null;
    target.etValidDate = null;
    target.lnlCardInfo = null;
    target.etPhoneNumber = null;
    target.llPhoneNumber = null;
    target.etEmail = null;
    target.llEmail = null;
    target.lnlContactInfo = null;
    target.llInput = null;
    target.etCustomerName = null;
    target.etCustomerPhone = null;
    target.etCustomerEmail = null;
    target.etCustomerAddress = null;
    target.tvCustomerCity = null;
    target.llInputInternational = null;

    // The listener is removed through the kept reference because target.btnNext is already null;
    // afterwards the reference is null, so unbind must be called only once.
    btnNextViewRef.setOnClickListener(null);
    btnNextViewRef = null;
  }
}
