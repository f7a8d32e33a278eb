/*
 * Adapts one object to many callback interfaces: each override casts `target` to the type its case
 * expects and forwards to it, with `kind` choosing among cases where one method serves several
 * call sites. Methods with no `kind` switch, such as invoke, onDismissed and the single-type
 * response overloads, forward the same way whatever `kind` holds. The largest case, apply with
 * kind 9, assembles a campaign-fetch chain that reads a cache, falls back to storage, fetches with
 * the installation ID and token, and picks a cache-first or forced-fetch order by trigger. A
 * `kind` that does not match `target` fails with ClassCastException.
 */
package app.dispatch

import android.util.Log
import android.view.View

import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.view.PreviewView

import com.paypal.pyplcheckout.data.api.interfaces.VmLogoutListener
import com.paypal.pyplcheckout.domain.featureflag.OnExperimentsFetched
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalSnappingRecyclerView
import com.paypal.pyplcheckout.ui.feature.home.customviews.SnappingRecyclerView
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.PostAuthSuccessHandler
import com.paypal.pyplcheckout.ui.feature.userprofile.view.customviews.PayPalLogoutView
import com.ixravo.ixravo.Volley.ResponseListener
import com.ixravo.ixravo.adapter.Bottom_intemt.CallbackDispatcher
import com.ixravo.ixravo.adapter.Fun.ReminderAdapter
import com.ixravo.ixravo.adapter.Personal.PersonalCartAdapter
import com.ixravo.ixravo.adapter.Personal.PersonalDocumentItemAdapter
import com.ixravo.ixravo.adapter.Personal.PersonalFormAdapter
import com.ixravo.ixravo.adapter.PostListAdapter
import com.ixravo.ixravo.bottom_intent.BDefaultIntent
import com.ixravo.ixravo.bottom_intent.OrderScoreBottomFragment
import com.ixravo.ixravo.bottom_intent.SettingBottomFragment
import com.ixravo.ixravo.fragments.SignInFragments.CountryFragment
import com.ixravo.ixravo.intefaces.ICategoryCallbacks
import com.ixravo.ixravo.intefaces.ICountryListCallbacks
import com.ixravo.ixravo.intefaces.IGetOpenCallbacks
import com.ixravo.ixravo.intefaces.IGetOpenNotiffCallbacks
import com.ixravo.ixravo.intefaces.IReffDocumentLegalFCallbacks
import com.ixravo.ixravo.intefaces.IReminderCallbacks
import com.ixravo.ixravo.intefaces.ISaveOrderScore
import com.ixravo.ixravo.intefaces.IShareCallbacks
import com.ixravo.ixravo.intefaces.IStringCallbacks
import com.ixravo.ixravo.intefaces.IUserCallbacks
import com.ixravo.ixravo.intefaces.Live.IChatDet
import com.ixravo.ixravo.intefaces.Order.ICartOrderCallbacks
import com.ixravo.ixravo.intefaces.Order.IOpenDefaultCallbacks
import com.ixravo.ixravo.intefaces.Products.IProductLevelCallbacks
import com.ixravo.ixravo.model.Delivery.GetCartOrder
import com.ixravo.ixravo.model.Fun.FunReminder
import com.ixravo.ixravo.model.Fun.SaveShareResp
import com.ixravo.ixravo.viewmodel.ChatViewModel
import com.ixravo.ixravo.viewmodel.PersonalViewModel
import com.ixravo.ixravo.viewmodel.ProductViewModel
import com.ixravo.ixravo.viewmodel.SignInViewModel

import java.util.ArrayList
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.Executor

// One callback object for many call sites; `kind` selects which body runs.
class CallbackAdapter(val kind: Int, val target: Any) :
    n0.b_2.c_2, n.a_2, v.t_2.b_2, m1.c_2,
    e7.a_2.a_3, he.a_2.a_3, mh.c_2, t6.e_2, SnappingRecyclerView.OnViewDismissedListener,
    OnExperimentsFetched, VmLogoutListener, IGetOpenNotiffCallbacks, ICartOrderCallbacks,
    IReffDocumentLegalFCallbacks, IShareCallbacks, IOpenDefaultCallbacks, ISaveOrderScore, IReminderCallbacks,
    ICountryListCallbacks, ResponseListener, androidx.camera.core.impl.t0_2.a_2 {

    /**
     * Kind 0 bumps the counter `c` while holding the lock on `owner.a`, then calls `owner.j` after
     * releasing it, so the lock is not held while j runs.
     */
    override fun a(reader: androidx.camera.core.impl.t0_2) {
        when (kind) {
            0 -> {
                val owner = target as x.p0_2
                synchronized(owner.a) {
                    owner.c++
                }
                owner.j(reader)
            }

            else -> {
                Objects.requireNonNull(reader.e())
                bb.d_2.a()
                throw NullPointerException()
            }
        }
    }

    /**
     * Kinds 1, 3 and 9 have their own cases; any other kind treats obj as an event to serialize.
     */
    override fun apply(obj: Any?): Any? {
        return when (kind) {
            1 -> {
                val session = target as r.e2_2
                val captureSession = session.d
                // The session is expected to be in SESSION_INITIALIZED; the result of that
                // comparison and the current state text are passed to zg.s_2.d.
                val stateValid = session.i == r.e2_2.b_2.SESSION_INITIALIZED
                zg.s_2.d("Invalid state state:" + session.i, stateValid)
                val surfaces: List<DeferrableSurface> = session.h.b()
                val processorSurfaces = ArrayList<androidx.camera.core.impl.k1_2>()
                // Every deferrable surface must be a k1_2; the cast below throws
                // ClassCastException for any other type.
                for (surface in surfaces) {
                    zg.s_2.d("Surface must be SessionProcessorSurface",
                            surface is androidx.camera.core.impl.k1_2)
                    processorSurfaces.add(surface as androidx.camera.core.impl.k1_2)
                }
                // session.g is rebuilt from the current capture session and the collected
                // processor surfaces before a_5.g() is called.
                session.g = r.y0_2(captureSession, processorSurfaces)
                session.a_5.g()
                // The state is advanced before the queued config and request are replayed, so
                // those calls run against a session already marked as started.
                session.i = r.e2_2.b_2.ON_CAPTURE_SESSION_STARTED
                val pendingConfig = session.f_3
                if (pendingConfig != null) {
                    session.g(pendingConfig)
                }
                if (session.j != null) {
                    // Issue the capture request that was queued before the session started.
                    val pendingRequests = Arrays.asList(session.j)
                    // The queued request is cleared before it is issued, so a later pass through
                    // this path does not find and resend it.
                    session.j = null
                    session.e(pendingRequests)
                }
                null
            }

            3 -> {
                val observer = target as androidx.camera.view.a_2
                observer.a(PreviewView.StreamState.STREAMING)
                null
            }

            9 -> {
                // Every stage below is built on each call, including the inputs of both branches,
                // before the branch decides how they are combined.
                val streamManager = target as ce.e0_2
                val trigger = obj as String
                // cachedCampaigns reads the campaign cache first and falls back to storage,
                // writing storage results back into the cache through storeInCache, then filters
                // them and attaches the error and success handlers.
                val campaignCache = streamManager.c
                val readCache = ce.e_2(campaignCache)
                val fromCache = th.i_2(readCache)
                val storageClient = campaignCache.a
                val defaultResponse = af.e_2.D()
                val readStorage = ce.l0(storageClient, defaultResponse)
                val fromStorage = th.i_2(readStorage)
                val storeInCache = androidx.camera.core.impl.g0_2(0, campaignCache)
                val emptyConsumer = oh.a_2.d
                val storageWithCaching = th.q_2(fromStorage, storeInCache, emptyConsumer)
                val cacheOrStorage = th.s_2(fromCache, storageWithCaching)
                val campaignFilter = w.a_2(3, campaignCache)
                val filteredCampaigns = th.e_2(cacheOrStorage, campaignFilter)
                val errorHandler = ce.f(0, campaignCache)
                val withErrorHandler = th.q_2(filteredCampaigns, emptyConsumer, errorHandler)
                val successHandler = androidx.biometric.c_2()
                val withSuccessHandler = th.q_2(withErrorHandler, successHandler, emptyConsumer)
                val failureHandler = androidx.biometric.d_2()
                val cachedCampaigns = th.q_2(withSuccessHandler, emptyConsumer, failureHandler).e(th.d_2.a)
                val responseHandler = ce.y_2(streamManager)
                val responseMapper = androidx.camera.core.impl.g0_2(7, streamManager)
                val triggerHandler = x.g1_2(2, streamManager, trigger)
                val emptyFilter = ce.x_2(7)
                val campaignStream = ce.z_2(streamManager, trigger, responseMapper, triggerHandler, emptyFilter)
                // Impressions are read from streamManager.g and mapped by impressionMapper before
                // feeding the fetch.
                val impressionSource = streamManager.g.a()
                val impressionMapper = ce.a0_2(0)
                val impressions = th.q_2(impressionSource, emptyConsumer, impressionMapper).b(af.b_2.A())
                        .e(ih.j_2.d(af.b_2.A()))
                val installations = streamManager.m
                // The installation ID and token are requested as tasks resolved on streamManager.o
                // and zipped through the r.k0_2(8) combiner; the zipped source is then moved onto
                // scheduler streamManager.f.a.
                val idTask = installations.getId()
                val executor: Executor = streamManager.o
                val idSource = x.g1_2(3, idTask, executor)
                val idMaybe = th.c_2(idSource)
                val tokenTask = installations.getToken()
                val tokenSource = x.g1_2(3, tokenTask, executor)
                val tokenMaybe = th.c_2(tokenSource)
                val combiner = r.k0_2(8)
                val zipFunction = oh.a_2.a_3(combiner)
                val sources = arrayOf<ih.m_2<*>>(idMaybe, tokenMaybe)
                val zipped = th.u_2(zipFunction, sources)
                val scheduler = streamManager.f.a
                // A missing scheduler fails here with a NullPointerException, before either branch
                // is taken.
                if (scheduler == null) {
                    throw NullPointerException("scheduler is null")
                }
                val zippedOnScheduler = th.o_2(zipped, scheduler)
                // fetchFunction pairs the stream manager with the zipped ID and token source; both
                // branches feed impressions into it.
                val fetchFunction = CallbackDispatcher(3, streamManager, zippedOnScheduler)
                val bootstrap = streamManager.k
                val result: ih.f<*>
                // When bootstrap.c is true, only an ON_FOREGROUND trigger forces a fetch; when it
                // is false, bootstrap.b alone decides. For example, with c = true and any other
                // trigger, the cache path runs even if b is true.
                if (if (bootstrap.c) trigger == "ON_FOREGROUND" else bootstrap.b) {
                    // The log labels b as the test-device flag and c as the fresh-install flag.
                    yf.u_2.m(String.format("Forcing fetch from service rather than cache. Test Device: %s | App Fresh Install: %s",
                            bootstrap.b, bootstrap.c))
                    val fetched = th.h_2(impressions, fetchFunction)
                    val mapped = th.h_2(fetched, campaignStream)
                    // Fuse directly when the source supports it, otherwise wrap it.
                    result = if ((mapped as Any) is ph.b_2) (mapped as Any as ph.b_2).c() else th.t_2(mapped)
                } else {
                    // The cache path puts cachedCampaigns ahead of the fetched response, which
                    // first passes through responseHandler; the forced path uses only the fetched
                    // response.
                    yf.u_2.l("Attempting to fetch campaigns using cache")
                    val fetched = th.h_2(impressions, fetchFunction)
                    val handled = th.q_2(fetched, responseHandler, emptyConsumer)
                    val cacheFirst = th.s_2(cachedCampaigns, handled)
                    val mapped = th.h_2(cacheFirst, campaignStream)
                    result = if ((mapped as Any) is ph.b_2) (mapped as Any as ph.b_2).c() else th.t_2(mapped)
                }
                result
            }

            else -> {
                // The event is encoded to JSON by qe.y_2.b, logged at debug level and returned as
                // bytes in the charset ej.a_2.b.
                val event = obj as qe.x_2
                val json = qe.y_2.b.a(event)
                Log.d("EventGDTLogger", "Session Event: " + json)
                val bytes = json.toByteArray(ej.a_2.b)
                bytes
            }
        }
    }

    public override fun b(provider: he.b_2) {
        when (kind) {
            // Kind 7 calls a() on the provided instance; the debug message is written only when
            // logging for the FirebaseCrashlytics tag is enabled at level 3, which is Log.DEBUG.
            7 -> {
                (provider.get() as pe.a_2).a()
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
                }
            }

            else -> {
                // Other kinds store the provided value in the holder's `b`, replacing any earlier
                // value.
                val holder = target as uc.a_2
                val value = provider.get() as bc.a_2
                holder.b.set(value)
            }
        }
    }

    override fun c(completer: n0.b_2.a_2): Any? =
        when (kind) {
            // Kind 0 runs the update on control's executor `c` and returns a label at once; the
            // other kind only stores the completer in `k`, where other code can complete it.
            0 -> {
                val control = target as r.p_2
                val task = r.l_2(0, control, completer)
                control.c.execute(task)
                "updateSessionConfigAsync"
            }

            else -> {
                (target as androidx.camera.view.e_2).k.set(completer)
                "textureViewImpl_waitForNextFrame"
            }
        }

    override fun invoke(): Unit {
        PostAuthSuccessHandler.a(target as PostAuthSuccessHandler)
    }

    override fun o(): Any? = (target as d7.c_2).i()

    override
    fun onDismissed(view: View, position: Int): Unit =
        PayPalSnappingRecyclerView.b(target as PayPalSnappingRecyclerView, view, position)

    /**
     * Kinds 22 to 27 each pick one view-model handler; every other kind goes to SignInViewModel.
     */
    override fun onResponse(resp: String?) {
        when (kind) {
            22 -> ChatViewModel.onCategoryResponse(target as ICategoryCallbacks, resp)
            23 -> ChatViewModel.onStringResponse(target as IStringCallbacks, resp)
            24 -> ChatViewModel.onChatDetResponse(target as IChatDet, resp)
            25 -> PersonalViewModel.onUserResponse(target as IUserCallbacks, resp)
            26 -> PersonalViewModel.onDocumentLegalResponse(target as IReffDocumentLegalFCallbacks, resp)
            27 -> ProductViewModel.onProductLevelResponse(target as IProductLevelCallbacks, resp)
            else -> SignInViewModel.onGetOpenResponse(target as IGetOpenCallbacks, resp)
        }
    }

    override fun onTaskCompleted() {
        PayPalLogoutView.c(target as PayPalLogoutView)
    }

    /**
     * This and the next three response overloads forward to a single target type whatever `kind`
     * holds.
     */
    override fun response(obj: GetCartOrder) {
        PersonalCartAdapter.onCartOrderResponse(target as PersonalCartAdapter, obj)
    }

    override fun response(resp: FunReminder) {
        SettingBottomFragment.onReminderResponse(target as SettingBottomFragment, resp)
    }

    override fun response(resp: SaveShareResp) {
        PostListAdapter.onShareResponse(target as PostListAdapter, resp)
    }

    override fun response(resp: String?, position: Int) {
        OrderScoreBottomFragment.onOrderScoreResponse(target as OrderScoreBottomFragment, resp, position)
    }

    /**
     * Kind 16 sends the list to PersonalDocumentItemAdapter with a PersonalFormAdapter target; any
     * other kind goes to BDefaultIntent.
     */
    override fun response(outList: ArrayList<*>?) {
        when (kind) {
            16 -> PersonalDocumentItemAdapter.onDocumentListResponse(target as PersonalFormAdapter, outList)
            else -> BDefaultIntent.onOpenDefaultResponse(target as BDefaultIntent, outList)
        }
    }

    /**
     * Kind 14 forwards to ReminderAdapter; every other kind forwards to CountryFragment.
     */
    override fun response(resp: List<*>?) {
        when (kind) {
            14 -> ReminderAdapter.onReminderListResponse(target as ReminderAdapter, resp)
            else -> CountryFragment.onCountryListResponse(target as CountryFragment, resp)
        }
    }

}
