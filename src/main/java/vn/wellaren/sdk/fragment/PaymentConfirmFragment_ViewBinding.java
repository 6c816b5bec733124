/*
 * Butter Knife binding for PaymentConfirmFragment. After the base binding, the constructor fills
 * the fragment's card, customer, amount and confirmation fields from the inflated view. It also
 * wires two callbacks: a checkbox change calls onCheckedChangedConfirm, and a debounced tap on the
 * next button calls onClickNext. The two views that carry listeners are also kept in private
 * fields. unbind nulls the fragment's fields and then uses those kept references to detach both
 * listeners, so it must run only once per binding.
 */
package vn.wellaren.sdk.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.wellaren.sdk.R;
import vn.wellaren.sdk.core.base.BaseMultiViewStateFragment_ViewBinding;

public class PaymentConfirmFragment_ViewBinding<T extends PaymentConfirmFragment> extends BaseMultiViewStateFragment_ViewBinding<T> {
  /**
   * Raw view of the confirm checkbox, kept so unbind can remove its listener even after
   * target.cbConfirm has been set to null.
   */
  private View cbConfirmViewRef;

  /**
   * Raw view of the next button, kept for the same reason as cbConfirmViewRef.
   */
  private View btnNextViewRef;

  public PaymentConfirmFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // Reused only for the two views that need both a typed field and a listener.
    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, so every id bound
    // here must exist in the fragment's layout.
    target.llCard = Utils.findRequiredViewAsType(source, R.id.llCard, "field 'llCard'", LinearLayout.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tvCardType, "field 'tvCardType'", TextView.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tvFullName, "field 'tvFullName'", TextView.class);
    target.rlCVV = Utils.findRequiredViewAsType(source, R.id.rlCVV, "field 'rlCVV'", RelativeLayout.class);
    target.rlReleaseDate = Utils.findRequiredViewAsType(source, R.id.rlReleaseDate, "field 'rlReleaseDate'", RelativeLayout.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tvCardNo, "field 'tvCardNo'", TextView.class);
    target.tvReleaseDateLabel = Utils.findRequiredViewAsType(source, R.id.tvReleaseDateLabel, "field 'tvReleaseDateLabel'", TextView.class);
    target.tvReleaseDate = Utils.findRequiredViewAsType(source, R.id.tvReleaseDate, "field 'tvReleaseDate'", TextView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tvCustomerPhone, "field 'tvCustomerPhone'", TextView.class);
    target.rlFullName = Utils.findRequiredViewAsType(source, R.id.rlFullName, "field 'rlFullName'", RelativeLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    // Fetched untyped first so the same view can be cast for the field and also receive a
    // listener; the description names both the field and the method so a lookup failure reports
    // both.
    view = Utils.findRequiredView(source, R.id.cbConfirm, "field 'cbConfirm' and method 'onCheckedChangedConfirm'");
    target.cbConfirm = Utils.castView(view, R.id.cbConfirm, "field 'cbConfirm'", CheckBox.class);
    cbConfirmViewRef = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedConfirm();
      }
    });
    target.lblConfirm = Utils.findRequiredViewAsType(source, R.id.lblConfirm, "field 'lblConfirm'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tvPayment, "field 'tvPayment'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);
    target.tvCVV = Utils.findRequiredViewAsType(source, R.id.tvCVV, "field 'tvCVV'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvFullNameLabel = Utils.findRequiredViewAsType(source, R.id.tvFullNameLabel, "field 'tvFullNameLabel'", TextView.class);
    target.rlCardHolderName = Utils.findRequiredViewAsType(source, R.id.rlCardHolderName, "field 'rlCardHolderName'", RelativeLayout.class);
    target.tvCardHolderName = Utils.findRequiredViewAsType(source, R.id.tvCardHolderName, "field 'tvCardHolderName'", TextView.class);
    target.rlCustomerAddress = Utils.findRequiredViewAsType(source, R.id.rlCustomerAddress, "field 'rlCustomerAddress'", RelativeLayout.class);
    target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tvCustomerAddress, "field 'tvCustomerAddress'", TextView.class);
    target.rlExpirationDate = Utils.findRequiredViewAsType(source, R.id.rlExpirationDate, "field 'rlExpirationDate'", RelativeLayout.class);
    target.tvExpirationDateLabel = Utils.findRequiredViewAsType(source, R.id.tvExpirationDateLabel, "field 'tvExpirationDateLabel'", TextView.class);
    target.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.tvExpirationDate, "field 'tvExpirationDate'", TextView.class);
    target.lblMoneyTotalTemporaryTitle = Utils.findRequiredViewAsType(source, R.id.lblMoneyTotalTemporaryTitle, "field 'lblMoneyTotalTemporaryTitle'", TextView.class);
    target.lblMoneyTotalTemporary = Utils.findRequiredViewAsType(source, R.id.lblMoneyTotalTemporary, "field 'lblMoneyTotalTemporary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClickNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextViewRef = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable post has run on
    // the main thread, so a quick double tap calls onClickNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the fields below can still be cleared through this local.
    T target = this.target;

    super.unbind();

    // Nulling every field drops the fragment's references to the old view hierarchy; any field
    // read after unbind sees null.
    target.llCard = null;
    target.tvCardType = null;
    target.tvFullName = null;
    target.rlCVV = null;
    target.rlReleaseDate = null;
    target.tvCardNo = null;
    target.tvReleaseDateLabel = null;
    target.tvReleaseDate = null;
    target.tvCustomerPhone = null;
    target.rlFullName = null;
    target.tvInfo = null;
    target.tvEmail = null;
    target.cbConfirm = null;
    target.lblConfirm = null;
    target.tvPayment = null;
    target.tvFee = null;
    target.tvCVV = null;
    target.tvTotal = null;
    target.tvFullNameLabel = null;
    target.rlCardHolderName = null;
    target.tvCardHolderName = null;
    target.rlCustomerAddress = null;
    target.tvCustomerAddress = null;
    target.rlExpirationDate = null;
    target.tvExpirationDateLabel = null;
    target.tvExpirationDate = null;
    target.lblMoneyTotalTemporaryTitle = null;
    target.lblMoneyTotalTemporary = null;
    target.btnNext = null;

    ((CompoundButton) cbConfirmViewRef).setOnCheckedChangeListener(null);
    cbConfirmViewRef = null;

    // After this the kept references are null, so a second unbind call would throw.
    btnNextViewRef.setOnClickListener(null);
    btnNextViewRef = null;
  }
}
