/*
 * Routes many unrelated callback interfaces through one object. Each method casts the stored
 * target to the type it needs and passes the argument to a static handler, and methods that switch
 * on kind choose the handler by that number. The kind and target given to the constructor must
 * therefore match the callback that will fire, or the cast fails with ClassCastException only at
 * that moment. Some paths take part in asynchronous completion: attaching completers for session
 * release, option clearing, shutdown and capture completion, and copying task outcomes into a
 * result source. Other paths show an in-app message or gather trigger event names.
 */
package app.dispatch;

import android.content.Context;
import android.text.TextUtils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.paypal.pyplcheckout.ui.feature.address.view.adapter.AdapterItemClickListener;
import com.paypal.pyplcheckout.ui.feature.address.view.customview.PayPalCountryPickerBody;
import com.paypal.pyplcheckout.ui.feature.home.interfaces.UpdateClientConfigListener;
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel;
import com.paypal.pyplcheckout.ui.utils.DialogMaker;
import com.paypal.pyplcheckout.ui.utils.DialogPresets;
import com.ixravo.ixravo.Volley.ResponseListener;
import com.ixravo.ixravo.activity.ChatActivity;
import com.ixravo.ixravo.activity.MaineActivity;
import com.ixravo.ixravo.activity.PayOutActivity;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.activity.SignInActivity;
import com.ixravo.ixravo.adapter.Chat.ChatRoomAdapter;
import com.ixravo.ixravo.adapter.Personal.PersonalCommentAdapter;
import com.ixravo.ixravo.bottom_intent.CartBottomFragment;
import com.ixravo.ixravo.bottom_intent.SettingBottomFragment;
import com.ixravo.ixravo.fragments.Personal.PersonalGiftsListFragment;
import com.ixravo.ixravo.fragments.Personal.PersonalHistoryFragment;
import com.ixravo.ixravo.fragments.Personal.PersonalReferralFragment;
import com.ixravo.ixravo.intefaces.IAddsCallbacks;
import com.ixravo.ixravo.intefaces.ICartCommentProductCallbacks;
import com.ixravo.ixravo.intefaces.ICashApiCallbacks;
import com.ixravo.ixravo.intefaces.ICategoryCallbacks;
import com.ixravo.ixravo.intefaces.ILoadingEvent;
import com.ixravo.ixravo.intefaces.IPhotoCallbacks;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.Live.IChat;
import com.ixravo.ixravo.intefaces.Live.ILiveUsersCallbacks;
import com.ixravo.ixravo.intefaces.Order.ICartCallbacks;
import com.ixravo.ixravo.intefaces.Order.ICartDiscountCallbacks;
import com.ixravo.ixravo.intefaces.Order.IProductLegalCallbacks;
import com.ixravo.ixravo.intefaces.Personal.ILanguageCallbacks;
import com.ixravo.ixravo.intefaces.Personal.IMyStatCallbacks;
import com.ixravo.ixravo.model.ChatResponse;
import com.ixravo.ixravo.model.Delivery.GetCart;
import com.ixravo.ixravo.services.Toltip;
import com.ixravo.ixravo.viewmodel.PersonalViewModel;
import com.ixravo.ixravo.viewmodel.ProductViewModel;
import com.ixravo.ixravo.viewmodel.SignInViewModel;

import app.arch.Mapper;
import app.async.FutureResults;
import app.camera.CameraCore;
import app.campaign.MessagePayload;
import app.capture.CaptureCompletion;
import app.concurrency.ListenableResult;
import app.context.ContextHelper;
import app.fetch.CampaignResponse;
import app.finder.ViewFinder;
import app.functions.Action;
import app.futures.FutureAdapter;
import app.handlers.Camera2ControlSession;
import app.inject.ChatLoader;
import app.inject.DisplayCallbacksFactory;
import app.inject.MessageDisplayCallbacks;
import app.messages.InAppMessage;
import app.messages.MessageBundle;
import app.messaging.CampaignTrigger;
import app.messaging.MessagingController;
import app.popup.Popup;
import app.reactive.ValueConsumer;
import app.resources.Logger2;
import app.tasks.MessageListener;
import app.tasks.Task;
import app.tasks.TaskContinuation;
import app.tasks.TaskResultSource;
import app.util.Checks;
import app.work.WorkExecutors;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Shared callback object; {@code kind} selects which target and handler each callback is routed to.
 */
public final class CallbackAdapter2 implements FutureAdapter.FutureCallback, Mapper, TaskContinuation, AdapterItemClickListener, UpdateClientConfigListener, DialogMaker.PositiveClickListener, IChat, ICashApiCallbacks, SwipeRefreshLayout.OnRefreshListener, ILiveUsersCallbacks, MessageListener, ICartCommentProductCallbacks, ICartCallbacks, IStringCallbacks, IAddsCallbacks, IMyStatCallbacks, Popup.EventListener, ResponseListener, ValueConsumer {
    /**
     * Read only by accept, attachCompleter, onRefresh, onResponse and the ChatResponse and
     * ArrayList response overloads. Each of these switches sends any value it does not list to its
     * default branch, so an unexpected kind quietly picks the default handler.
     */
    public final int kind;
    /**
     * Kept as Object and cast separately in each method, so a wrong type shows up only when that
     * callback runs, not at construction.
     */
    public final Object target;

    public CallbackAdapter2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MessagingController controller = (MessagingController) this.target;
                MessageBundle messageBundle = (MessageBundle) obj;
                FirebaseInAppMessagingDisplay firebaseInAppMessagingDisplay = controller.display;
                // With no display attached, the message bundle is dropped without any other
                // action.
                if (firebaseInAppMessagingDisplay != null) {
                    InAppMessage inAppMessage = messageBundle.message;
                    String triggeringEvent = messageBundle.triggeringEvent;
                    DisplayCallbacksFactory factory = controller.callbacksFactory;
                    // A new callbacks object is built for each message from the factory's shared
                    // collaborators plus this message and its triggering event.
                    firebaseInAppMessagingDisplay.displayMessage(inAppMessage, new MessageDisplayCallbacks(factory.storage, factory.clock, factory.schedulers, factory.limiter, factory.limit, factory.logger, factory.collectionHelper, inAppMessage, triggeringEvent));
                    return;
                }
                return;
            default:
                // Every kind other than 0 treats the argument as a campaign response and collects
                // event names from every trigger of every payload.
                ChatLoader chatLoader = (ChatLoader) this.target;
                CampaignResponse response = (CampaignResponse) obj;
                // The set removes duplicates, so two payloads triggered by the same event name add
                // one entry.
                HashSet hashSet = new HashSet();
                Iterator it = response.getPayloads().iterator();
                while (it.hasNext()) {
                    for (CampaignTrigger trigger : (com.google.protobuf.x_2.d_2<CampaignTrigger>) ((MessagePayload) it.next()).getTriggers()) {
                        // TextUtils.isEmpty also returns true for null, so a trigger with a null
                        // or empty event name adds nothing.
                        if (!TextUtils.isEmpty(trigger.getEvent().getName())) {
                            hashSet.add(trigger.getEvent().getName());
                        }
                    }
                }
                // The size is checked after duplicates are removed: 60 triggers that share 10
                // names give no warning, while 51 distinct names do.
                if (hashSet.size() > 50) {
                    Logger2.warn("Too many contextual triggers defined - limiting to 50");
                }
                Logger2.info("Updating contextual triggers for the following analytics events: " + hashSet);
                chatLoader.triggerListener.onTriggersChanged(hashSet);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        Context context = (Context) this.target;
        CameraCore cameraCore = (CameraCore) obj;
        androidx.camera.lifecycle.d_2 provider = androidx.camera.lifecycle.d_2.f_3;
        provider.e = cameraCore;
        ContextHelper.resolve(context);
        return provider;
    }

    @Override
    public Object attachCompleter(FutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0:
                CameraSession session = (CameraSession) this.target;
                // The null check and the assignment happen under the session lock together, so a
                // second release attempt fails the state check instead of replacing the first
                // completer.
                synchronized (session.lock) {
                    Checks.checkState("Release completer expected to be null", session.releaseCompleter == null);
                    session.releaseCompleter = completer;
                    return "Release[session=" + session + "]";
                }
            case 1:
                Camera2ControlSession camera2ControlSession = (Camera2ControlSession) this.target;
                // The completion work is posted to the session's executor instead of running on
                // the calling thread.
                camera2ControlSession.executor.execute(new DispatchRunnable(4, camera2ControlSession, completer));
                return "clearCaptureRequestOptions";
            case 2:
                CameraCore cameraCore = (CameraCore) this.target;
                ListenableResult future = null;
                androidx.camera.core.impl.y_2 repository = cameraCore.repository;
                // All reads and writes of the repository's b, c and d happen under lock a, so
                // concurrent calls see a consistent state.
                synchronized (repository.a) {
                    // With nothing in b, the call reuses the stored future d, or an immediate null
                    // result if d was never set.
                    if (repository.b.isEmpty()) {
                        future = repository.d;
                        if (future == null) {
                            future = FutureResults.immediateResult(null);
                        }
                    } else {
                        ListenableResult pending = repository.d;
                        if (pending == null) {
                            // A pending future is created only when d is unset and then stored, so
                            // repeated calls share one future.
                            pending = FutureAdapter.getFuture(new CallbackAdapter3(2, repository));
                            repository.d = pending;
                        }
                        repository.c.addAll(repository.b.values());
                        // A listener is attached to each entry's a() future on the direct
                        // executor, so it runs on whichever thread completes that future.
                        for (androidx.camera.core.impl.x_2 camera : (java.util.Collection<androidx.camera.core.impl.x_2>) repository.b.values()) {
                            camera.a().addListener(new CaptureTask(5, repository, camera), ViewFinder.directExecutor());
                        }
                        // Clearing b after copying its values into c means a later call takes the
                        // empty branch and returns d.
                        repository.b.clear();
                        future = pending;
                    }
                }
                // The completer goes to a runnable that runs on the core's executor after the
                // chosen future finishes.
                future.addListener(new CallbackRunnable2(1, cameraCore, completer), cameraCore.executor);
                return "CameraX shutdownInternal";
            default:
                ((CaptureCompletion) this.target).completer = completer;
                return "CaptureCompleteFuture";
        }
    }

    @Override
    public void forwardEvent(Popup popup) {
        // Ignores kind and always forwards to the Toltip dismiss handler.
        Toltip.onPlayBottomDismiss((Toltip) this.target, popup);
    }

    @Override
    public Object onTaskComplete(Task task) {
        TaskResultSource source = (TaskResultSource) this.target;
        ExecutorService executorService = WorkExecutors.executor;
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else if (task.getException() != null) {
            source.setException(task.getException());
        }
        return null;
    }

    @Override
    public void onItemClicked(String str) {
        // Ignores kind and passes the clicked string to the picker body's handler.
        PayPalCountryPickerBody.a((PayPalCountryPickerBody) this.target, str);
    }

    @Override
    public void onPositiveClick(DialogMaker dialogMaker) {
        // Ignores kind, and the target must be an Action.
        DialogPresets.d((Action) this.target, dialogMaker);
    }

    @Override
    public void onRefresh() {
        // Kind 11 refreshes the payout activity's documents. Every other kind reloads the history
        // fragment.
        switch (this.kind) {
            case 11:
                PayOutActivity.refreshDocuments((PayOutActivity) this.target);
                return;
            default:
                PersonalHistoryFragment.reloadLiveUsers((PersonalHistoryFragment) this.target);
                return;
        }
    }

    @Override
    public void onResponse(String str) {
        // Kinds 22 to 28 each choose a parser for the raw string response. Any other kind goes to
        // the sign-in cashing handler, so the target must implement the interface that matches the
        // chosen kind.
        switch (this.kind) {
            case 22:
                PersonalViewModel.parseLanguages((ILanguageCallbacks) this.target, str);
                return;
            case 23:
                PersonalViewModel.parseStringResponse((IStringCallbacks) this.target, str);
                return;
            case 24:
                PersonalViewModel.parseLoadingEvent((ILoadingEvent) this.target, str);
                return;
            case 25:
                PersonalViewModel.parseCategories((ICategoryCallbacks) this.target, str);
                return;
            case 26:
                PersonalViewModel.parseCartDiscount((ICartDiscountCallbacks) this.target, str);
                return;
            case 27:
                ProductViewModel.parseProductLegal((IProductLegalCallbacks) this.target, str);
                return;
            case 28:
                ProductViewModel.parsePhotos((IPhotoCallbacks) this.target, str);
                return;
            default:
                SignInViewModel.handleCashingResponse((ICashApiCallbacks) this.target, str);
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The success value must be a String token, or the cast fails.
        SignInActivity.callStartInitWithToken((SignInActivity) this.target, (String) obj);
    }

    @Override
    public void onUpdateClientConfig() {
        // Ignores kind and always hands the target view model to its update handler.
        MainPaysheetViewModel.r((MainPaysheetViewModel) this.target);
    }

    @Override
    public void response(ChatResponse chatResponse) {
        // Kind 9 sends the chat to the activity. Every other kind adds it to the room adapter.
        switch (this.kind) {
            case 9:
                ChatActivity.handleIncomingChat((ChatActivity) this.target, chatResponse);
                return;
            default:
                ChatRoomAdapter.addChatResponse((ChatRoomAdapter) this.target, chatResponse);
                return;
        }
    }

    @Override
    public void response(GetCart getCart) {
        CartBottomFragment.applyCartData((CartBottomFragment) this.target, getCart);
    }

    @Override
    public void response(String str) {
        SettingBottomFragment.applyNotifTimeChar((SettingBottomFragment) this.target, str);
    }

    @Override
    public void response(ArrayList arrayList) {
        // Java picks between this overload and response(List) by the argument's static type. An
        // argument declared as ArrayList lands here, while the same list declared as List goes to
        // the gifts handler.
        switch (this.kind) {
            case 10:
                MaineActivity.onCashingListReady((MaineActivity) this.target, arrayList);
                return;
            case 12:
                ScreenActivity.onLiveUsersLoaded((ScreenActivity) this.target, arrayList);
                return;
            case 15:
                PersonalCommentAdapter.setProductComments((PersonalCommentAdapter.PersonalCommentViewHolder) this.target, arrayList);
                return;
            default:
                PersonalReferralFragment.onStatItemsLoaded((PersonalReferralFragment) this.target, arrayList);
                return;
        }
    }

    @Override
    public void response(List list) {
        // Ignores kind and always passes the list to the gifts fragment.
        PersonalGiftsListFragment.applyGiftList((PersonalGiftsListFragment) this.target, list);
    }
}
