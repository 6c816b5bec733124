/*
 * Wires a PaymentMethodViewHolder: the icon and title fields get their views, and the lnlContent
 * row gets a debounced click listener that calls onClickItem. unbind undoes all of this, and a
 * second call throws IllegalStateException because the target is already null.
 */
package vn.wellaren.sdk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.wellaren.sdk.R;

public class PaymentMethodAdapter$PaymentMethodViewHolder_ViewBinding<T extends PaymentMethodAdapter.PaymentMethodViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View lnlContentView;

  @UiThread
  public PaymentMethodAdapter$PaymentMethodViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivMethodIcon = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'ivMethodIcon'", ImageView.class);
    target.tvMethodTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'tvMethodTitle'", TextView.class);
    lnlContentView = Utils.findRequiredView(source, R.id.lnlContent, "method 'onClickItem'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // the first, so a rapid double tap reaches onClickItem only once.
    lnlContentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItem(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMethodIcon = null;
    target.tvMethodTitle = null;

    lnlContentView.setOnClickListener(null);
    lnlContentView = null;

    this.target = null;
  }
}
