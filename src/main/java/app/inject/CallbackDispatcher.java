/*
 * Forwards calls from many listener interfaces to static handlers or fields of one target object
 * fixed at construction. Methods that have several cases switch on type to pick both the cast and
 * the handler, and any code without its own case falls into the default branch. Every method casts
 * target, and usually its argument too, to the class its case expects. A dispatcher built with a
 * type that does not match its target therefore fails with ClassCastException when it is called.
 */
package app.inject;

import android.database.Cursor;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.PayPalAddressBookInfoView;
import com.paypal.pyplcheckout.ui.utils.DialogMaker;
import com.paypal.pyplcheckout.ui.utils.DialogPresets;
import com.ixravo.ixravo.Volley.ResponseListener;
import com.ixravo.ixravo.activity.ChatActivity;
import com.ixravo.ixravo.activity.DefaultActivity;
import com.ixravo.ixravo.activity.DeliveryActivity;
import com.ixravo.ixravo.activity.MaineActivity;
import com.ixravo.ixravo.activity.MapActivity;
import com.ixravo.ixravo.activity.PayOutActivity;
import com.ixravo.ixravo.activity.PostDetailActivity;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.adapter.Chat.ChatRoomAdapter;
import com.ixravo.ixravo.adapter.MainAdapter;
import com.ixravo.ixravo.bottom_intent.SettingBottomFragment;
import com.ixravo.ixravo.fragments.AddressSearchFragment;
import com.ixravo.ixravo.fragments.Chat.ChatHistoryFragment;
import com.ixravo.ixravo.fragments.Personal.PersonalHistoryFragment;
import com.ixravo.ixravo.fragments.Personal.PersonalReferralFragment;
import com.ixravo.ixravo.fragments.Personal.PersonalScoreFragment;
import com.ixravo.ixravo.fragments.PostListFragment;
import com.ixravo.ixravo.intefaces.IFavoriteCallbacks;
import com.ixravo.ixravo.intefaces.IGetOpenNotiffCallbacks;
import com.ixravo.ixravo.intefaces.IPostListCallbacks;
import com.ixravo.ixravo.intefaces.IRefListCallbacks;
import com.ixravo.ixravo.intefaces.IReminderListCallbacks;
import com.ixravo.ixravo.intefaces.IShareCallbacks;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.ITimingCallbacks;
import com.ixravo.ixravo.intefaces.Live.IChat;
import com.ixravo.ixravo.intefaces.Live.IChatDet;
import com.ixravo.ixravo.intefaces.Live.IChatList;
import com.ixravo.ixravo.intefaces.Order.IAddressCallbacks;
import com.ixravo.ixravo.intefaces.Order.ICartDiscountCallbacks;
import com.ixravo.ixravo.intefaces.Order.IOpenDefaultCallbacks;
import com.ixravo.ixravo.intefaces.Personal.IDeliveryTypeCallbacks;
import com.ixravo.ixravo.intefaces.Personal.IMyStatCallbacks;
import com.ixravo.ixravo.intefaces.Personal.IPersonalCallbacks;
import com.ixravo.ixravo.intefaces.Personal.IVIPNextScheduleCallbacks;
import com.ixravo.ixravo.intefaces.Products.IVipProductCallbacks;
import com.ixravo.ixravo.model.Delivery.DefaultCart;
import com.ixravo.ixravo.model.Delivery.RefCart;
import com.ixravo.ixravo.model.Fun.TimingParams;
import com.ixravo.ixravo.model.Fun.VIPProductLevel;
import com.ixravo.ixravo.model.Personal.PersonModel;
import com.ixravo.ixravo.model.Users.ReffDocumentLegalFModel;
import com.ixravo.ixravo.viewmodel.ChatViewModel;
import com.ixravo.ixravo.viewmodel.PersonalViewModel;

import java.util.ArrayList;
import java.util.List;

import app.cache.CacheManager;
import app.callbacks.ClickAction;
import app.campaigns.MessagesResponse;
import app.dispatch.CaptureFlow;
import app.events.ListenerHolder;
import app.functions.ErrorListener;
import app.functions.ValueConsumer;
import app.futures.CompleterAdapter;
import app.guard.SyncGuard;
import app.messages.MessagePayload;
import app.metrics.DropRecord;
import app.reactive.ReactiveValue;
import app.reactive.ValueObserver;
import app.resources.Logger2;
import app.signal.Signal;
import app.store.CursorLoader;
import app.transport.PayloadEncoding;

// Shared forwarding target for many callback interfaces: `type` selects the
// forwarding done by callbacks that have several cases, `target` is the object
// the call is forwarded to.
public final class CallbackDispatcher implements
        ValueConsumer,
        CompleterAdapter.CompleterAttacher,
        SyncGuard.ImageCaptureListener,
        CursorLoader.CursorFunction,
        ErrorListener,
        ValueObserver,
        DialogMaker.PositiveClickListener,
        IChatList,
        ResponseListener,
        IRefListCallbacks,
        IOpenDefaultCallbacks,
        IGetOpenNotiffCallbacks,
        IStringCallbacks,
        ITimingCallbacks,
        IPersonalCallbacks,
        IChatDet,
        IFavoriteCallbacks,
        IReminderListCallbacks,
        IAddressCallbacks,
        IMyStatCallbacks,
        IVipProductCallbacks,
        SwipeRefreshLayout.OnRefreshListener,
        IPostListCallbacks {
    public final int type;
    public final Object target;

    public CallbackDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Only dereferences the holder's listener; getClass acts as a null check and throws
     * NullPointerException when listener is null.
     */
    @Override
    public void handleEvent(Signal.Payload error) {
        ((ListenerHolder) target).listener.getClass();
    }

    /**
     * Three cases: type 0 treats the value as an error for an AppState, type 1 as a settings
     * response for a SettingsHolder, and any other type as a CampaignRecord for a SessionSource.
     */
    @Override
    public void accept(Object o) {
        switch (type) {
            case 0: {
                AppState appState = (AppState) target;
                Throwable throwable = (Throwable) o;
                // An error discards the cached settings, so later readers of AppState see null.
                appState.currentSettings = null;
                break;
            }
            case 1: {
                SettingsHolder settingsHolder = (SettingsHolder) target;
                MessagesResponse settings = (MessagesResponse) o;
                // A device already marked as a test device skips all of this bookkeeping,
                // including the launch count.
                if (!settingsHolder.testDevice) {
                    // Because of short-circuiting, launchCount grows only while freshInstall
                    // holds. For example, at 4 the next delivery makes it 5 and clears the flag,
                    // and after that it is never incremented again.
                    if (settingsHolder.freshInstall && ++settingsHolder.launchCount >= 5) {
                        settingsHolder.freshInstall = false;
                        // The flag is persisted as well as changed in memory, so the store matches
                        // the holder across restarts.
                        settingsHolder.store.setFlag("fresh_install", false);
                    }
                    // The first test message found marks the device and ends the scan, so later
                    // messages are not checked.
                    for (MessagePayload setting : settings.getMessages()) {
                        if (setting.isTestMessage()) {
                            settingsHolder.testDevice = true;
                            settingsHolder.store.setFlag("test_device", true);
                            Logger2.info("Setting this device as a test device");
                            break;
                        }
                    }
                }
                break;
            }
            default: {
                SessionSource sessionSource = (SessionSource) target;
                CampaignRecord campaignRecord = (CampaignRecord) o;
                CampaignRecord campaignRecord2 = SessionSource.defaultSession;
                sessionSource.getClass();
                // Replaces the session's upstream with a reactive value wrapping the newly
                // delivered record.
                sessionSource.upstream = ReactiveValue.of(campaignRecord);
                break;
            }
        }
    }

    /**
     * Walks every remaining cursor row, reading an int id from column 0 and a string from column
     * 1, and records each one as lost with reason MAX_RETRIES_REACHED. It always returns null.
     */
    @Override
    public Object apply(Object o) {
        CursorLoader cursorLoader = (CursorLoader) target;
        Cursor cursor = (Cursor) o;
        PayloadEncoding encoding = CursorLoader.DEFAULT_ENCODING;
        cursorLoader.getClass();
        while (cursor.moveToNext()) {
            int eventId = cursor.getInt(0);
            String dataString = cursor.getString(1);
            cursorLoader.recordLoss(eventId, DropRecord.Reason.MAX_RETRIES_REACHED, dataString);
        }
        return null;
    }

    /**
     * Stores the completer on the waiter so the result can be completed later, then returns a
     * fixed label as the attach result.
     */
    @Override
    public Object storeResult(CompleterAdapter.ResultCompleter completer) {
        ((CaptureFlow.ResultWaiter) target).completer = completer;
        return "waitFor3AResult";
    }

    @Override
    public Object flushPending() {
        ((CacheManager) target).pending.flush();
        return null;
    }

    /**
     * Type 5 sends the click to the address-book info view's handler. Every other type hands it to
     * the preset dialog handler with target as a ClickAction.
     */
    @Override // DialogMaker.PositiveClickListener
    public void onPositiveClick(DialogMaker dialogMaker) {
        switch (type) {
            case 5:
                PayPalAddressBookInfoView.c((PayPalAddressBookInfoView) target, dialogMaker);
                break;
            default:
                DialogPresets.c((ClickAction) target, dialogMaker);
                break;
        }
    }

    /**
     * Ignores type: a pull-to-refresh always triggers the score fragment's UI update.
     */
    @Override // SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        PersonalScoreFragment.forwardUpdateUI((PersonalScoreFragment) target);
    }

    /**
     * Java picks a response overload from the argument's static type. Overloads without a switch
     * ignore type and always expect one specific target class.
     */
    @Override // IVipProductCallbacks
    public void response(VIPProductLevel[] vipProductLevels) {
        PersonalReferralFragment.onPersonalLevelLoaded((PersonalReferralFragment) target, vipProductLevels);
    }

    @Override
    public void response(RefCart refCart) {
        DeliveryActivity.applyReffDiscount((DeliveryActivity) target, refCart);
    }

    @Override // ITimingCallbacks
    public void response(TimingParams timingParams) {
        PostDetailActivity.onFunTimingReady((PostDetailActivity) target, timingParams);
    }

    @Override
    public void response(PersonModel personModel) {
        ScreenActivity.onPersonModelLoaded((ScreenActivity) target, personModel);
    }

    /**
     * Here target is the legal document model, not an activity; the activity's static method takes
     * the model plus the string.
     */
    @Override // IStringCallbacks
    public void response(String s) {
        PayOutActivity.logDocumentField((ReffDocumentLegalFModel) target, s);
    }

    /**
     * Routes a raw string response by type. Code 8 goes to the default activity, 24 to the chat
     * view model, and 25 to 28 to personal view-model parsers, each with a different callback
     * interface as target. For example, type 26 casts target to IVIPNextScheduleCallbacks. Any
     * other code is parsed as addresses.
     */
    @Override
    public void onResponse(String response) {
        switch (type) {
            case 8:
                DefaultActivity.saveDevicePosition((DefaultActivity) target, response);
                break;
            case 24:
                ChatViewModel.handleLastChatResponse((IChat) target, response);
                break;
            case 25:
                PersonalViewModel.parseDeliveryTypes((IDeliveryTypeCallbacks) target, response);
                break;
            case 26:
                PersonalViewModel.parseVipNextSchedule((IVIPNextScheduleCallbacks) target, response);
                break;
            case 27:
                PersonalViewModel.parseCartDiscount((ICartDiscountCallbacks) target, response);
                break;
            case 28:
                PersonalViewModel.parseShare((IShareCallbacks) target, response);
                break;
            default:
                PersonalViewModel.parseAddresses((IAddressCallbacks) target, response);
                break;
        }
    }

    /**
     * Types 11 and 15 select the map activity and the chat room adapter. Every other code falls
     * through to the address search fragment.
     */
    @Override
    public void response(List list) {
        switch (type) {
            case 11:
                MapActivity.applyAddressList((MapActivity) target, list);
                break;
            case 15:
                ChatRoomAdapter.showDetOptions((ChatRoomAdapter) target, list);
                break;
            default:
                AddressSearchFragment.applySearchResults((AddressSearchFragment) target, list);
                break;
        }
    }

    /**
     * An argument whose static type is ArrayList lands here rather than in the List overload.
     * Codes 7, 10, 17, 19 and 20 each name a target class, and any other code treats target as a
     * post list fragment.
     */
    @Override
    public void response(ArrayList arrayList) {
        switch (type) {
            case 7:
                ChatActivity.applyDownChats((ChatActivity) target, arrayList);
                break;
            case 10:
                MaineActivity.updatePlayAdapterItems((MaineActivity) target, arrayList);
                break;
            case 17:
                SettingBottomFragment.onHoursLoaded((SettingBottomFragment) target, arrayList);
                break;
            case 19:
                ChatHistoryFragment.onInitResult((ChatHistoryFragment) target, arrayList);
                break;
            case 20:
                PersonalHistoryFragment.populateStatItems((PersonalHistoryFragment) target, arrayList);
                break;
            default:
                PostListFragment.applyPostList((PostListFragment) target, arrayList);
                break;
        }
    }

    /**
     * The boolean is passed through unchanged to the favourite handler along with the cart.
     */
    @Override
    public void response(boolean duplicate) {
        MainAdapter.applyFavorite((DefaultCart) target, duplicate);
    }

    /**
     * Only sets the completion flag; nothing else runs and nothing is notified.
     */
    @Override
    public void run() {
        ((CompletionState) target).completed = true;
    }
}
