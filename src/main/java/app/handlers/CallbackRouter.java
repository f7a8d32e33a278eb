/*
 * Adapts one object to many callback interfaces. Each instance pairs an integer kind with a
 * target, and each callback method casts the target to the type its handler needs, then forwards
 * to a static method on that class. Methods that serve several handlers switch on kind; the others
 * ignore kind and assume a single target type. The creator must build the instance with the kind
 * and target that match the interface it is registered under, or the cast fails with
 * ClassCastException when the callback fires.
 */
package app.handlers;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import campaigns.Campaign;

import clustering.MarkerCluster;

import com.ixravo.ixravo.Volley.ResponseListener;
import com.ixravo.ixravo.activity.MaineActivity;
import com.ixravo.ixravo.activity.MapActivity;
import com.ixravo.ixravo.activity.PayOutActivity;
import com.ixravo.ixravo.activity.SignInActivity;
import com.ixravo.ixravo.adapter.MainAdapter;
import com.ixravo.ixravo.bottom_intent.OrderScoreBottomFragment;
import com.ixravo.ixravo.bottom_intent.SettingBottomFragment;
import com.ixravo.ixravo.fragments.Chat.ChatHistoryFragment;
import com.ixravo.ixravo.fragments.Live.LiveUsers;
import com.ixravo.ixravo.fragments.Personal.PersonalGiftsListFragment;
import com.ixravo.ixravo.fragments.Personal.PersonalMeFragment;
import com.ixravo.ixravo.fragments.Personal.PersonalReferralFragment;
import com.ixravo.ixravo.intefaces.IFavoriteCallbacks;
import com.ixravo.ixravo.intefaces.IGiftsCallbacks;
import com.ixravo.ixravo.intefaces.IPersonalCommentCallbacks;
import com.ixravo.ixravo.intefaces.IReffDescrCallbacks;
import com.ixravo.ixravo.intefaces.IReffDocumentLegalCallbacks;
import com.ixravo.ixravo.intefaces.IReminderCallbacks;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.ITimingCallbacks;
import com.ixravo.ixravo.intefaces.IVIPCoinCallbacks;
import com.ixravo.ixravo.intefaces.Live.IChat;
import com.ixravo.ixravo.intefaces.Live.IChatList;
import com.ixravo.ixravo.intefaces.Order.ICartOrderCallbacks;
import com.ixravo.ixravo.intefaces.Order.IOpenDefaultCallbacks;
import com.ixravo.ixravo.intefaces.Personal.IPaymentTypeCallbacks;
import com.ixravo.ixravo.intefaces.Personal.IPersonalCallbacks;
import com.ixravo.ixravo.intefaces.Products.IClasterRendered;
import com.ixravo.ixravo.intefaces.Products.IVideoListCallbacks;
import com.ixravo.ixravo.model.ChatResponse;
import com.ixravo.ixravo.model.Delivery.DefaultCart;
import com.ixravo.ixravo.model.Fun.FunReminder;
import com.ixravo.ixravo.model.Personal.PersonModel;
import com.ixravo.ixravo.services.Toltip;
import com.ixravo.ixravo.viewmodel.ChatViewModel;
import com.ixravo.ixravo.viewmodel.FunViewModel;
import com.ixravo.ixravo.viewmodel.PersonalViewModel;
import com.ixravo.ixravo.viewmodel.ProductViewModel;

import components.SessionsNativeComponent;

import crashlytics.CrashlyticsNativeComponent;
import crashlytics.CrashlyticsRegistrar;

import app.dispatch.CallbackRunnable;

import filters.FilterPredicate;

import futures.FutureAdapter.Completer;
import futures.FutureAdapter.FutureCallback;

import app.inject.AppState;

import io.realm.b0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import listeners.DismissListener;

import network.Callbacks.ErrorCallback;

import sessions.SessionsRegistrar;

import tasks.Task;
import tasks.Tasks.OnTaskComplete;

import tooltips.DismissEvent;

public final class CallbackRouter implements FutureCallback, OnTaskComplete, DismissListener, FilterPredicate, DismissEvent.Listener, IOpenDefaultCallbacks, IClasterRendered, IReffDocumentLegalCallbacks, IFavoriteCallbacks, IStringCallbacks, IReminderCallbacks, IChatList, SwipeRefreshLayout.OnRefreshListener, IPersonalCallbacks, IReffDescrCallbacks, ErrorCallback, ResponseListener, b0_2.a_2 {
    /**
     * Selects the handler inside the callbacks that switch on it. Values not listed in a switch go
     * to that switch's default branch.
     */
    public final int kind;
    /**
     * Receiver or data for the forwarded call. Its runtime type must match the cast in whichever
     * callback is invoked.
     */
    public final Object target;

    public CallbackRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception e) {
        // Ignores kind: any failure is passed, with its exception, to the sign-in screen's error
        // path.
        SignInActivity.callStartInitOnError((SignInActivity) target, e);
    }

    @Override
    public final void onComplete(Task task) {
        // Kind 1 fills the CrashlyticsRegistrar; any other kind fills the SessionsRegistrar. Both
        // cast the task's result to their component type and set it into the registrar's
        // nativeComponent holder.
        switch (kind) {
            case 1: {
                CrashlyticsRegistrar registrar = (CrashlyticsRegistrar) target;

                // Level 3 is Log.DEBUG, so the message is written only when debug logging is
                // enabled for this tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }

                CrashlyticsNativeComponent component = (CrashlyticsNativeComponent) task.get();
                registrar.nativeComponent.set(component);
                break;
            }
            default: {
                SessionsRegistrar registrar = (SessionsRegistrar) target;

                SessionsNativeComponent component = (SessionsNativeComponent) task.get();
                registrar.nativeComponent.set(component);
                break;
            }
        }
    }

    @Override
    public final Object onResult(Completer completer) {
        // The target must be the Camera2ControlSession. The completer is not completed here; it is
        // handed to a CallbackRunnable that runs on the session's executor.
        Camera2ControlSession session = (Camera2ControlSession) target;

        CallbackRunnable runnable = new CallbackRunnable(3, session, completer);
        session.executor.execute(runnable);

        // The return value is a fixed label string, not the operation's result; completion arrives
        // later through the completer.
        return "addCaptureRequestOptions";
    }

    @Override
    public final void onEvent(DismissEvent dismissEvent) {
        Toltip.onCartBottomDismiss((Toltip) target, dismissEvent);
    }

    @Override
    public final void onValue(Object value) {
        // The target is the IStringCallbacks receiver and the value must be a String, so any other
        // value type fails the cast.
        ChatViewModel.handleUploadContactsResponse((IStringCallbacks) target, (String) value);
    }

    @Override
    public final void execute(b0_2 realm) {
        // Here the target is the data itself, an array of ChatResponse, and the realm instance is
        // passed in alongside it.
        ChatViewModel.cacheChatResponsesInRealm((ChatResponse[]) target, realm);
    }

    @Override
    public final void onRefresh() {
        // A pull-to-refresh gesture reloads the gift list of the target fragment.
        PersonalGiftsListFragment.reloadGifts((PersonalGiftsListFragment) target);
    }

    @Override
    public final void onResponse(String response) {
        // Kinds 17 and 19 to 25 each select a view-model parser. Every other kind, 18 included,
        // falls to the default and is parsed as an opened product. Each branch returns, so only
        // one handler sees a given response.
        switch (kind) {
            case 17:
                ChatViewModel.handleSaveChatLikeResponse((IChat) target, response);
                return;
            case 19:
                FunViewModel.deliverTiming((ITimingCallbacks) target, response);
                return;
            case 20:
                PersonalViewModel.deliverCartOrder((ICartOrderCallbacks) target, response);
                return;
            case 21:
                PersonalViewModel.deliverPaymentTypes((IPaymentTypeCallbacks) target, response);
                return;
            case 22:
                PersonalViewModel.deliverVipCoins((IVIPCoinCallbacks) target, response);
                return;
            case 23:
                PersonalViewModel.deliverPersonalComments((IPersonalCommentCallbacks) target, response);
                return;
            case 24:
                PersonalViewModel.deliverGifts((IGiftsCallbacks) target, response);
                return;
            case 25:
                ProductViewModel.parseProductVideo((IVideoListCallbacks) target, response);
                return;
            default:
                ProductViewModel.parseOpenProduct((IOpenDefaultCallbacks) target, response);
        }
    }

    @Override
    public final void rendered(MarkerCluster markerCluster, LiveUsers liveUsers) {
        MapActivity.onClusterRendered((MapActivity) target, markerCluster, liveUsers);
    }

    /**
     * The single-handler response overloads are chosen by the argument's static type at the call
     * site, not by kind.
     */
    @Override
    public final void response(FunReminder funReminder) {
        SettingBottomFragment.applyLoadedParams((SettingBottomFragment) target, funReminder);
    }

    @Override
    public final void response(PersonModel personModel) {
        PersonalMeFragment.applyPersonalDataAndRefresh((PersonalMeFragment) target, personModel);
    }

    @Override
    public final void response(String response) {
        // String responses through this interface always go to the order-score sheet, unlike
        // onResponse(String), which switches on kind.
        OrderScoreBottomFragment.refreshScores((OrderScoreBottomFragment) target, response);
    }

    @Override
    public final void response(ArrayList values) {
        // Kinds 4, 6 and 11 pick the main, payout and chat-history screens. Any other kind treats
        // the list as referral descriptions.
        switch (kind) {
            case 4:
                MaineActivity.updateProductAdapterItems((MaineActivity) target, values);
                return;
            case 6:
                PayOutActivity.applyDocumentList((PayOutActivity) target, values);
                return;
            case 11:
                ChatHistoryFragment.onHistoryRefresh((ChatHistoryFragment) target, values);
                return;
            default:
                PersonalReferralFragment.onDescrLoaded((PersonalReferralFragment) target, values);
        }
    }

    @Override
    public final void response(boolean value) {
        // The target is the cart item itself, so the adapter receives that item together with its
        // new favorite flag.
        MainAdapter.applyFavoriteState((DefaultCart) target, value);
    }

    @Override
    public final boolean test(Object campaign) {
        // Keeps a campaign while it has not expired. A non-zero expiry time is compared with the
        // current time from state.preferences, and a zero expiry falls back to the age of the
        // cache file.
        AppState state = (AppState) target;
        Campaign entry = (Campaign) campaign;

        long expiry = entry.getExpiryTime();
        long now = state.preferences.now();
        // Building the File object does not touch the disk; exists and lastModified are read only
        // when the expiry is zero.
        File cacheFile = new File(state.application.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
        if (expiry != 0) {
            // Example: with an expiry of 5000, a now of 4999 keeps the campaign and a now of 5000
            // drops it.
            return now < expiry;
        }

        // Without an expiry the cache file counts as fresh for one day.
        if (cacheFile.exists()) {
            // One day is 86,400,000 ms. A file modified at time T keeps campaigns up to T +
            // 86,399,999 and drops them from T + 86,400,000 onward.
            return now < cacheFile.lastModified() + TimeUnit.DAYS.toMillis(1L);
        }

        // With no expiry and no cache file, the campaign is kept.
        return true;
    }
}
