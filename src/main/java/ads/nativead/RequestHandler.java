/*
 * Groups several unrelated callback roles in one class. A constructor fixes an int kind and an
 * untyped payload, and each method casts the payload to the type its role needs. A handler may
 * only be used for the role its payload fits; otherwise the cast throws ClassCastException. Kind 9
 * holds a string list, filled by the addEntry methods and printed by toString. Kind 2 feeds the
 * query in createLoader. Other single-int constructions share the CaptureTask singleton that
 * initRiskManager configures.
 */
package ads.nativead;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import capture.CaptureContext;
import capture.CaptureSession;

import com.google.android.gms.internal.measurement.u4_2;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import supplier.ValueSupplier;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.UUID;

import remote.RemoteRequest;

import measurement.EventLogger;
import measurement.MeasurementLogger;
import measurement.MeasurementRuntime;
import measurement.MeasurementService;

import tasks.PendingTask;
import tasks.TaskCompletion;
import tasks.TaskContinuation;

import app.resources.AppInfo;
import app.resources.CaptureTask;
import app.resources.ConfigLoader;
import app.resources.DefaultNetworkAdapter;
import app.resources.LocalizedStrings;
import app.resources.NetworkAdapter;
import app.resources.RiskHandler;
import app.resources.RiskUtil;
import app.resources.SourceApp;
import app.resources.StringKey;

import app.session.MainThreadFlag;

import binder.BaseProxy;
import blob.BlobManager;
import client.BaseClient;
import client.RequestData;
import collection.CompactMap;
import config.RemoteConfig;
import dialogs.DialogHelper;
import events.LogEventTask;
import network.ErrorResponse;
import service.ServiceClient;
import service.ServiceProxy;

import payments.ParcelableAppInfo;
import payments.PaymentActivity;
import payments.RequestCallback;

public final class RequestHandler implements RemoteRequest, EventLogger, ValueSupplier, TaskContinuation, RequestCallback
{
	public final int    kind;
	public final Object payload;

	/**
	 * Mode 9 gets a fresh list. Any other mode, for example RequestHandler(3), shares the one
	 * CaptureTask.getInstance() object, so its state is shared too.
	 */
	public RequestHandler(int mode) {
		this.kind = mode;
		if (mode != 9) {
			this.payload = CaptureTask.getInstance();
			return;
		}
		this.payload = new ArrayList();
	}

	public RequestHandler(int kind, Object payload) {
		this.kind = kind;
		this.payload = payload;
	}

	public RequestHandler(Boolean isMainThread) {
		this(10, new MainThreadFlag(isMainThread));
	}

	/**
	 * The parcel layout is: the interface token, then a presence flag (0 for a null request, 1
	 * otherwise), then the request body. Transaction code 1 is sent with flag 1, a one-way call,
	 * so no reply parcel is read. If transact throws, the parcel is still recycled in finally, and
	 * the completion is never given a result.
	 */
	@Override
	public void writeRequest(com.google.android.gms.common.api.a_2.e_2 getListener, TaskCompletion completion) throws RemoteException
	{
		RequestData request;
		BaseClient client;
		BaseProxy proxy;
		Parcel parcel;

		request = (RequestData) this.payload;
		client = (ServiceClient) getListener;
		proxy = (ServiceProxy) client.getService();

		parcel = Parcel.obtain();
		parcel.writeInterfaceToken(proxy.descriptor);
		if (request == null) {
			parcel.writeInt(0);
		} else {
			parcel.writeInt(1);
			request.writeToParcel(parcel, 0);
		}
		try {
			proxy.remote.transact(1, parcel, null, 1);
		} finally {
			parcel.recycle();
		}
		completion.setResult(null);
	}

	/**
	 * Every option is read from the map with a fallback default. The network adapter is stored in
	 * a static field, so it affects every CaptureTask user.
	 */
	public String initRiskManager(Context context, String appId, Map map) {
		CaptureTask riskManager = (CaptureTask) this.payload;
		SourceApp sourceApp = SourceApp.MSDK;
		Location location = null;
		String confUrl = (String) RiskUtil.getValue(map, String.class, "RISK_MANAGER_CONF_URL", null);
		riskManager.startAsyncService = (Boolean) RiskUtil.getValue(map, Boolean.class, "RISK_MANAGER_IS_START_ASYNC_SERVICE", Boolean.FALSE);
		String pairingId = (String) RiskUtil.getValue(map, String.class, "RISK_MANAGER_PAIRING_ID", null);
		riskManager.notificationToken = (String) RiskUtil.getValue(map, String.class, "RISK_MANAGER_NOTIF_TOKEN", null);
		CaptureTask.networkAdapter = (NetworkAdapter) RiskUtil.getValue(map, NetworkAdapter.class, "RISK_MANAGER_NETWORK_ADAPTER", new DefaultNetworkAdapter());
		boolean disableRemoteConfig = (Boolean) RiskUtil.getValue(map, Boolean.class, "RISK_MANAGER_IS_DISABLE_REMOTE_CONFIG", Boolean.FALSE);
		riskManager.context = context;
		riskManager.appId = appId;
		if (sourceApp == null) {
			riskManager.sourceApp = SourceApp.UNKNOWN;
		} else {
			riskManager.sourceApp = sourceApp;
		}
		riskManager.version = "2.13.0";
		riskManager.lastData = null;
		riskManager.lastResult = null;

		String resolvedPairingId;
		// A blank custom id falls back to a random one. For example, "  abc " becomes "abc", while
		// "   " makes a 32-character UUID with its dashes removed.
		if (pairingId != null && pairingId.trim().length() != 0) {
			RiskUtil.log(3, "Using custom pairing id");
			resolvedPairingId = pairingId.trim();
		} else {
			resolvedPairingId = UUID.randomUUID().toString().replaceAll("-", "");
		}
		riskManager.pairingId = resolvedPairingId;

		String configUrl = confUrl == null ? "https://www.paypalobjects.com/webstatic/risk/dyson_config_android_v3.json" : confUrl;
		try {
			riskManager.configUrl = configUrl;
			riskManager.startTime = System.currentTimeMillis();
			// The handler, location lookup and update registration run only on the first call.
			// Repeat calls just reset the config URL, start time and timer.
			if (riskManager.handler == null) {
				riskManager.handler = new RiskHandler(riskManager);
				LocationManager locationManager = (LocationManager) riskManager.context.getSystemService("location");
				if (locationManager != null) {
					try {
						// newest provider first, stop at the first known location
						List<String> providers = locationManager.getProviders(true);
						for (int i = providers.size() - 1; i >= 0; i--) {
							location = locationManager.getLastKnownLocation(providers.get(i));
							if (location != null) {
								break;
							}
						}
					} catch (RuntimeException e) {
					}
					riskManager.onLocationChanged(location);
					if (locationManager.isProviderEnabled("network")) {
						// Asks for network updates at most once an hour (3600000 ms) and after a
						// move of at least 10 metres.
						locationManager.requestLocationUpdates("network", 3600000L, 10.0f, riskManager);
					}
				}
			}
			Timer timer = riskManager.timer;
			if (timer != null) {
				timer.cancel();
			}
		} catch (Exception e) {
		}
		riskManager.scheduleUpdates();
		// Remote config loading is on unless RISK_MANAGER_IS_DISABLE_REMOTE_CONFIG is true.
		riskManager.execute(new ConfigLoader(riskManager.context, !disableRemoteConfig));
		return riskManager.pairingId;
	}

	/**
	 * If the first argument is null or empty, nothing is posted. A warning is logged only if the
	 * runtime exists, and the logger is checked as initialized before use. Otherwise a
	 * LogEventTask carrying this handler is posted to the scheduler.
	 */
	@Override
	public void logEvent(String str, String tag, Bundle bundle)
	{
		if(TextUtils.isEmpty(str))
		{
			MeasurementRuntime runtime;
			MeasurementLogger logger;
			runtime = ((MeasurementService) this.payload).runtime;
			if(runtime != null)
			{
				MeasurementRuntime.checkInitialized(logger = runtime.logger);
				logger.warning.log(tag, "AppId not known when logging event");
			}
		}
		else
			((MeasurementService) this.payload).getScheduler().post(new LogEventTask(this, str, tag, bundle));
	}

	/**
	 * String.valueOf turns a null value into the entry "null".
	 */
	public void addEntry(Object value)
	{
		((ArrayList) this.payload).add(String.valueOf(value));
	}

	/**
	 * Dialog 2 is dismissed first. An "invalid_nonce" code disables the action button and shows
	 * dialog 4. Any other code re-enables the button and shows dialog 1 with the mapped error
	 * text. A null errorCode throws NullPointerException at equals.
	 */
	@Override
	public void onNonceError(ErrorResponse errorResponse)
	{
		final PaymentActivity activity = ((PaymentActivity) this.payload);
		activity.dismissDialog(2);

		if(((String) errorResponse.errorCode).equals("invalid_nonce"))
		{
			activity.views.actionButton.setEnabled(false);

			DialogHelper.showDialog(activity,
					LocalizedStrings.get(StringKey.SESSION_EXPIRED_MESSAGE), 4);
		}
		else
		{
			activity.views.actionButton.setEnabled(true);

			DialogHelper.showDialog(activity,
					LocalizedStrings.getErrorMessage((String) errorResponse.errorCode), 1);
		}
	}

	/**
	 * Any result that is not an AppInfo, including null, takes the continueWithoutAppInfo path.
	 */
	@Override
	public void onResult(Object object) {
		if (object instanceof AppInfo) {
			AppInfo ppAppInfo = (AppInfo) object;
			PaymentActivity activity = ((PaymentActivity) this.payload);
			activity.appInfo = new ParcelableAppInfo(ppAppInfo);
			// The wrapped info is kept both on the activity and in its intent extras before the
			// flow continues.
			activity.getIntent().putExtra("com.paypal.android.sdk.payments.ppAppInfo", activity.appInfo);
			activity.continueWithAppInfo();
			try {
				// dismissDialog throws IllegalArgumentException if dialog 2 was never shown, so
				// that case is ignored.
				activity.dismissDialog(2);
			} catch (IllegalArgumentException ignored) {
			}
		} else {
			((PaymentActivity) this.payload).continueWithoutAppInfo();
		}
	}

	/**
	 * For example, addEntryWithKey(5, "n") adds the entry "n=5".
	 */
	public void addEntryWithKey(Object value, String key)
	{
		((ArrayList) this.payload).add(key + "=" + value);
	}

	/**
	 * Wraps the checked RemoteException in an unchecked RuntimeRemoteException so callers need no
	 * throws clause.
	 */
	public final RemoteConfig getRemoteConfigFromBlobMgr()
	{
		try
		{
			return ((BlobManager)this.payload).getRemoteConfig();
		}
		catch (RemoteException e)
		{
			throw new RuntimeRemoteException(e);
		}
	}

	/**
	 * Checks in order: "registration_id", then "unregistered"; either one is returned as the
	 * token. An "error" of "RST" becomes INSTANCE_ID_RESET, and any other error text is thrown as
	 * the message. A bundle with none of these keys is logged and becomes SERVICE_NOT_AVAILABLE,
	 * as does a null bundle.
	 */
	@Override
	public final Object getToken(PendingTask tokenTask) throws Exception {
		Bundle bundle = (Bundle) tokenTask.getResultOrThrow(IOException.class);
		if (bundle != null) {
			String token = bundle.getString("registration_id");
			if (token == null) {
				token = bundle.getString("unregistered");
				if (token != null) {
					return token;
				}
				String error = bundle.getString("error");
				if ("RST".equals(error)) {
					throw new IOException("INSTANCE_ID_RESET");
				} else if (error != null) {
					throw new IOException(error);
				} else {
					String valueOf = String.valueOf(bundle);
					// The extra 21 is the length of "Unexpected response: ", so the builder never
					// grows.
					StringBuilder sb = new StringBuilder(valueOf.length() + 21);
					sb.append("Unexpected response: ");
					sb.append(valueOf);
					Log.w("FirebaseMessaging", sb.toString(), new Throwable());
					throw new IOException("SERVICE_NOT_AVAILABLE");
				}
			} else {
				return token;
			}
		} else {
			throw new IOException("SERVICE_NOT_AVAILABLE");
		}
	}

	@Override
	public String toString()
	{
		// With kind 9, entries "a" and "n=5" print as "[a, n=5]".
		switch (kind) {
			case 9:
				return ((ArrayList) this.payload).toString();
			default:
				return super.toString();
		}
	}

	/**
	 * Kind 2 reads a two-column query into a map, with column 0 as the key and column 1 as the
	 * value. Every other kind must carry a CaptureSession and gets a CaptureContext for its
	 * context.
	 */
	@Override
	public Object createLoader() {
		int mode = kind;
		Object object = payload;
		switch (mode) {
			case 2:
				Map map;
				u4_2 source = (u4_2) object;
				Cursor query = source.a.query(source.b, u4_2.i, null, null, null);
				// A null cursor and a zero-row cursor both return the immutable empty map.
				if (query == null) {
					return Collections.emptyMap();
				}
				try {
					int count = query.getCount();
					if (count == 0) {
						return Collections.emptyMap();
					}

					// small result sets use the compact map
					if (count <= 256) {
						// 256 rows still get a CompactMap sized to the count, while 257 rows get a
						// HashMap.
						map = new CompactMap<>(count);
					} else {
						// A load factor of 1.0 with capacity equal to the row count avoids
						// resizing while the rows are filled in.
						map = new HashMap(count, 1.0f);
					}
					while (query.moveToNext()) {
						map.put(query.getString(0), query.getString(1));
					}
					return map;
				} finally {
					// The cursor is closed even when reading a row throws.
					query.close();
				}
			default:
				return new CaptureContext(((CaptureSession) object).getContext());
		}
	}
}
