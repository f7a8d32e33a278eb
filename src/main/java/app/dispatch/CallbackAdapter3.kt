/*
 * Adapts one object to many callback interfaces: it stores a kind code and a target, and each
 * interface method casts target to the type it expects and then forwards to a static handler or
 * works on it directly. Only onResponse reads kind, choosing among response handlers; every other
 * method ignores it, so each instance must be built with the target type matching the interface it
 * will be called through. The largest path is onDownloaded: it parses a downloaded weights file
 * into named tensors, renames them through NeuralModel.keyMapping, builds a NeuralModel, and then
 * loads or downloads one rule file per task held in target.
 */
package app.dispatch

import app.inject.InAppMessagingManager
import campaigns.MessagePayload
import cameracore.ImageProcessing
import com.paypal.pyplcheckout.common.events.Events
import com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptFinishListener
import com.paypal.pyplcheckout.data.api.interfaces.Status
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalSnappingRecyclerView
import com.paypal.pyplcheckout.ui.feature.home.customviews.SnappingRecyclerView
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel
import com.ixravo.ixravo.Volley.ResponseListener
import com.ixravo.ixravo.adapter.PostListAdapter
import com.ixravo.ixravo.fragments.Personal.PersonalCartFragment
import com.ixravo.ixravo.fragments.Personal.PersonalMeFragment
import com.ixravo.ixravo.fragments.SignInFragments.PhoneFragment
import com.ixravo.ixravo.intefaces.ICrossCallbacks
import com.ixravo.ixravo.intefaces.IGetNotiffCallbacks
import com.ixravo.ixravo.intefaces.IReffPayOutTypeCallbacks
import com.ixravo.ixravo.intefaces.IShareCallbacks
import com.ixravo.ixravo.intefaces.IStringCallbacks
import com.ixravo.ixravo.intefaces.IUserCallbacks
import com.ixravo.ixravo.intefaces.IVIPCoinCallbacks
import com.ixravo.ixravo.intefaces.IWinnerCallbacks
import com.ixravo.ixravo.intefaces.Live.IContact
import com.ixravo.ixravo.intefaces.Live.ILiveUsersCallbacks
import com.ixravo.ixravo.intefaces.Order.IProductDescrCallbacks
import com.ixravo.ixravo.intefaces.Personal.IPersonalCallbacks
import com.ixravo.ixravo.intefaces.Products.IVipProductCallbacks
import com.ixravo.ixravo.model.Fun.SaveShareResp
import com.ixravo.ixravo.model.Personal.PersonModel
import com.ixravo.ixravo.model.Users.UserResponse
import com.ixravo.ixravo.viewmodel.ChatViewModel
import com.ixravo.ixravo.viewmodel.FunViewModel
import com.ixravo.ixravo.viewmodel.PersonalViewModel
import com.ixravo.ixravo.viewmodel.ProductViewModel
import com.ixravo.ixravo.viewmodel.SignInViewModel
import components.Deferred
import concurrent.FutureAdapter
import crashshield.CrashGuard
import download.FileDownloadTask
import filters.Filter
import handlers.RuleFileHandler
import io.realm.Realm
import ml.ModelFiles
import ml.ModelRegistry
import ml.NeuralModel
import ml.Tensor
import sources.ValueSource
import tasks.PendingTask
import tasks.TaskContinuation
import android.view.View
import androidx.camera.core.impl.CameraRepository
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.concurrent.CountDownLatch
import org.json.JSONObject

/**
 * kind and target are fixed at construction; calling a method whose cast does not fit target fails
 * with ClassCastException at that cast.
 */
class CallbackAdapter3(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : ImageProcessing.ErrorCallback, FutureAdapter.Resolver, FileDownloadTask.Callback,
    Deferred.Factory, TaskContinuation, Filter,
    SnappingRecyclerView.OnViewSelectedListener,
    SDKInterceptFinishListener, IShareCallbacks,
    SwipeRefreshLayout.OnRefreshListener, IPersonalCallbacks,
    IUserCallbacks, ResponseListener, Realm.Transaction {

    /**
     * The assignment happens inside synchronized(repository.a), so it is ordered with any other
     * code that locks the same object; the returned string is a fixed label handed back for the
     * future.
     */
    override fun attachCompleter(completer: FutureAdapter.Completer): Any {
        val repository = target as CameraRepository
        synchronized(repository.a) {
            repository.e = completer
            return "CameraRepository-deinit"
        }
    }

    /**
     * Reads from the ValueSource in target on every call; nothing is cached here.
     */
    override fun provide(): Any {
        return (target as ValueSource).get()
    }

    /**
     * Forwards swipe-to-refresh to the cart fragment held in target.
     */
    override fun onRefresh() {
        PersonalCartFragment.onRefreshRequested(target as PersonalCartFragment)
    }

    /**
     * target must be the list of tasks whose rule files are processed once the model loads. Each
     * stage leaves its result null on failure and every later stage is then skipped, so a broken
     * file, a name mapped to null or a failing model constructor means no rule file is touched.
     */
    override fun onDownloaded(file: File) {
        @Suppress("UNCHECKED_CAST")
        val rules = target as List<ModelRegistry.Task>

        // Weights file: 4-byte little-endian JSON length, JSON of tensor shapes, then float data
        var weights: HashMap<String, Tensor>? = null
        // Parsing is skipped while CrashGuard reports ModelFiles as crashing; an Exception is
        // dropped and leaves weights null, while any other Throwable is reported against
        // ModelFiles.
        if (!CrashGuard.isObjectCrashing(ModelFiles::class.java)) {
            try {
                val stream: InputStream = FileInputStream(file)
                // available() is taken as the file length, and the whole file is read into memory
                // with one readFully.
                val available = stream.available()
                val dataStream = DataInputStream(stream)
                val bytes = ByteArray(available)
                dataStream.readFully(bytes)
                dataStream.close()
                if (available >= 4) {
                    val header = ByteBuffer.wrap(bytes, 0, 4)
                    header.order(ByteOrder.LITTLE_ENDIAN)
                    // Example: header bytes 0x20 0x00 0x00 0x00 give jsonLength 32, so the JSON
                    // spans bytes 4 to 35 and tensor data starts at offset 36.
                    val jsonLength = header.int
                    var offset = jsonLength + 4
                    // A file shorter than the header plus the JSON leaves weights null.
                    if (available >= offset) {
                        val json = JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
                        val names = json.names()
                        val count = names.length()
                        val keys = arrayOfNulls<String>(count)
                        for (index in 0 until count) {
                            keys[index] = names.getString(index)
                        }
                        // Sorting makes tensors be read from the data section in key order,
                        // whatever order the JSON object reports, so the file must lay tensors out
                        // in that same sorted order.
                        if (count > 1) {
                            Arrays.sort(keys)
                        }
                        val parsed = HashMap<String, Tensor>()
                        var complete = true
                        for (key in keys) {
                            if (key == null) {
                                continue
                            }
                            val dimensions = json.getJSONArray(key)
                            val dimensionCount = dimensions.length()
                            val shape = IntArray(dimensionCount)
                            // size is the product of the dimensions: shape [3, 4] gives 12 floats,
                            // 48 bytes; an empty shape array gives size 1.
                            var size = 1
                            for (index in 0 until dimensionCount) {
                                shape[index] = dimensions.getInt(index)
                                size *= shape[index]
                            }
                            val byteCount = size * 4
                            val end = offset + byteCount
                            // A tensor running past the end of the file marks the parse
                            // incomplete, so partial weights are never used.
                            if (end > available) {
                                complete = false
                                break
                            }
                            val data = ByteBuffer.wrap(bytes, offset, byteCount)
                            data.order(ByteOrder.LITTLE_ENDIAN)
                            val tensor = Tensor(shape)
                            // Copies size little-endian floats into the tensor's data array
                            // starting at index 0.
                            data.asFloatBuffer().get(tensor.data, 0, size)
                            parsed[key] = tensor
                            // Tensors are contiguous; the next one starts where this one ends.
                            offset = end
                        }
                        if (complete) {
                            weights = parsed
                        }
                    }
                }
            } catch (e: Exception) {
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(ModelFiles::class.java, e)
            }
        }

        var results: HashMap<String, Tensor>? = null
        if (weights != null) {
            @Suppress("UNCHECKED_CAST")
            val mapping: Map<String, String>? = if (!CrashGuard.isObjectCrashing(NeuralModel::class.java)) {
                try {
                    NeuralModel.keyMapping as Map<String, String>?
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(NeuralModel::class.java, e)
                    null
                }
            } else {
                null
            }
            val renamed = HashMap<String, Tensor>()
            var valid = true
            // Keys absent from the mapping pass through unchanged; a key mapped to null aborts
            // renaming and leaves results null. If two keys map to one name, only the one visited
            // later in HashMap iteration order survives.
            for (entry in weights.entries) {
                var key: String = entry.key
                if (mapping != null && mapping.containsKey(entry.key)) {
                    val mappedKey = mapping[entry.key]
                    if (mappedKey == null) {
                        valid = false
                        break
                    }
                    key = mappedKey
                }
                renamed[key] = entry.value
            }
            if (valid) {
                results = renamed
            }
        }

        // Any Exception from the constructor drops the model, so no rule file is processed.
        val model: NeuralModel? = if (results != null) {
            try {
                NeuralModel(results)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        if (model != null) {
            // Rule files live under ModelFiles.directory() as useCase_versionId_rule; useCase x
            // with versionId 2 gives x_2_rule.
            for (rule in rules) {
                val filename = "${rule.useCase}_${rule.versionId}_rule"
                val callback = RuleFileHandler(3, rule, model)
                val finalFile = File(ModelFiles.directory(), filename)
                val ruleUrl = rule.ruleUrl
                // Downloads only when a URL exists and the file is not on disk yet; the download
                // task gets the same RuleFileHandler, so the handler runs on both paths. With no
                // URL and no file, the handler is still called with the missing file.
                if (ruleUrl != null && !finalFile.exists()) {
                    val task = FileDownloadTask(ruleUrl, finalFile, callback)
                    task.execute()
                    continue
                }
                callback.onDownloaded(finalFile)
            }
        }
    }

    /**
     * Counts down the latch in target so a thread waiting on it can proceed; returns null as the
     * continuation result.
     */
    override fun then(task: PendingTask): Any? {
        val doneFlag = target as CountDownLatch
        doneFlag.countDown()
        return null
    }

    /**
     * kind picks both the handler and the interface target must implement; any value not listed,
     * such as 15, goes to the notification handler.
     */
    override fun onResponse(response: String) {
        when (kind) {
            14 -> ChatViewModel.handleChatContactFromApiResponse(target as IContact, response)
            16 -> FunViewModel.deliverWinner(target as IWinnerCallbacks, response)
            17 -> PersonalViewModel.handleVipCoinResponse(target as IVIPCoinCallbacks, response)
            18 -> PersonalViewModel.handleLiveUsersResponse(target as ILiveUsersCallbacks, response)
            19 -> PersonalViewModel.handleVipProductResponse(target as IVipProductCallbacks, response)
            20 -> PersonalViewModel.handlePayOutTypesResponse(target as IReffPayOutTypeCallbacks, response)
            21 -> PersonalViewModel.handleStringResponse(target as IStringCallbacks, response)
            22 -> ProductViewModel.parseProductDescr(target as IProductDescrCallbacks, response)
            23 -> ProductViewModel.parseFunResources(target as ICrossCallbacks, response)
            24 -> SignInViewModel.handleSignInResponse(target as IUserCallbacks, response)
            else -> SignInViewModel.handleNotiffResponse(target as IGetNotiffCallbacks, response)
        }
    }

    override fun onSDKInterceptComplete(status: Status) {
        MainPaysheetViewModel.B(target as Events, status)
    }

    override fun onSelected(view: View, index: Int) {
        PayPalSnappingRecyclerView.o(target as PayPalSnappingRecyclerView, view, index)
    }

    /**
     * The response overloads differ only in argument type; each forwards to the component held in
     * target.
     */
    override fun response(resp: SaveShareResp) {
        PostListAdapter.onShareSaved(target as PostListAdapter, resp)
    }

    override fun response(model: PersonModel) {
        PersonalMeFragment.restartAfterSave(target as PersonalMeFragment, model)
    }

    override fun response(response: UserResponse) {
        PhoneFragment.onUserResponse(target as PhoneFragment, response)
    }

    /**
     * A campaign payload passes at once when the manager's test device flag is on; otherwise only
     * vanilla or experimental payloads can pass, and only inside their time window.
     */
    override fun test(value: Any?): Boolean {
        val manager = target as InAppMessagingManager
        val payload = value as MessagePayload
        if (manager.testDevice.enabled) {
            return true
        }
        val start: Long
        val end: Long
        if (payload.payloadCase() == MessagePayload.PayloadType.VANILLA_PAYLOAD) {
            start = payload.vanillaPayload().startTimeMillis()
            end = payload.vanillaPayload().endTimeMillis()
        } else if (payload.payloadCase() == MessagePayload.PayloadType.EXPERIMENTAL_PAYLOAD) {
            start = payload.experimentalPayload().startTimeMillis()
            end = payload.experimentalPayload().endTimeMillis()
        } else {
            return false
        }
        val now = manager.clock.now()
        // Both bounds are exclusive: with start 1000 and end 2000, now 1000 and now 2000 fail
        // while 1500 passes.
        return now > start && now < end
    }

    /**
     * Runs inside the Realm transaction and deletes the chat room named by the string in target.
     */
    override fun execute(realm: Realm) {
        ChatViewModel.deleteChatRoomFromRealm(target as String, realm)
    }
}
