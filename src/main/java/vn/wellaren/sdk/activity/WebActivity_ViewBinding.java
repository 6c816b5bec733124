/*
 * Binds the required wbvMain WebView of a WebActivity after the base bindings and fails at
 * construction if it is missing. unbind clears the field once the base class has released its own
 * bindings.
 */
package vn.wellaren.sdk.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import vn.wellaren.sdk.R;
import vn.wellaren.sdk.core.base.BaseActivity_ViewBinding;

public class WebActivity_ViewBinding<T extends WebActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public WebActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.wbvMain = Utils.findRequiredViewAsType(source, R.id.wbvMain, "field 'wbvMain'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.wbvMain = null;
  }
}
