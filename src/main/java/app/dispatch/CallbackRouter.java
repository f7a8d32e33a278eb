/*
 * Routes callbacks from many listener interfaces through one class: each instance pairs a case
 * number with a target object, and each callback casts the target to the type its branch needs and
 * hands the call on. Methods with several branches switch on caseId, so an instance only serves
 * the callbacks that match the case it was built with, and a mismatched target fails with
 * ClassCastException. The largest branches post a gzip-compressed JSON request and turn the HTTP
 * outcome into a response record, clear a dropped-events table, and log an in-app message
 * impression before fanning it out to the registered display callbacks on their executor.
 */
package app.dispatch;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.FacebookException;
import com.google.firebase.FirebaseApiNotAvailableException;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.internal.api.FirebaseNoSignedInUserException;
import com.paypal.pyplcheckout.data.repositories.featureflag.OnSdkFeaturesQueryComplete;
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel;
import com.ixravo.ixravo.Volley.ResponseListener;
import com.ixravo.ixravo.adapter.Fun.ReminderAdapter;
import com.ixravo.ixravo.bottom_intent.BDefaultIntent;
import com.ixravo.ixravo.bottom_intent.OrderScoreBottomFragment;
import com.ixravo.ixravo.bottom_intent.SettingBottomFragment;
import com.ixravo.ixravo.bottom_intent.UploadPhotoFragment;
import com.ixravo.ixravo.fragments.Chat.ChatAddToGroupFragment;
import com.ixravo.ixravo.fragments.Chat.ChatMsgOptions;
import com.ixravo.ixravo.fragments.Personal.PersonalHistoryFragment;
import com.ixravo.ixravo.fragments.Personal.PersonalReferralFragment;
import com.ixravo.ixravo.fragments.Personal.PersonalVipFragment;
import com.ixravo.ixravo.fragments.PostListFragment;
import com.ixravo.ixravo.intefaces.ICartCommentCallbacks;
import com.ixravo.ixravo.intefaces.ICartCommentProductCallbacks;
import com.ixravo.ixravo.intefaces.IFileTypesCallbacks;
import com.ixravo.ixravo.intefaces.IGetOpenNotiffCallbacks;
import com.ixravo.ixravo.intefaces.IGiftsCallbacks;
import com.ixravo.ixravo.intefaces.IReffDocumentLegalHtmlCallbacks;
import com.ixravo.ixravo.intefaces.IReminderCallbacks;
import com.ixravo.ixravo.intefaces.IShareCallbacks;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.Live.IContact;
import com.ixravo.ixravo.intefaces.Live.ILiveUsersCallbacks;
import com.ixravo.ixravo.intefaces.Order.IOpenDefaultCallbacks;
import com.ixravo.ixravo.intefaces.Personal.IPaymentTypeCallbacks;
import com.ixravo.ixravo.intefaces.Products.IProductCommentsCallbacks;
import com.ixravo.ixravo.intefaces.Products.IProductShareCallbacks;
import com.ixravo.ixravo.model.Fun.FunReminder;
import com.ixravo.ixravo.model.Product.SaveProductShareResponse;
import com.ixravo.ixravo.viewmodel.ChatViewModel;
import com.ixravo.ixravo.viewmodel.PersonalViewModel;
import com.ixravo.ixravo.viewmodel.ProductViewModel;

import app.inject.CallbackRegistry;
import app.inject.ChatOwner;
import app.inject.DisplayRequest;

import messages.BannerMessage;
import messages.CardMessage;
import messages.ImageOnlyMessage;
import messages.InAppMessage;
import messages.ModalMessage;

import actions.ErrorListener;
import backend.LogResponse;
import camera.DeferredCall;
import camera.SurfaceProvision;
import camera.SurfaceSource;
import capture.SelectionHolder;
import concurrent.PendingFuture;
import diagnostics.Diagnostics;
import events.Encoding;
import files.FileStore;
import functions.Mapper;
import futures.FutureAdapter;
import futureutils.FutureChains;
import logging.Logging;
import persistence.CursorLoader;
import processing.SurfaceOutputImpl;
import reporting.Report;
import reports.ReportData;
import scheduling.Schedulers;
import tasks.FailureHandler;
import tasks.PendingTask;
import tasks.ResultHandler;
import tokens.TokenListener;
import tokens.TokenSource;
import transport.CctBackend;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class CallbackRouter implements FutureAdapter.FutureCallback, SurfaceSource.Callbacks.SelectionListener, Mapper, com.facebook.internal.m_2.a_2, CursorLoader.Operation, ResultHandler, FailureHandler, ErrorListener, OnSdkFeaturesQueryComplete, IReminderCallbacks, IOpenDefaultCallbacks, ICartCommentProductCallbacks, IGetOpenNotiffCallbacks, IStringCallbacks, IContact, IProductShareCallbacks, ILiveUsersCallbacks, SwipeRefreshLayout.OnRefreshListener, ResponseListener {
    /**
     * Chooses the branch in apply, attachCompleter, onRefresh, onResponse and the String and
     * ArrayList response overloads; every other callback ignores it.
     */
    public final int caseId;
    /**
     * Receiver of the routed call; its real type depends on caseId and on the method invoked, so
     * it is cast at each use.
     */
    public final Object target;

    public CallbackRouter(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public void onFailure(Exception exc) {
        // The target must be a TokenListener, because both casts below need it.
        TokenSource.Listener listener = (TokenSource.Listener) this.target;
        // An unavailable Firebase API or a missing signed-in user is not passed on as an error:
        // the listener is given a null token directly, without going through its executor.
        if (exc instanceof FirebaseApiNotAvailableException || exc instanceof FirebaseNoSignedInUserException) {
            ((TokenListener) listener).deliver(null);
            return;
        }
        String message = exc.getMessage();
        TokenListener tokenListener = (TokenListener) listener;
        // Any other failure passes on only its message text, wrapped in a task that runs on the
        // listener's own executor rather than on the failing thread.
        CallbackTask task = new CallbackTask(11, tokenListener.callback, message);
        tokenListener.executor.execute(task);
    }

    @Override
    public Object apply(Object obj) {
        try {
            // Any caseId other than 2 or 6 takes the database branch under default.
            switch (this.caseId) {
                case 2:
                    // Case 2 ignores its argument and returns the pending result held by the
                    // surface provision.
                    return ((SurfaceProvision) this.target).pendingResult;
                case 6: {
                    CctBackend backend = (CctBackend) this.target;
                    // The argument must be a backend request that carries the URL, an optional API
                    // key and the payload to encode.
                    CctBackend.Request request = (CctBackend.Request) obj;
                    URL url = request.url;
                    String tag = Logging.getTag("CctTransportBackend");
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, String.format("Making request to: %s", new Object[]{url}));
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30000 ms (30 s), while the read timeout
                    // comes from the backend instance.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // The connection does not follow redirects itself; a 301, 302 or 307 is
                    // returned below with its Location so the caller decides where to resend.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[]{"3.1.9"}));
                    // The body is written gzip-compressed below, so this header has to match it; a
                    // gzip response is unwrapped further down when its own header says so.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // Without a key, the header is left out entirely.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Only writing the request maps failures to 500/400; reading the response may throw
                    try {
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream);
                            try {
                                // The payload is encoded straight through gzip into the
                                // connection; if encoding throws, the gzip stream is closed first
                                // and any close error is attached as suppressed, so the encoding
                                // error is the one reported.
                                backend.encoder.encode(request.payload, new BufferedWriter(new OutputStreamWriter(gzipStream)));
                            } catch (Throwable error) {
                                try {
                                    gzipStream.close();
                                } catch (Throwable closeError) {
                                    error.addSuppressed(closeError);
                                }
                                throw error;
                            }
                            // Closing the gzip stream writes its trailer, so it must happen before
                            // the underlying output stream closes.
                            gzipStream.close();
                        } catch (Throwable error) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable closeError) {
                                    error.addSuppressed(closeError);
                                }
                            }
                            throw error;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        // A 500 with no redirect URL and a wait of 0 signals that the host could
                        // not be reached.
                        return new CctBackend.Response(500, (URL) null, 0);
                    } catch (EncodingException | IOException e2) {
                        Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                        // A 400 marks a payload that could not be encoded or written.
                        return new CctBackend.Response(400, (URL) null, 0);
                    }
                    // getResponseCode blocks until the status line arrives.
                    int responseCode = httpURLConnection.getResponseCode();
                    Integer statusCode = Integer.valueOf(responseCode);
                    String statusTag = Logging.getTag("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", new Object[]{statusCode}));
                    }
                    Logging.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    Logging.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    // Example: a 307 returns code 307 together with the parsed Location header; a
                    // missing header makes new URL throw, and that error leaves apply unchecked.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        return new CctBackend.Response(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0);
                    }
                    // Any other non-200 code, such as 404 or 503, returns that code with no URL
                    // and a wait of 0 ms, without reading a body.
                    if (responseCode != 200) {
                        return new CctBackend.Response(responseCode, (URL) null, 0);
                    }
                    InputStream inputStream = httpURLConnection.getInputStream();
                    CctBackend.Response response;
                    try {
                        InputStream bodyStream;
                        // The body is gunzipped only when the server reports gzip encoding;
                        // otherwise the raw stream is parsed.
                        if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))) {
                            bodyStream = new GZIPInputStream(inputStream);
                        } else {
                            bodyStream = inputStream;
                        }
                        try {
                            // Only the wait time from the parsed log response is kept, and it
                            // becomes the third field of the result.
                            response = new CctBackend.Response(responseCode, (URL) null, LogResponse.parse(new BufferedReader(new InputStreamReader(bodyStream))).waitMillis);
                        } catch (Throwable error) {
                            if (bodyStream != null) {
                                try {
                                    bodyStream.close();
                                } catch (Throwable closeError) {
                                    error.addSuppressed(closeError);
                                }
                            }
                            // Streams close innermost first, and the parse error wins over any
                            // close errors, as try-with-resources would do.
                            throw error;
                        }
                        if (bodyStream != null) {
                            bodyStream.close();
                        }
                    } catch (Throwable error) {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                        }
                        throw error;
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    return response;
                }
                default: {
                    // In the default branch, the target must be the cursor loader and the argument
                    // an open database.
                    CursorLoader cursorLoader = (CursorLoader) this.target;
                    SQLiteDatabase database = (SQLiteDatabase) obj;
                    Encoding encoding = CursorLoader.DEFAULT_ENCODING;
                    // All dropped-event rows are removed first, then the clock's current time is
                    // written as the last metrics upload time; null is returned because the caller
                    // needs no value.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + cursorLoader.clock.getTime()).execute();
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException leave apply with their type unchanged, even
            // though the interface method declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Copies the selection range into the shared holder; each field is written under holder.lock,
     * so threads that read under the same lock see the new value.
     */
    public void itemSelected(SurfaceSource.Selection selection) {
        SelectionHolder holder = (SelectionHolder) this.target;
        SurfaceSource.Defaults defaults = SurfaceSource.DEFAULTS;
        int end = selection.end;
        // End is stored before start, and each is stored in its own locked block.
        synchronized (holder.lock) {
            holder.end = end;
        }
        int start = selection.start;
        synchronized (holder.lock) {
            holder.start = start;
        }
    }

    @Override
    public Object attachCompleter(FutureAdapter.Completer completer) {
        // Each branch wires the completer to some work and returns a label that only describes the
        // resulting future.
        switch (this.caseId) {
            case 0:
                ((CapturePipeline.TorchTask) this.target).cameraControl.torchControl.enableTorch(completer, true);
                return "TorchOn";
            case 3: {
                PendingFuture future = (PendingFuture) this.target;
                // Case 3 passes the source future's outcome into the completer, running that
                // hand-off on the direct scheduler.
                FutureChains.propagate(false, future, completer, Schedulers.direct());
                return "nonCancellationPropagating[" + future + "]";
            }
            default:
                ((SurfaceOutputImpl) this.target).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
        }
    }

    /**
     * When the feature-flag query finishes, the target view model moves on to login whatever the
     * result was.
     */
    @Override
    public void complete() {
        ((MainPaysheetViewModel) this.target).proceedToLogin();
    }

    @Override
    public void e(boolean enabled) {
        // Here the target is raw report text, which is parsed below only when the flag is true.
        String data = (String) this.target;
        int ignored = FacebookException.a;
        if (enabled) {
            try {
                ReportData reportData = new ReportData(data);
                // The report is written under its own file name only if both header and body were
                // parsed; otherwise nothing is stored.
                if (reportData.header != null && reportData.body != null) {
                    FileStore.write(reportData.fileName, reportData.toString());
                }
            } catch (Exception malformed) {
                // unreadable report data is skipped
            }
        }
    }

    @Override
    public Object handle(PendingTask task) {
        boolean enqueued;
        // Returns true after a successful enqueue and false after a failure; the report file is
        // deleted only on success, so failed reports stay on disk.
        if (task.isSuccessful()) {
            Report report = (Report) task.getResult();
            Diagnostics logger = Diagnostics.LOGGER;
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
            File file = report.getFile();
            // A failed delete is only logged as a warning, and the result stays true because the
            // report was already enqueued.
            if (file.delete()) {
                logger.debug("Deleted report file: " + file.getPath());
            } else {
                logger.warn("Crashlytics could not delete report file: " + file.getPath(), (Throwable) null);
            }
            enqueued = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            enqueued = false;
        }
        return enqueued;
    }

    @Override
    public void onRefresh() {
        int i = this.caseId;
        // Case 21 refreshes the VIP screen; every other caseId refreshes the post list.
        if (i == 21) {
            PersonalVipFragment.refreshAll((PersonalVipFragment) this.target);
        } else {
            PostListFragment.runInitRec((PostListFragment) this.target);
        }
    }

    @Override
    public void onResponse(String str) {
        // Each case hands the raw response string to a parser that reports to the matching
        // callback type; any caseId outside 23 to 28 is treated as a saved product comment.
        switch (this.caseId) {
            case 23:
                ChatViewModel.handleChatFileTypesResponse((IFileTypesCallbacks) this.target, str);
                return;
            case 24:
                PersonalViewModel.onPaymentTypesResponse((IPaymentTypeCallbacks) this.target, str);
                return;
            case 25:
                PersonalViewModel.onReffDocumentLegalHtmlResponse((IReffDocumentLegalHtmlCallbacks) this.target, str);
                return;
            case 26:
                PersonalViewModel.onGiftsResponse((IGiftsCallbacks) this.target, str);
                return;
            case 27:
                PersonalViewModel.onCartCommentResponse((ICartCommentCallbacks) this.target, str);
                return;
            case 28:
                ProductViewModel.parseShareResult((IShareCallbacks) this.target, str);
                return;
            default:
                ProductViewModel.parseSavedComment((IProductCommentsCallbacks) this.target, str);
                return;
        }
    }

    @Override
    public void response(FunReminder funReminder) {
        ReminderAdapter.forwardSaveReminder((ReminderAdapter) this.target, funReminder);
    }

    @Override
    public void response(SaveProductShareResponse saveProductShareResponse) {
        ChatMsgOptions.shareProduct((Context) this.target, saveProductShareResponse);
    }

    @Override
    public void response(String str) {
        int i = this.caseId;
        // Case 16 ends a photo upload; any other caseId is treated as a saved payout type.
        if (i == 16) {
            UploadPhotoFragment.onUploadDismiss((UploadPhotoFragment) this.target, str);
        } else {
            PersonalReferralFragment.onPayOutTypeSaved((PersonalReferralFragment) this.target, str);
        }
    }

    @Override
    public void response(ArrayList arrayList) {
        // Cases 13, 14 and 17 feed product, comment and contact lists; any other caseId updates
        // the personal history screen.
        switch (this.caseId) {
            case 13:
                BDefaultIntent.loadProductList((BDefaultIntent) this.target, arrayList);
                return;
            case 14:
                OrderScoreBottomFragment.setCommentList((OrderScoreBottomFragment) this.target, arrayList);
                return;
            case 17:
                ChatAddToGroupFragment.updateContactList((ChatAddToGroupFragment) this.target, arrayList);
                return;
            default:
                PersonalHistoryFragment.refreshUserInfo((PersonalHistoryFragment) this.target, arrayList);
                return;
        }
    }

    @Override
    public void response(List list) {
        SettingBottomFragment.onNotiffScheduleLoaded((SettingBottomFragment) this.target, list);
    }

    public void run() {
        // The target bundles the owner with the message being shown.
        DisplayRequest request = (DisplayRequest) this.target;
        ChatOwner chatOwner = request.owner;
        InAppMessage inAppMessage = request.message;
        // Test messages skip impression logging but still reach the display callbacks below.
        if (!inAppMessage.metadata.isTest) {
            // Registers a deferred call carrying this message, run on the owner's executor once
            // the id task completes.
            chatOwner.idProvider.getId().addListener(chatOwner.executor, new DeferredCall(5, chatOwner, inAppMessage));
            // The default of true covers a card with no actions at all, whose display alone counts
            // as conversion.
            boolean countAsConversion = true;
            switch (inAppMessage.messageType) {
                case CARD: {
                    CardMessage cardMessage = (CardMessage) inAppMessage;
                    boolean noPrimaryAction = !ChatOwner.hasAction(cardMessage.primaryAction);
                    boolean noSecondaryAction = !ChatOwner.hasAction(cardMessage.secondaryAction);
                    // Example: a card with a primary action but no secondary gives noPrimaryAction
                    // false, so it is not counted; the flag stays true only when both actions are
                    // absent.
                    if (noPrimaryAction && noSecondaryAction) {
                        break;
                    }
                    countAsConversion = false;
                    break;
                }
                case MODAL:
                    // Each single-action type counts as a conversion exactly when it has no
                    // action.
                    countAsConversion = !ChatOwner.hasAction(((ModalMessage) inAppMessage).action);
                    break;
                case BANNER:
                    countAsConversion = !ChatOwner.hasAction(((BannerMessage) inAppMessage).action);
                    break;
                case IMAGE_ONLY:
                    countAsConversion = !ChatOwner.hasAction(((ImageOnlyMessage) inAppMessage).action);
                    break;
                default:
                    // An unknown type is logged as an error and never counted as a conversion.
                    Log.e("FIAM.Headless", "Unable to determine if impression should be counted as conversion.");
                    countAsConversion = false;
                    break;
            }
            // The impression is logged once per run, with the computed flag.
            chatOwner.logEvent(inAppMessage, "fiam_impression", countAsConversion);
        }
        CallbackRegistry registry = chatOwner.callbacks;
        // Each registered entry is notified through its own task on the registry's executor rather
        // than on this thread.
        for (CallbackRegistry.Entry displayCallbacks : (Collection<CallbackRegistry.Entry>) registry.entries.values()) {
            CallbackTask task = new CallbackTask(13, displayCallbacks, inAppMessage);
            registry.executor.execute(task);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
