/*
 * Builds the pay-at-store success screen. onCreateView inflates fragment_payatstore_success into
 * the inherited mRootView, runs the base fragment's onCreateView, sets the title to the app name
 * and returns that root. The companion _ViewBinding class fills rcvPaymentMethod from the same
 * layout.
 */
package vn.wellaren.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import vn.wellaren.sdk.R;
import vn.wellaren.sdk.adapter.PaymentMethodAdapter;
import vn.wellaren.sdk.core.base.BaseMultiViewStateFragment;

public class PayAtStoreSuccessFragment extends BaseMultiViewStateFragment {

    public static final int FragmentId = 4;
    /**
     * Overwritten by each newInstance call, so it holds only the most recently created instance.
     */
    private static PayAtStoreSuccessFragment fragment;

    // Bound by PayAtStoreSuccessFragment_ViewBinding
    RecyclerView rcvPaymentMethod;

    private PaymentMethodAdapter mPaymentMethodAdapter;

    public static PayAtStoreSuccessFragment newInstance() {
        fragment = new PayAtStoreSuccessFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreateView so the inherited root is already set when the base
        // method runs. attachToRoot is false because the fragment host attaches the returned view.
        mRootView = inflater.inflate(R.layout.fragment_payatstore_success, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        setTitle(R.string.app_name);
        return mRootView;
    }

    @Override
    public void onCreateViewContent() {

    }

}
