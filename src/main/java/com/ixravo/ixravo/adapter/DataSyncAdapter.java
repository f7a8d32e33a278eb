/*
 * Builds a device telemetry report on each sync and, once the server answers, fetches a caching
 * list and hands it to PreloadForDB. The report fills one Telemetry object that lives as long as
 * the adapter, so a field not set on a run, such as one whose lookup threw, keeps its value from
 * an earlier run. When Config.DeviceIP is still null, the local IP is resolved on a separate
 * thread that writes both Config.DeviceIP and the report. That value reaches this run's report
 * only if the thread finishes before the send; later runs reuse the stored Config.DeviceIP.
 */
package com.ixravo.ixravo.adapter;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SyncResult;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.model.Users.Telemetry;
import com.ixravo.ixravo.services.DeviceIP;
import com.ixravo.ixravo.services.PreloadForDB;
import com.ixravo.ixravo.viewmodel.SignInViewModel;

import io.realm.Realm;

import java.io.File;
import java.net.InetAddress;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class DataSyncAdapter extends AbstractThreadedSyncAdapter {

  ContentResolver contentResolver;

  private Intent batteryStatus;
  private final SignInViewModel sVm = new SignInViewModel();
  private Context mContext;
  final private Telemetry params = new Telemetry();
  private FirebaseAnalytics mFirebaseAnalytics;

  private String userUUID;

  public DataSyncAdapter(Context context, boolean autoInitialize) {
    super(context, autoInitialize);
    contentResolver = context.getContentResolver();
    mContext = context;

    userUUID = Config.getUserUUID();
    Realm.init(mContext);
  }

  /**
   * Static and handed the adapter so the lookup thread can write into its report; if the lookup
   * throws, neither value is set.
   */
  private static void setLocalIp(DataSyncAdapter context) {
    try {
      Config.DeviceIP = InetAddress.getLocalHost().getHostAddress();
      context.params.DeviceLocalIP = Config.DeviceIP;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Takes the raw list from the caching response and passes it unchanged to a new PreloadForDB.
   */
  private static void startCashing2(ArrayList list) {
    PreloadForDB caching = new PreloadForDB();
    caching.startCashing(list);
  }

  private void writeTelemetry() {
    if(Config.DeviceIP == null) {
      Thread thread = new Thread(() -> setLocalIp(this));

      try {
        thread.start();
      } catch (Exception ignored) {}
    } else {
      params.DeviceLocalIP = Config.DeviceIP;
    }

    // Records the sensors' maximum ranges, not current readings; a device lacking either sensor
    // throws here, and both values are left as before.
    try {
      SensorManager mySensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
      Sensor lightSensor = mySensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
      Sensor proxSensor = mySensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
      params.Proximity = proxSensor.getMaximumRange();
      params.Light = lightSensor.getMaximumRange();
    } catch (Exception e) {
      e.printStackTrace();
    }

    ContextWrapper c = new ContextWrapper(mContext);
    ConnectivityManager connectionManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

    WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);

    if (wifi != null && wifi.getConnectionInfo() != null) {
      // WifiInfo reports link speed in Mbps.
      params.LinkSpeed = wifi.getConnectionInfo().getLinkSpeed();
    }

    try {
      // A missing global zen_mode setting is only logged, leaving the previous value.
      params.Zen_mode = Settings.Global.getInt(contentResolver, "zen_mode");
    } catch (Settings.SettingNotFoundException e) {
      e.printStackTrace();
    }


    TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);

    // The carrier name is only collected from API 28 up; older devices leave the field unchanged.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
      params.SimCarrier1 = String.valueOf(telephonyManager.getNetworkOperatorName());
    }

    // Realm database size in KB, e.g. a 2,560,000-byte file gives 2500.
    Realm realmConfig = Realm.getDefaultInstance();
    int realmCach = 0;
    if (realmConfig != null) {
      File file = new File(realmConfig.getPath());
      realmCach = Integer.parseInt(String.valueOf(file.length() / 1024));
      realmConfig.close();
    }

    // Cached images live in the app's "images" folder; its size is also reported in KB, and 0 is
    // sent if measuring fails.
    File imagesFolder = new File(mContext.getFilesDir(), "images");

    int chachKb = 0;
    try {
      long folderSize = ScreenActivity.folderSize(imagesFolder);
      chachKb = (int) (folderSize / 1024);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // A missing active network becomes the string "null" when stored below.
    NetworkInfo netInfo = connectionManager.getActiveNetworkInfo();
    PackageInfo pInfo = null;
    try {
      pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
      // Also updates the global Config.APP_VERSION, which this report then sends.
      Config.APP_VERSION = pInfo != null ? pInfo.versionName : null;
    } catch (PackageManager.NameNotFoundException e) {
      Log.e("Screen activity pInfo", e.toString());
    }

    // Device local time with no zone suffix.
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    Calendar cal = Calendar.getInstance();
    String timeStamp = dateFormat.format(cal.getTime());

    params.DeviceID = Config.getDeviceID();
    params.DeviceIP = DeviceIP.getIPAddress(true);
    params.Realmkb = realmCach;
    params.Cashkb = chachKb;
    params.Connectiontype = String.valueOf(netInfo);
    params.versionSDK = Build.VERSION.SDK_INT;
    params.DeviceName = getDeviceName();
    params.DeviceTime = timeStamp;
    params.Serial = Build.SERIAL;
    params.Model = Build.MODEL;
    params.Manufacture = Build.MANUFACTURER;
    params.SystemBoard = Build.BOARD;
    params.FingerPrint = String.valueOf(Build.FINGERPRINT);
    params.VersionApp = Config.APP_VERSION;
    params.Host = Build.HOST;
    params.Brand = Build.BRAND;

    try {
      // Only whole-number release strings parse; a value like "8.1" throws, is logged, and
      // VersionCode stays as before.
      params.VersionCode = Integer.parseInt(Build.VERSION.RELEASE);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // The save response itself is ignored; its arrival only starts the caching fetch.
    sVm.saveTelemetryAsync(this.params, mContext, response -> getCashing());
  }

  public void getCashing() {
    // Requests the caching list with true and preloads whatever list comes back.
    sVm.getCashing(true, list -> startCashing2(list));
  }

  /**
   * Avoids repeating the maker: a model starting with the manufacturer is returned alone,
   * capitalized; otherwise, manufacturer "abc" and model "X1" give "Abc X1".
   */
  public static String getDeviceName() {
    String manufacturer = Build.MANUFACTURER;
    String model = Build.MODEL;
    if (model.startsWith(manufacturer)) {
      return capitalize(model);
    } else {
      return capitalize(manufacturer) + " " + model;
    }
  }

  /**
   * Uppercases the first letter at the start and after each whitespace; a non-letter keeps the
   * flag set, so "1st gen" becomes "1St Gen". Null or empty input is returned as is.
   */
  private static String capitalize(String str) {
    if (TextUtils.isEmpty(str)) {
      return str;
    }
    char[] arr = str.toCharArray();
    boolean capitalizeNext = true;

    String phrase = "";
    for (char c : arr) {
      if (capitalizeNext && Character.isLetter(c)) {
        phrase += Character.toUpperCase(c);
        capitalizeNext = false;
        continue;
      } else if (Character.isWhitespace(c)) {
        capitalizeNext = true;
      }
      phrase += c;
    }

    return phrase;
  }

  @Override
  public void onPerformSync(Account account, Bundle bundle, String s, ContentProviderClient contentProviderClient, SyncResult syncResult) {
    writeTelemetry();
  }
}
