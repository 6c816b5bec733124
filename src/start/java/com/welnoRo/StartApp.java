// The app's local start (mvn -q test -Pstart), not a test: it runs the host app under Robolectric
// against the gateway replacement on 127.0.0.1. The PaymentMethod.show call below is the host's
// JavaScript part, played here once, since no JavaScript engine runs on a JVM.
package com.welnoRo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.NativeModule;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gateway.PaymentGateway;
import vn.wellaren.sdk.R;
import vn.wellaren.sdk.activity.WellarenSDKActivity;
import vn.wellaren.sdk.adapter.PaymentMethodAdapter;
import vn.wellaren.sdk.model.OrderInfoModel;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static final String MERCHANT = "M001";
    private static final String SECRET = "m001-secret-key";

    @Test
    public void start() throws Exception {
        // Stopped in the finally block, so a failing step still shuts the gateway replacement
        // down.
        PaymentGateway gateway = PaymentGateway.start();
        try {
            // Its base URL is published as a system property before MainActivity is built.
            System.setProperty("wellaren.baseUrl", gateway.baseUrl());
            // Setting the activity up starts MainApplication and its React host, which the module
            // lookup below goes through.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

            // JavaScript: PaymentMethod.show(orderInfo, checkSum, merchantID, secretKey)
            String order = new Gson().toJson(new OrderInfoModel().shopID(1).orderNo("ORD-START")
                    .description("Local start order").cyberCash(150000));
            // Found by its registered name on the current React context and called through
            // reflection, since NativeModule itself declares no show method.
            NativeModule module = ((MainApplication) main.getApplication()).getReactNativeHost()
                    .getReactInstanceManager().getCurrentReactContext().getNativeModule("PaymentMethod");
            module.getClass().getMethod("show", String.class, String.class, String.class, String.class)
                    .invoke(module, order, PaymentGateway.sign(SECRET, order), MERCHANT, SECRET);

            // Robolectric only records an activity started for result, so the SDK screen is built
            // here from that recorded intent.
            Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
            WellarenSDKActivity sdk = Robolectric.buildActivity(WellarenSDKActivity.class, intent).setup().get();
            RecyclerView list = sdk.findViewById(R.id.rcvPaymentMethod);
            long end = System.currentTimeMillis() + 20000;
            // The list fills asynchronously. Idling the main looper runs posted work, and the
            // sleep gives the network time, for at most 20 s in all.
            while (list.getAdapter() == null || list.getAdapter().getItemCount() == 0) {
                if (System.currentTimeMillis() > end) throw new AssertionError("no payment methods within 20 s");
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            PaymentMethodAdapter methods = (PaymentMethodAdapter) list.getAdapter();
            System.out.println("Payment methods:");
            // Prints each listed method's title in adapter order.
            for (int i = 0; i < methods.getItemCount(); i++) {
                System.out.println("  " + methods.getItem(i).getTitle());
            }
        } finally {
            gateway.stop();
        }
    }
}
