/*
 * Packs a kind code and two untyped references into one object that implements many callback
 * interfaces. Each callback casts first and second to the types it expects and forwards to a
 * static handler elsewhere. apply is the only method that branches on kind: kind 1 loads a batch
 * of stored events from SQLite and attaches their metadata, and any other kind builds a reactive
 * pipeline that fetches campaigns. Whoever creates an instance must supply first and second of the
 * types the called method casts to, or a ClassCastException is thrown.
 */
package com.ixravo.ixravo.adapter.Bottom_intemt

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap

import androidx.camera.core.impl.g0_2
import androidx.fragment.app.o_2

import callbacks.CampaignFetcher

import messaging.ErrorConsumer
import app.inject.InAppMessagingManager
import app.inject.CallbackDispatcher
import messaging.SubmitStillCaptureCallback
import app.inject.SessionSource

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.ixravo.ixravo.Volley.ResponseListener
import com.ixravo.ixravo.bottom_intent.UploadPhotoFragment
import com.ixravo.ixravo.intefaces.IStringCallbacks
import com.ixravo.ixravo.intefaces.Order.ICartCallbacks
import com.ixravo.ixravo.intefaces.Personal.IDeliveryTypeCallbacks
import com.ixravo.ixravo.intefaces.Products.IProductsCallbacks
import com.ixravo.ixravo.model.Delivery.GetCart
import com.ixravo.ixravo.model.Delivery.GetCartOrderItem
import com.ixravo.ixravo.model.FireBaseCloudBody
import com.ixravo.ixravo.model.Fun.FunModel
import com.ixravo.ixravo.services.NotificationService
import com.ixravo.ixravo.viewmodel.PersonalViewModel

import campaigns.CampaignImpressions
import campaigns.CampaignsResponse

import display.DisplayCallbacks

import eventmodel.CacheEntry
import eventpriority.Priority

import eventstore.CursorLoader
import eventstore.StoredEvent
import eventstore.StoredEventValue

import functions.Condition
import functions.ResultListener
import functionsupport.FunctionSupport

import io.realm.Realm

import app.dispatch.CallbackAdapter2

import lambdas.FilterLambda

import app.resources.Logger2

import messagedisplay.MessageDisplay

import model.LimitRule
import model.MessageContent

import reactive.TaskUtils

import reactiveops.EmptyOperator
import reactiveops.FilterOperator
import reactiveops.FlatMapOperator
import reactiveops.PeekOperator
import reactiveops.SwitchIfEmptyOperator

class DispatchCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : ICartCallbacks, Realm.Transaction, CursorLoader.DatabaseFunction, FirebaseInAppMessagingDisplay, ResultListener,
    Condition, IStringCallbacks, IProductsCallbacks, ResponseListener {

    /**
     * Maps (models, count, type) to kind = type, first = count and second = models, which is the
     * order the casts in execute read them.
     */
    constructor(models: Array<FunModel>, count: Int?, type: Int) : this(type, count, models)

    /**
     * Runs inside a Realm transaction and forwards the stored count, the models array and kind to
     * NotificationService together with the transaction's realm.
     */
    override fun execute(realm: Realm) {
        val count = first as Int?
        val models = second as Array<FunModel>
        NotificationService.writeFunModels(kind, count, models, realm)
    }

    override fun onResponse(s: String) =
        PersonalViewModel.onDeliveryTypesResponse(first as PersonalViewModel, second as IDeliveryTypeCallbacks, s)

    /**
     * first must be the CartIntentAdapter and second the GetCartOrderItem; kind is passed on
     * unchanged to the handler.
     */
    override fun response(cart: GetCart) {
        val adapter = first as CartIntentAdapter
        val item = second as GetCartOrderItem
        CartIntentAdapter.onCartLoaded(kind, adapter, cart, item)
    }

    override fun response(s: String) =
        UploadPhotoFragment.onPhotoUploaded(first as UploadPhotoFragment, second as Bitmap, s)

    override fun response(list: List<*>) =
        NotificationService.onProductsLoaded(first as NotificationService, second as FireBaseCloudBody, list)

    /**
     * Passes when the rule's time window has elapsed since the counter started, or when the
     * counter is still below the rule's limit. Example: with timeToLive 60000, a counter started
     * 70000 ms ago passes whatever its count; one started 10000 ms ago passes with count 3 and
     * limit 5 but fails with count 5.
     */
    override fun test(input: Any?): Boolean {
        val session = first as SessionSource
        val rule = second as LimitRule
        val counter = input as SubmitStillCaptureCallback
        val emptyLimits = SessionSource.EMPTY_LIMITS
        val elapsed = session.clock.now() - counter.startTime()
        val timeToLive = rule.timeToLive()
        return elapsed > timeToLive || counter.count() < rule.limit()
    }

    /**
     * Kind 1 expects first to be a CursorLoader, second a CacheEntry and input a SQLiteDatabase.
     * Any other kind expects an InAppMessagingManager, a TaskUtils and CampaignImpressions.
     */
    override fun apply(input: Any?): Any? {
        val type = kind
        val target = second
        val source = first
        when(type) {
            1 -> {
                val loader = source as CursorLoader
                val context = target as CacheEntry
                val database = input as SQLiteDatabase
                val config = loader.config
                // Loads up to loadBatchSize events of the entry's own priority before any other
                // priority is considered.
                val list = loader.loadEvents(database, context, config.loadBatchSize())
                val priorities = Priority.values()
                var i = 0
                // Fill the batch with events of the other priorities
                for (priority in priorities) {
                    if (priority != context.priority()) {
                        // Each further priority only gets the room left. For example, a batch size
                        // of 50 with 42 events loaded asks for 8 more, and once the batch is full
                        // the loop stops.
                        val remaining = config.loadBatchSize() - list.size
                        if (remaining <= 0) {
                            break
                        }
                        list.addAll(loader.loadEvents(database, context.withPriority(priority), remaining))
                    }
                }
                val metadata = HashMap<Any, Any>()
                // Builds a SQL IN clause from the loaded ids in list order, e.g. ids 4, 7 and 9
                // give event_id IN (4,7,9).
                val builder = StringBuilder("event_id IN (")
                while (i < list.size) {
                    builder.append((list[i] as StoredEvent).id())
                    if (i < list.size - 1) {
                        builder.append(',')
                    }
                    i++
                }
                val query = builder.append(')')
                // The loop below reads metadata as a map from event id to a set of MetadataEntry,
                // so it relies on this call filling it that way.
                CursorLoader.readCursor(
                    database.query("event_metadata", arrayOf("event_id", "name", "value"), query.toString(), null, null, null, null),
                    g0_2(3, metadata)
                )
                val iterator = list.listIterator()
                while (iterator.hasNext()) {
                    val event = iterator.next() as StoredEvent
                    // Events that have no metadata rows are left as loaded.
                    if (!metadata.containsKey(event.id())) {
                        continue
                    }
                    val eventBuilder = event.event().toBuilder()
                    for (entry in metadata[event.id()] as Set<CursorLoader.MetadataEntry>) {
                        eventBuilder.addMetadata(entry.key, entry.value)
                    }
                    val id = event.id()
                    val eventContext = event.context()
                    val record = eventBuilder.build()
                    // Replaces the element in place with a rebuilt event that keeps the same id
                    // and context, so the list order is preserved.
                    iterator.set(StoredEventValue(id, eventContext, record))
                }
                return list
            }
            else -> {
                val manager = source as InAppMessagingManager
                val cached = target as TaskUtils
                val impressions = input as CampaignImpressions
                // With data collection off, no fetch is attempted. A task holding a new
                // CampaignsResponse with expiration 1 is returned instead.
                return if (!manager.dataCollection.isEnabled()) {
                    Logger2.logInfo("Automatic data collection is disabled, not attempting campaign fetch from service.")
                    val responseBuilder = CampaignsResponse.newBuilder()
                    responseBuilder.k()
                    CampaignsResponse.setExpiration(responseBuilder.b as CampaignsResponse, 1L)
                    TaskUtils.just(responseBuilder.i() as CampaignsResponse)
                } else {
                    // Otherwise the cached task is filtered and then flat-mapped into a fetch
                    // through CampaignFetcher, which is given the manager and the impressions.
                    val filter = FilterLambda(6)
                    val filtered = FilterOperator(cached, filter)
                    val fetcher = CampaignFetcher(1,manager,impressions)
                    val fetched = FlatMapOperator(filtered, fetcher)
                    val responseBuilder = CampaignsResponse.newBuilder()
                    responseBuilder.k()
                    CampaignsResponse.setExpiration(responseBuilder.b as CampaignsResponse, 1L)
                    val fallback = TaskUtils.just(responseBuilder.i() as CampaignsResponse)
                    // If the filter or the fetch yields nothing, a response built the same way
                    // with expiration 1 is emitted instead.
                    val withFallback = SwitchIfEmptyOperator(fetched,fallback)
                    val subscribeAction = o_2()
                    val emptyConsumer = FunctionSupport.EMPTY_CONSUMER
                    // Each chained PeekOperator takes its action as the second argument and its
                    // error consumer as the third. The actions are o_2, then g0_2 with the
                    // manager, then the campaign cache writer, then the settings writer.
                    val peek = PeekOperator(withFallback, subscribeAction, emptyConsumer)
                    val successAction = g0_2(1,manager)
                    val peek1 = PeekOperator(peek,successAction,emptyConsumer)
                    val cache = requireNotNull(manager.campaignCache)
                    val cacheWriter = CallbackAdapter2(1, cache)
                    val peek2 = PeekOperator(peek1,cacheWriter,emptyConsumer)
                    val settings = requireNotNull(manager.settingsHolder)
                    val settingsWriter = CallbackDispatcher(1, settings)
                    val peek3 = PeekOperator(peek2,settingsWriter,emptyConsumer)
                    val errorHandler = ErrorConsumer(1)
                    // The last stage sends errors to ErrorConsumer and then replaces the error
                    // with EmptyOperator.INSTANCE.
                    PeekOperator(peek3,emptyConsumer,errorHandler).resumeOnError(EmptyOperator.INSTANCE)
                }
            }
        }
    }

    /**
     * Shows a message only when the display has no current message. The message and callbacks are
     * stored on the display before show is called. While another message is active the new trigger
     * is dropped and only i_2.o is called.
     */
    override fun displayMessage(message: MessageContent, callbacks: DisplayCallbacks) {
        val display = first as MessageDisplay
        val activity = second as Activity
        if (display.currentMessage == null) {
            display.currentMessage = message
            display.currentCallbacks = callbacks
            display.show(activity)
        } else {
            kotlin.jvm.internal.i_2.o("Active FIAM exists. Skipping trigger")
        }
    }
}
