/*
 * Holds four untyped slots, filled by one of two constructors and read by three callbacks that
 * each cast them as needed. A Volley error passes the request body, payload and listener to
 * BaseApiService.dispatchError. A loaded bitmap goes to NotificationService with its RemoteViews,
 * builder and cloud body. A cart discount reaches DeliveryActivity.payWithGooglePay with its
 * params, string and executor.
 */
package com.ixravo.ixravo.activity;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixravo.ixravo.Volley.ResponseListener;
import com.ixravo.ixravo.intefaces.IBitmapCallBack;
import com.ixravo.ixravo.intefaces.Order.ICartDiscountCallbacks;
import com.ixravo.ixravo.model.Delivery.CartDiscount;
import com.ixravo.ixravo.model.Delivery.DiscountParams;
import com.ixravo.ixravo.model.FireBaseCloudBody;
import com.ixravo.ixravo.services.BaseApiService;
import com.ixravo.ixravo.services.NotificationService;

import java.util.concurrent.ExecutorService;

/** Callbacks for cart discounts, failed requests and loaded notification bitmaps. */
public final class ResponseCallbackHandler
        implements ICartDiscountCallbacks, Response.ErrorListener, IBitmapCallBack {
    
    public final Object context;
    public final Object payload;
    public final Object body;
    public final Object extra;

    /**
     * Fills the slots for the error path: context is the BaseApiService, body the request string,
     * payload the item and extra the ResponseListener.
     */
    public ResponseCallbackHandler(BaseApiService s, String body, com.ixravo.ixravo.data.BaseInterface payload, ResponseListener r) {
        this.context = s; this.body = body; this.payload = payload; this.extra = r;
    }
    /**
     * Stores its arguments uncast, so the caller must match them to the callback that will fire; a
     * mismatch throws ClassCastException at that point.
     */
    public ResponseCallbackHandler(ContextWrapper wrapper, Object payload, Object body, Object extra) {
        this.context = wrapper; this.payload = payload; this.body = body; this.extra = extra;
    }
    @Override
    public final void onErrorResponse(VolleyError error) {
        BaseApiService.dispatchError((BaseApiService) context, (String) body, (com.ixravo.ixravo.data.BaseInterface) payload, (ResponseListener) extra, error);
    }
    @Override
    public final void response(Bitmap bmp) {
        NotificationService.onNotificationBitmap(bmp, (RemoteViews) extra, (NotificationCompat.Builder) payload, (FireBaseCloudBody) body, (NotificationService) context);
    }
    @Override
    public final void response(CartDiscount discount) {
        DeliveryActivity.payWithGooglePay((DeliveryActivity) context, (DiscountParams) payload, (String) body, (ExecutorService) extra, discount);
    }
}
