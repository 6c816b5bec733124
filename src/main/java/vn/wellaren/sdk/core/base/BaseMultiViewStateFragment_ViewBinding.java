/*
 * Binds mMultiStateView for BaseMultiViewStateFragment on top of the parent bindings and clears it
 * again on unbind. A layout without R.id.multiStateView makes findRequiredViewAsType throw, so
 * every such fragment layout needs that id.
 */
package vn.wellaren.sdk.core.base;

import android.view.View;

import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;

import vn.wellaren.sdk.R;

/**
 * Define class Base for all of Multi States Fragment View Bindings.
 */
public class BaseMultiViewStateFragment_ViewBinding<T extends BaseMultiViewStateFragment> extends BaseFragment_ViewBinding<T> {
    public BaseMultiViewStateFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'mMultiStateView'", MultiStateView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        // The target is read before super.unbind() and the field is then nulled, releasing the
        // view reference.
        target.mMultiStateView = null;
    }
}
