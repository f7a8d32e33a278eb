/*
 * Adapts one target object to many unrelated callback interfaces. Each override casts the stored
 * target to the type that callback needs and passes the arguments on, mostly through a static
 * handler on the target's class. The type code is read only by accept, onResponse and
 * response(ArrayList), where it picks one of several handlers; every other override ignores it.
 * Apart from the two constructor values nothing is stored, so the target must match every callback
 * this router is registered for, or the cast throws ClassCastException.
 */
package app.inject

import activities.ActivityHolder
import android.content.Context
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import bundles.MapFunction
import camera.Holder
import campaigns.MessagePayload
import chat.ChatOwnerCallback
import config.ConfigEvent
import disposables.Disposed
import functions.ExceptionListener
import functions.ResultListener
import futures.FutureAdapter
import guards.Guard
import helpers.Callbacks
import impressions.ImpressionList
import app.inject.ChatOwner
import loaders.Loader
import logging.Logging
import observables.ObservableSubscribe
import observables.ObservableWrap
import operators.EmitterSource
import operators.EmptyMaybe
import reactive.MaybeSource
import resources.Releasable
import app.dispatch.CallbackDispatcher
import app.dispatch.CallbackTask
import runners.Runner
import runtime.UpstreamImpl
import scheduling.Dispatcher
import tasks.EventSink
import tasks.MessageListener
import tasks.TaskSink
import transport.Mode
import transport.Payload
import transport.Upstream

import com.paypal.pyplcheckout.common.events.Events
import com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptFinishListener
import com.paypal.pyplcheckout.data.api.interfaces.Status
import com.paypal.pyplcheckout.ui.feature.home.interfaces.UpdateClientConfigListener
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel
import com.ixravo.ixravo.Volley.ResponseListener
import com.ixravo.ixravo.adapter.PostListAdapter
import com.ixravo.ixravo.bottom_intent.SettingBottomFragment
import com.ixravo.ixravo.bottom_intent.WalletBottomFragment
import com.ixravo.ixravo.fragments.Chat.ChatFavoriteListFragment
import com.ixravo.ixravo.fragments.Personal.PersonalPdfFragment
import com.ixravo.ixravo.fragments.Personal.PersonalVipFragment
import com.ixravo.ixravo.intefaces.IFavoriteCallbacks
import com.ixravo.ixravo.intefaces.ILoadingEvent
import com.ixravo.ixravo.intefaces.IReffDocumentLegalCallbacks
import com.ixravo.ixravo.intefaces.IReffDocumentLegalHtmlCallbacks
import com.ixravo.ixravo.intefaces.IReminderListCallbacks
import com.ixravo.ixravo.intefaces.IStringCallbacks
import com.ixravo.ixravo.intefaces.ITimingCallbacks
import com.ixravo.ixravo.intefaces.ITranslateListCallbacks
import com.ixravo.ixravo.intefaces.IVIPCoinCallbacks
import com.ixravo.ixravo.intefaces.Live.IChat
import com.ixravo.ixravo.intefaces.Live.IChatList
import com.ixravo.ixravo.intefaces.Order.IResourcesCallbacks
import com.ixravo.ixravo.intefaces.Personal.IMyStatCallbacks
import com.ixravo.ixravo.intefaces.Personal.IPersonalCallbacks
import com.ixravo.ixravo.intefaces.Personal.IVIPNextScheduleCallbacks
import com.ixravo.ixravo.intefaces.Products.IAudioListCallbacks
import com.ixravo.ixravo.model.Fun.VIPCoin
import com.ixravo.ixravo.services.NotificationEvent
import com.ixravo.ixravo.services.Toltip
import com.ixravo.ixravo.viewmodel.ChatViewModel
import com.ixravo.ixravo.viewmodel.PersonalViewModel
import com.ixravo.ixravo.viewmodel.ProductViewModel
import com.ixravo.ixravo.viewmodel.SignInViewModel

import java.util.ArrayList

/** Forwards each callback to [target]; [type] selects the handler where one callback serves several. */
class CallbackRouter(@JvmField val type: Int, @JvmField val target: Any) : ExceptionListener,
    Runner.DispatchCallback, FutureAdapter.FutureCallback, ActivityResultCallback<ActivityResult>,
    Guard.ImageCaptureListener, MapFunction, EventSink, MessageListener, ResultListener, ChatOwnerCallback,
    SDKInterceptFinishListener, UpdateClientConfigListener, IFavoriteCallbacks,
    IReminderListCallbacks, IResourcesCallbacks, IChatList, IReffDocumentLegalHtmlCallbacks,
    IVIPCoinCallbacks, IStringCallbacks, ConfigEvent.ConfigListener, ResponseListener {

    /**
     * The target must implement both Loader.LoadCallback and ChatOwner. The exception's message,
     * which may be null, goes to the owner's executor inside a CallbackTask with code 11, together
     * with the owner's delegate.
     */
    override fun onException(exception: Exception) {
        val loadCallback = target as Loader.LoadCallback
        val message = exception.message
        val chatOwner = loadCallback as ChatOwner
        chatOwner.executor.execute(CallbackTask(11, chatOwner.delegate, message))
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        // Type 0 passes the value on as a result. Type 1 ignores the value and resets the cached
        // source to the shared empty Maybe; that unchecked cast is what the Suppress annotation
        // covers. Every other type only logs.
        when (type) {
            0 -> {
                target as TaskSink
                target.setResult(value)
            }

            1 -> {
                target as SettingsSource
                target.cached = EmptyMaybe.INSTANCE as MaybeSource<ImpressionList>
            }

            else -> {
                target as MessagePayload
                // The value must be a Boolean or null, or the cast throws. Payload cases other
                // than the two checked below produce no log line.
                val isImpressed = value as Boolean?
                if (target.getPayloadCase() == MessagePayload.PayloadType.VANILLA_PAYLOAD) {
                    Logging.logd(
                        String.format(
                            "Already impressed campaign %s ? : %s",
                            target.getVanillaPayload().getCampaignId(),
                            isImpressed
                        )
                    )
                } else if (target.getPayloadCase() == MessagePayload.PayloadType.EXPERIMENTAL_PAYLOAD) {
                    Logging.logd(
                        String.format(
                            "Already impressed experiment %s ? : %s",
                            target.getExperimentalPayload().getExperimentId(),
                            isImpressed
                        )
                    )
                }
            }
        }
    }

    /**
     * Each mapped record yields a new subscription chain. A CacheWriter built from the target's
     * client and the record is wrapped as an observable, then paired with the empty callback and a
     * CallbackDispatcher of kind 6 that also holds the target and the record.
     */
    override fun apply(obj: Any?): Any {
        target as SessionSource
        obj as CampaignRecord
        return ObservableSubscribe(
            ObservableWrap(CacheWriter(target.client, obj)),
            Callbacks.EMPTY,
            CallbackDispatcher(6, target, obj)
        )
    }

    override fun onBundle(bundle: Bundle?) {
        (target as ActivityHolder).receiver.onBundle(bundle)
    }

    override fun attachCompleter(completer: FutureAdapter.Completer): Any {
        target as Holder
        // The completer is stored while holding the target's own lock, so code that synchronizes
        // on that lock sees either no completer or this one. The fixed string is what goes back to
        // the FutureAdapter; it is not a result.
        synchronized(target.lock) {
            target.completer = completer
            return "ProcessingImageReader-close"
        }
    }

    override fun onConfigEvent(event: ConfigEvent) {
        Toltip.handleConfigEvent(target as Toltip, event)
    }

    /**
     * The target must be the concrete UpstreamImpl, because send is reached only through that
     * cast. The bytes go out as one Payload with the default mode and a ResultCallback of kind 2.
     */
    fun forwardBytes(data: ByteArray) {
        val upstream = target as Upstream
        val payload = Payload(data, Mode.DEFAULT)
        (upstream as UpstreamImpl).send(payload, ResultCallback(2))
    }

    /**
     * Contexts are reloaded from the store on each call and each one is scheduled with argument 1.
     * An empty store schedules nothing, and the method always returns null.
     */
    override fun execute(): Any? {
        target as Dispatcher
        for (restrictedLibrary in target.store.loadContexts()) {
            target.scheduler.schedule(restrictedLibrary, 1)
        }
        return null
    }

    /**
     * The target must be a Kotlin function that takes the result; whatever it returns is
     * discarded.
     */
    override fun onActivityResult(result: ActivityResult) {
        @Suppress("UNCHECKED_CAST")
        val tmp0 = target as (ActivityResult) -> Any?
        tmp0.invoke(result)
    }

    override fun onResponse(value: String?) {
        // Codes 19 to 27 each select one view-model handler and the target interface it casts to.
        // Any other code falls through to the translate-list handler, so a code that does not
        // match the target shows up as a ClassCastException on that cast.
        when (type) {
            19 -> ChatViewModel.handleChatListResponse(target as IChatList, value)
            20 -> ChatViewModel.handleChatUpdateResponse(target as IChat, value)
            21 -> PersonalViewModel.handleMyStatResponse(target as IMyStatCallbacks, value)
            22 -> PersonalViewModel.handlePersonalResponse(target as IPersonalCallbacks, value)
            23 -> PersonalViewModel.handleVipNextScheduleResponse(target as IVIPNextScheduleCallbacks, value)
            24 -> PersonalViewModel.handleLoadingResponse(target as ILoadingEvent, value)
            25 -> PersonalViewModel.handleReffDocumentLegalResponse(target as IReffDocumentLegalCallbacks, value)
            26 -> ProductViewModel.parseProductAudio(target as IAudioListCallbacks, value)
            27 -> ProductViewModel.parseProductTiming(target as ITimingCallbacks, value)
            else -> SignInViewModel.handleTranslateListCodeResponse(target as ITranslateListCallbacks, value)
        }
    }

    override fun onSDKInterceptComplete(status: Status) {
        MainPaysheetViewModel.y(target as Events, status)
    }

    override fun onSuccess(result: Any?) {
        target as EmitterSource.Subscriber
        // Delivers at most once. The plain read skips the work when the target is already
        // disposed. If two calls race past that read, getAndSet swaps in DISPOSED atomically, so
        // only the call that gets back a non-disposed value notifies the observer.
        if (target.get() !== Disposed.DISPOSED) {
            val andSet = target.getAndSet(Disposed.DISPOSED) as Releasable?
            if (andSet !== Disposed.DISPOSED) {
                val observer = target.observer
                try {
                    // A null result reaches the observer as an error instead of a success.
                    if (result == null) {
                        observer.onError(NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."))
                    } else {
                        observer.onSuccess(result)
                    }
                } finally {
                    // The resource held before the swap is released even if the observer throws;
                    // it is null when nothing was attached.
                    andSet?.dispose()
                }
            }
        }
        // finish runs on every call, including calls that found the target already disposed.
        target.finish()
    }

    override fun onUpdateClientConfig() {
        MainPaysheetViewModel.r(target as MainPaysheetViewModel)
    }

    override fun response(value: String?) {
        NotificationEvent.fetchNotificationSchedule(target as Context, value)
    }

    override fun response(value: ArrayList<*>?) {
        // Codes 12 to 14 select the settings, wallet and favorite-list fragments. Any other code
        // goes to the PDF fragment, so the target must match the branch the code selects.
        when (type) {
            12 -> SettingBottomFragment.onWeekDaysLoaded(target as SettingBottomFragment, value)
            13 -> WalletBottomFragment.onResourceLoaded(target as WalletBottomFragment, value)
            14 -> ChatFavoriteListFragment.onLoadItemsResult(target as ChatFavoriteListFragment, value)
            else -> PersonalPdfFragment.forwardGetDocument(target as PersonalPdfFragment, value)
        }
    }

    override fun response(value: Boolean) {
        PostListAdapter.refreshCategory(target as PostListAdapter, value)
    }

    override fun response(value: Array<VIPCoin>?) {
        PersonalVipFragment.reloadVipCoins(target as PersonalVipFragment, value)
    }
}
