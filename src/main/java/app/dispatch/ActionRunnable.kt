/*
 * Bundles small deferred actions into one Runnable: the constructor fixes an action number and one
 * untyped target, and run() switches on that number to a private helper or a static method that
 * casts the target to the type it needs. The actions cover camera reopen retries; session, surface
 * and queue teardown; capture cancellation; a view-text scan that attaches click recording; and
 * activity and bottom-sheet UI steps. Whoever creates the object must pair the id with a matching
 * target, because a mismatched or null target throws when the task runs.
 */
package app.dispatch

import android.app.Activity
import android.view.View
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.DeferrableSurface
import checks.Conditions
import com.ixravo.ixravo.activity.DefaultActivity
import com.ixravo.ixravo.activity.ScreenActivity
import com.ixravo.ixravo.bottom_intent.SettingBottomFragment
import eventutils.RootViews
import filters.ViewFilter
import guard.CrashGuard
import imaging.ImageQueue
import imaging.StillCapture
import preview.SurfaceReleaseListener
import processing.SurfaceNode
import suggestions.ClickRecorder
import suggestions.ViewTextObserver
import suggestions.ViewTexts

class ActionRunnable(val __id: Int, val __target: Any?) : Runnable {
    override fun run() {
        // Ids 0 to 10 map to fixed actions; any other value, negative ones included, reaches the
        // last branch, which expects a View.
        when (__id) {
            0 -> { retry(__target); Unit }
            1 -> { finishSessions(__target); Unit }
            2 -> { closeSession(__target); Unit }
            3 -> { releaseQueue(__target); Unit }
            4 -> { cancelCapture(__target); Unit }
            5 -> { closeSurface(__target); Unit }
            6 -> { releasePreviewSurface(__target); Unit }
            7 -> { observeViews(__target); Unit }
            8 -> { syncPopupState(__target); Unit }
            9 -> { DefaultActivity.onReady(__target as DefaultActivity); Unit }
            10 -> { ScreenActivity.clearMarkerHandler(__target as ScreenActivity); Unit }
            else -> { SettingBottomFragment.expandSheet(__target as View); Unit }
        }
    }

    /**
     * t is called before j is overwritten, so while t runs, j still holds the earlier
     * popup-showing value.
     */
    private fun syncPopupState(target: Any?) {
        val helper = target as com.google.android.material.textfield.p_2
        val popupShowing = helper.e.isPopupShowing
        helper.t(popupShowing)
        helper.j = popupShowing
    }

    /**
     * Does nothing while CrashGuard flags ViewTextObserver; Exceptions from the scan are swallowed
     * by the inner catch, so only Errors and other non-Exception throwables reach CrashGuard.
     */
    private fun observeViews(target: Any?) {
        val observer = target as ViewTextObserver
        ViewTextObserver.observers
        if (!CrashGuard.isObjectCrashing(ViewTextObserver::class.java)) {
            try {
                try {
                    RootViews.state
                    val reference = observer.activityRef
                    val rootView = RootViews.getRootView(reference.get() as Activity?)
                    // The referent is read twice, and the scan runs only when both the root view
                    // and the activity are non-null, so a cleared reference just skips the work.
                    val activity = reference.get() as Activity?
                    if (rootView != null && activity != null) {
                        for (view in ViewTexts.childViews(rootView) as ArrayList<View>) {
                            if (ViewFilter.isIgnored(view)) {
                                continue
                            }
                            val text = ViewTexts.textOf(view)
                            // Only texts of 1 to 300 characters are attached: an empty label or a
                            // 301-character text is skipped, while a 5-character label is kept.
                            if (text.length > 0 && text.length <= 300) {
                                ClickRecorder.attachedViews
                                ClickRecorder.Registry.attach(view, rootView, activity.localClassName)
                            }
                        }
                    }
                } catch (exception: Exception) {
                    // Failures while scanning the view hierarchy are ignored.
                }
            } catch (th: Throwable) {
                CrashGuard.handleThrowable(ViewTextObserver::class.java, th)
            }
        }
    }

    private fun cancelCapture(target: Any?) {
        val callback = target as StillCapture.CaptureCallback
        StillCapture.DEFAULT_CONFIG
        callback.onError(ImageCaptureException(0, "Request is canceled", null))
    }

    /**
     * A cancelled task stops here; otherwise the camera must still be REOPENING, and isRetryable()
     * chooses between another open attempt and closing.
     */
    private fun retry(target: Any?) {
        val task = target as CameraImpl.OpenRetry.Task
        if (task.cancelled) return
        Conditions.requireState(null, task.openRetry.camera.state == CameraImpl.CameraState.REOPENING)
        if (task.openRetry.isRetryable()) task.openRetry.camera.tryOpen(true)
        else task.openRetry.camera.tryClose(true)
    }

    /**
     * Notifies in the set's insertion order; an element that is not a SessionEntry throws, and the
     * remaining entries are not notified.
     */
    private fun finishSessions(target: Any?) {
        val sessions = target as LinkedHashSet<*>
        SessionRegistry.Notifier.flags
        for (item in sessions) {
            val session = item as SessionEntry
            session.callback().onSessionFinished(session)
        }
    }

    /**
     * g is set to null right after onReleased, so running this twice notifies the listener only
     * once.
     */
    private fun releasePreviewSurface(target: Any?) {
        val previewView = target as androidx.camera.view.d_2
        val listener = previewView.g
        if (listener != null) {
            (listener as SurfaceReleaseListener).onReleased()
            previewView.g = null
        }
    }

    private fun closeSession(target: Any?) {
        val session = target as SynchronizedSession
        session.onClosed(session)
    }

    private fun releaseQueue(target: Any?) {
        (target as ImageQueue).release()
    }

    private fun closeSurface(target: Any?) {
        val surface = target as DeferrableSurface
        SurfaceNode.instanceCount
        surface.b()
        surface.a()
    }
}
