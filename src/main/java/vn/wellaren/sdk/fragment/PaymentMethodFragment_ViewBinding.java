/*
 * Binds the fragment's RecyclerView and MultiStateView fields to views in the layout. It also
 * nulls them on unbind, after the base binding does its own work.
 */
package vn.wellaren.sdk.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;

import vn.wellaren.sdk.R;
import vn.wellaren.sdk.core.base.BaseMultiViewStateFragment_ViewBinding;

public class PaymentMethodFragment_ViewBinding<T extends PaymentMethodFragment> extends BaseMultiViewStateFragment_ViewBinding<T> {

    public PaymentMethodFragment_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType fails at bind time if the id is missing or the view has another
        // type.
        target.rcvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rcvPaymentMethod, "field 'rcvPaymentMethod'", RecyclerView.class);
        target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'mMultiStateView'", MultiStateView.class);
    }

    @Override
    public void unbind() {
        // The target is kept in a local before the base unbind runs, so both fields can still be
        // cleared afterwards.
        T target = this.target;

        super.unbind();

        target.rcvPaymentMethod = null;
        target.mMultiStateView = null;
    }

}
