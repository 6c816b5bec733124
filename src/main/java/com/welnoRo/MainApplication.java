/*
 * Sets up the React Native host for the app: it lists the native packages loaded into the bridge,
 * turns developer support off and names "index" as the JavaScript entry module. Two static
 * objects, a ToastPackager and a Facebook CallbackManager, are created when the class loads and
 * shared with MainActivity, which forwards activity results to both. onCreate installs MultiDex
 * and initialises SoLoader before any native code is needed.
 */
package com.welnoRo;

import android.app.Application;

import androidx.multidex.MultiDex;

import co.apptailor.googlesignin.RNGoogleSigninPackage;

import com.AlexanderZaytsev.RNI18n.RNI18nPackage;
import com.BV.LinearGradient.LinearGradientPackage;
import com.RNFetchBlob.RNFetchBlobPackage;
import com.agontuk.RNFusedLocation.RNFusedLocationPackage;
import com.airbnb.android.react.maps.MapsPackage;
import com.beefe.picker.PickerViewPackage;
import com.brentvatne.react.ReactVideoPackage;
import com.cmcewen.blurview.BlurViewPackage;
import com.facebook.CallbackManager;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.reactnative.androidsdk.FBSDKPackage;
import com.facebook.soloader.SoLoader;
import com.imagepicker.ImagePickerPackage;
import com.inprogress.reactnativeyoutube.ReactNativeYouTube;
import com.learnium.RNDeviceInfo.RNDeviceInfo;
import com.levelasquez.androidopensettings.AndroidOpenSettingsPackage;
import com.oblador.vectoricons.VectorIconsPackage;
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage;
import com.rnbiometrics.ReactNativeBiometricsPackage;
import com.rnfs.RNFSPackage;
import com.showlocationservicesdialogbox.LocationServicesDialogBoxPackage;

import io.invertase.firebase.RNFirebasePackage;
import io.invertase.firebase.messaging.RNFirebaseMessagingPackage;
import io.invertase.firebase.notifications.RNFirebaseNotificationsPackage;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {
    /**
     * Created once when the class loads and returned by getPackages, so the bridge and the
     * activity-result path share one instance; replacing it here without updating the list would
     * split them.
     */
    public static ToastPackager toastPackagerSingleton = new ToastPackager();
    /**
     * Static so MainActivity can reach it through getCallbackManager without an Application
     * instance; it receives every activity result after the ToastPackager does.
     */
    private static CallbackManager mCallbackManager = CallbackManager.Factory.create();

  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    public boolean getUseDeveloperSupport() {
      // With developer support off, React Native loads the JavaScript bundle packaged with the app
      // instead of fetching it from a development server.
      return false;
    }

    @Override
    protected List<ReactPackage> getPackages() {
      // Every package here is registered with the bridge; the last entry is the shared static
      // ToastPackager rather than a new instance.
      return Arrays.<ReactPackage>asList(
          new RNDeviceInfo(),
          new MainReactPackage(),
            new RNFSPackage(),
          new ReactVideoPackage(),
          new RNFirebasePackage(),
          new RNFirebaseMessagingPackage(),
          new RNFirebaseNotificationsPackage(),
          new AsyncStoragePackage(),
          new ReactNativeYouTube(),
          new VectorIconsPackage(),
          new BlurViewPackage(),
          new FBSDKPackage(),
          new RNFetchBlobPackage(),
          new PickerViewPackage(),
          new ImagePickerPackage(),
          new LinearGradientPackage(),
          new RNGoogleSigninPackage(),
          new MapsPackage(),
          new LocationServicesDialogBoxPackage(),
          new AndroidOpenSettingsPackage(),
          new RNFusedLocationPackage(),
          new ReactNativeBiometricsPackage(),
          new RNI18nPackage(),
          toastPackagerSingleton

      );
    }

      // Not an override; it returns the same static ToastPackager that is held in the package
      // list.
      public ToastPackager getCustomPackage() {
          return toastPackagerSingleton;
      }

    @Override
    protected String getJSMainModuleName() {
      return "index";
    }
  };

  protected static CallbackManager getCallbackManager() {
    return mCallbackManager;
  }

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Installed first so classes held in secondary dex files can be loaded by the setup that
    // follows.
    MultiDex.install(this);
    SoLoader.init(this, /* native exopackage */ false);
  }

}
