/*
 * Runs a one-time guided tour of SimpleTooltip popups, each anchored to a view looked up in the
 * given window. runScenario debounces calls, waits 200 ms, then picks a tooltip by screen name.
 * Each popup ends through its anchor's touch listener, its OK button or the library's dismiss
 * listener, and all three call clearTolTip. clearTolTip records the tooltip's code in isSeen and
 * dismisses the stored popup. Popups, isSeen and the debounce flag live in the companion object,
 * so every Toltip instance shares them for the life of the process. On the delivery screen,
 * dismissals chain from VIP to slider to personal info to address.
 */
package com.ixravo.ixravo.services

import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.Window
import com.facebook.appevents.AppEventsLogger
import com.ixravo.ixravo.R
import com.ixravo.ixravo.activity.ScreenActivity
import com.ixravo.ixravo.data.Config
import com.ixravo.ixravo.data.Localisation
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

/**
 * Both constructor values are nullable. The window is dereferenced with !! in every builder except
 * the delivery branches, which test it first.
 */
class Toltip(private var mContext: Context?, private val window: Window?) {

    // Shows the next tooltip for the given screen after a short delay; calls within 2 seconds are ignored.
    fun runScenario(entity: String?) {
        // The flag lives in the companion, so the 2-second window covers every instance. Example:
        // calls at 0 s and 1.5 s leave only the first running, and a call at 2.1 s runs again.
        if (executeScenario) {
            return
        }
        executeScenario = true
        // A Handler built with no Looper binds to the calling thread's Looper, so this must be
        // called from a Looper thread such as the main thread.
        Handler().postDelayed({ executeScenario = false }, 2000)
        val showTooltip = Runnable {
            // The setting is read when the delayed runnable fires, not when it is scheduled.
            if (!Config.showTolTips) {
                return@Runnable
            }
            // Any exception inside, such as a !! on a view missing from the current layout, ends
            // this attempt with no tooltip shown and no error.
            try {
                when (entity) {
                    "default" -> {
                        // The play tooltip is built only while it has not been seen and chat_top
                        // is null.
                        if (!isSeen.contains(PLAY_BOTTOM) && chat_top == null) {
                            setPlayBottom()
                        }
                    }
                    "product" -> {
                        if (isSeen.contains(CART_LEFT)) {
                            return@Runnable
                        }
                        // If add_cart_btn_det is absent, !! throws and the catch below ends the
                        // attempt.
                        val view = window!!.findViewById<View>(R.id.add_cart_btn_det)!!
                        // Returning false leaves the touch unconsumed, so the button's own
                        // handling still runs after the tooltip is cleared.
                        view.setOnTouchListener { v, event ->
                            clearTolTip(
                                CART_LEFT
                            )
                            false
                        }
                        val builder = SimpleTooltip.Builder(mContext)
                        builder.anchorView(view)
                        builder.text(Localisation.strings.get("Add to cart here."))
                        builder.dismissOnOutsideTouch(true)
                        builder.dismissOnInsideTouch(false)
                        builder.animated(true)
                        builder.gravity(Gravity.TOP)
                        builder.highlightShape(1)
                        builder.contentView(R.layout.tooltip_custom, R.id.tv_text)
                        builder.transparentOverlay(false)
                        builder.onDismissListener(SimpleTooltip.OnDismissListener { dialog ->
                                clearTolTip(
                                    CART_LEFT
                                )
                            })
                        // The popup is kept in the companion so clearTolTip can reach it from any
                        // listener.
                        cart_left = builder.build()
                        // tooltip_custom supplies okText and close_ok; the label is set from the
                        // localisation table after build.
                        Localisation.setString(
                            cart_left!!.findViewById<View>(R.id.okText),
                            "Ok",
                        )
                        cart_left!!.findViewById<View>(R.id.close_ok)
                            .setOnClickListener {
                                clearTolTip(CART_LEFT)
                            }
                        cart_left!!.show()
                    }
                    "cart" -> {
                        if (!isSeen.contains(CART_BOTTOM)) {
                            setCartBottom()
                        }
                    }
                    "delivery" -> {
                        // Only the delivery branches test window for null instead of using !!.
                        if (window != null) {
                            // vip_bottom is never reset in this class, so the VIP popup is built
                            // at most once per process. If it exists but is not yet seen, the
                            // else-if branches below take over.
                            if (!isSeen.contains(VIP_BOTTOM) && vip_bottom == null) {
                                val view =
                                    window.findViewById<View>(R.id.gift_item) ?: return@Runnable
                                view.setOnTouchListener({ v, event ->
                                    clearTolTip(
                                        VIP_BOTTOM
                                    )
                                    // Touching the VIP anchor also starts the slider tooltip, but
                                    // only if it has not been built or seen.
                                    if (seek_bottom == null && !isSeen.contains(SEEK_BOTTOM)) {
                                        setSeek()
                                    }
                                    false
                                })
                                val builder = SimpleTooltip.Builder(mContext)
                                builder.anchorView(view)
                                builder.text(Localisation.strings.get("Turn on VIP for instant 10% discount."
                                    ))
                                builder.dismissOnOutsideTouch(true)
                                builder.dismissOnInsideTouch(false)
                                builder.animated(true)
                                builder.gravity(Gravity.BOTTOM)
                                builder.contentView(R.layout.tooltip_custom, R.id.tv_text)
                                // Dismissing the VIP popup calls setSeek without checking
                                // seek_bottom or isSeen.
                                builder.onDismissListener(SimpleTooltip.OnDismissListener { dialog ->
                                        clearTolTip(
                                            VIP_BOTTOM
                                        )
                                        setSeek()
                                    })
                                builder.transparentOverlay(false)
                                vip_bottom = builder.build()
                                vip_bottom!!.show()
                            } else if (!isSeen.contains(SEEK_BOTTOM)) {
                                setSeek()
                            } else if (!isSeen.contains(PERSONAL_INFO_TOP)) {
                                setPersonalInfo()
                            }
                        }
                    }
                    "delivery2" -> {
                        // This screen only offers the personal-info step.
                        if (window != null && !isSeen.contains(PERSONAL_INFO_TOP)) {
                            setPersonalInfo()
                        }
                    }
                }
            } catch (ex: Exception) {
            }
        }
        // Clearing this instance's queue leaves at most one pending tooltip runnable per Toltip.
        nearHandler.removeCallbacksAndMessages(null)
        nearHandler.postDelayed(showTooltip, 200)
    }

    /**
     * This only drops the context reference. The shared popups and isSeen stay as they are.
     */
    fun onDestroy() {
        if (mContext != null) {
            mContext = null
        }
    }

    private val dismissOnInsideTouch = false
    private val animated = true
    private val transparentOverlay = false
    private val dismissOnOutsideTouch = true
    /**
     * The handler is per instance and bound to the Looper of the thread that created the Toltip.
     */
    private val nearHandler = Handler()
    private fun setPlayBottom() {
        // The touch listener goes on title_hover, while the popup is anchored to btn_rl.
        val view = window!!.findViewById<View>(R.id.title_hover)!!
        view.setOnTouchListener({ v: View, event: MotionEvent ->
            clearTolTip(
                PLAY_BOTTOM
            )
            false
        })
        val builder = SimpleTooltip.Builder(
            (mContext)
        )
        builder.anchorView(window.findViewById(R.id.btn_rl))
        builder.text(Localisation.strings.get("All Products and Play are here."))
        builder.dismissOnOutsideTouch(true)
        builder.dismissOnInsideTouch(false)
        builder.animated(true)
        builder.highlightShape(1)
        builder.gravity(Gravity.TOP)
        builder.contentView(R.layout.tooltip_custom, R.id.tv_text)
        builder.transparentOverlay(false)
        builder.onDismissListener(SimpleTooltip.OnDismissListener { dialog ->
                clearTolTip(
                    PLAY_BOTTOM
                )
            })
        play_bottom = builder.build()
        // The popup is built and stored even when not shown, so clearTolTip can still reach it. It
        // is shown only if the anchor is visible and `mDrawer.isOpen` is false.
        if (view.visibility == View.VISIBLE && !(mContext as ScreenActivity).mDrawer.isOpen) {
            play_bottom!!.show()
        }
        // The label and the OK handler are set after show, and also when the popup was built but
        // not shown.
        Localisation.setString(
            play_bottom!!.findViewById<View>(R.id.okText),
            "Ok"
        )
        play_bottom!!.findViewById<View>(R.id.close_ok)
            .setOnClickListener { v ->
                clearTolTip(
                    PLAY_BOTTOM
                )
            }
    }

    private fun setCartBottom() {
        // The checkout view serves as both touch target and anchor.
        val view = window!!.findViewById<View>(R.id.cart_checkout)!!
        view.setOnTouchListener({ v, event ->
            clearTolTip(
                CART_BOTTOM
            )
            false
        })
        val builder = SimpleTooltip.Builder(mContext)
        builder.anchorView(view)
        builder.text(Localisation.strings.get("Proceed to delivery address."
        ))
        builder.dismissOnOutsideTouch(true)
        builder.dismissOnInsideTouch(false)
        builder.animated(true)
        builder.highlightShape(1)
        builder.gravity(Gravity.TOP)
        builder.contentView(R.layout.tooltip_custom, R.id.tv_text)
        builder.transparentOverlay(false)
        builder.onDismissListener(SimpleTooltip.OnDismissListener { dialog ->
            clearTolTip(
                CART_BOTTOM
            )
        })
        cart_bottom = builder.build()
        Localisation.setString(
            cart_bottom!!.findViewById<View>(R.id.okText),
            "Ok"
        )
        cart_bottom!!.findViewById<View>(R.id.close_ok)
            .setOnClickListener { v ->
                clearTolTip(
                    CART_BOTTOM
                )
                // The tutorial-completion event is logged only when OK is pressed, not on touch or
                // outside dismissal.
                AppEventsLogger.newLogger(mContext!!).logEvent("fb_mobile_tutorial_completion")
            }
        // Unlike setSeek, this builds the popup even when the anchor is hidden and shows it only
        // when visible.
        if (view.visibility == View.VISIBLE) {
            cart_bottom!!.show()
        }
    }

    /**
     * Reached from runScenario and from both VIP listeners. It shows the popup without a
     * visibility check.
     */
    private fun setSeek() {
        val view = window!!.findViewById<View>(R.id.discount_slider)!!
        view.setOnTouchListener({ v, event ->
            clearTolTip(
                SEEK_BOTTOM
            )
            false
        })
        val builder = SimpleTooltip.Builder(mContext)
        builder.anchorView(view)
        builder.text(Localisation.strings.get("Slide it to right and claim full discount."
        ))
        builder.dismissOnOutsideTouch(true)
        builder.dismissOnInsideTouch(false)
        builder.animated(true)
        builder.highlightShape(1)
        builder.gravity(Gravity.BOTTOM)
        builder.contentView(R.layout.tooltip_custom, R.id.tv_text)
        builder.transparentOverlay(false)
        // Any dismissal of the slider popup moves on to the personal-info tooltip.
        builder.onDismissListener(SimpleTooltip.OnDismissListener { dialog: SimpleTooltip? ->
            clearTolTip(
                SEEK_BOTTOM
            )
            setPersonalInfo()
        })
        seek_bottom = builder.build()
        seek_bottom!!.show()
        Localisation.setString(
            seek_bottom!!.findViewById<View>(R.id.okText),
            "Ok"
        )
        seek_bottom!!.findViewById<View>(R.id.close_ok)
            .setOnClickListener { v ->
                clearTolTip(
                    SEEK_BOTTOM
                )
                // The OK button chains only when the personal-info popup has not been built yet.
                if (personal_top_info == null) {
                    setPersonalInfo()
                }
            }
    }

    /**
     * There is no isSeen check here. Callers in runScenario test it, but the slider listeners call
     * this directly.
     */
    private fun setPersonalInfo() {
        val view = window!!.findViewById<View>(R.id.user_info_item)!!
        view.setOnTouchListener({ v, event ->
            clearTolTip(
                PERSONAL_INFO_TOP
            )
            false
        })
        val builder = SimpleTooltip.Builder(mContext)
        builder.anchorView(view)
        builder.text(Localisation.strings.get("Enter Name and Surname."
        ))
        builder.dismissOnOutsideTouch(true)
        builder.dismissOnInsideTouch(false)
        builder.animated(true)
        builder.highlightShape(1)
        builder.gravity(Gravity.TOP)
        builder.contentView(R.layout.tooltip_custom, R.id.tv_text)
        builder.transparentOverlay(false)
        builder.onDismissListener(SimpleTooltip.OnDismissListener { dialog: SimpleTooltip? ->
            clearTolTip(
                PERSONAL_INFO_TOP
            )
            // Dismissing personal info leads to the address tooltip, which checks isSeen for
            // itself.
            setAddressInfo()
        })
        personal_top_info = builder.build()
        personal_top_info!!.show()
        Localisation.setString(
            personal_top_info!!.findViewById<View>(R.id.okText),
            "Ok"
        )
        personal_top_info!!.findViewById<View>(R.id.close_ok)
            .setOnClickListener { v ->
                clearTolTip(
                    PERSONAL_INFO_TOP
                )
            }
    }

    private fun setAddressInfo() {
        // This is the only builder that guards itself against an already-seen tooltip.
        if (isSeen.contains(ADDRESS_TOP)) {
            return
        }
        val view = window!!.findViewById<View>(R.id.delivery_layout)!!
        view.setOnTouchListener({ v, event ->
            clearTolTip(
                ADDRESS_TOP
            )
            false
        })
        val builder = SimpleTooltip.Builder(mContext)
        builder.anchorView(view)
        builder.text(Localisation.strings.get("Enter delivery address."
        ))
        builder.dismissOnOutsideTouch(true)
        builder.dismissOnInsideTouch(false)
        builder.animated(true)
        builder.highlightShape(1)
        builder.gravity(Gravity.TOP)
        builder.contentView(R.layout.tooltip_custom, R.id.tv_text)
        builder.transparentOverlay(false)
        builder.onDismissListener(SimpleTooltip.OnDismissListener { dialog ->
                clearTolTip(
                    ADDRESS_TOP
                )
            })
        address_top = builder.build()
        address_top!!.show()
        Localisation.setString(
            address_top!!.findViewById<View>(R.id.okText),
            "Ok"
        )
        address_top!!.findViewById<View>(R.id.close_ok)
            .setOnClickListener { v -> clearTolTip(ADDRESS_TOP) }
    }

    /**
     * The mode is recorded before dismissal, and the contains check keeps each code in the list
     * once. If the popup was never built, !! throws and the catch ignores it, so the code still
     * counts as seen. Example: a mode of 4 is added to isSeen, and no branch matches.
     */
    fun clearTolTip(mode: Int) {
        if (!isSeen.contains(mode)) {
            isSeen.add(mode)
        }
        try {
            when (mode) {
                CART_BOTTOM -> {
                    cart_bottom!!.dismiss()
                }
                CART_LEFT -> {
                    cart_left!!.dismiss()
                }
                CHAT_TOP -> {
                    chat_top!!.dismiss()
                }
                PLAY_BOTTOM -> {
                    play_bottom!!.dismiss()
                }
                VIP_BOTTOM -> {
                    vip_bottom!!.dismiss()
                }
                SEEK_BOTTOM -> {
                    seek_bottom!!.dismiss()
                }
                PERSONAL_INFO_TOP -> {
                    personal_top_info!!.dismiss()
                }
                ADDRESS_TOP -> {
                    address_top!!.dismiss()
                }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * The codes key both isSeen and the when in clearTolTip. The value 4 is not used.
     */
    companion object {
        const val CHAT_TOP = 1
        const val PLAY_BOTTOM = 2
        const val CART_LEFT = 3
        const val CART_BOTTOM = 5
        const val PERSONAL_INFO_TOP = 6
        const val VIP_BOTTOM = 7
        const val SEEK_BOTTOM = 8
        const val ADDRESS_TOP = 9
        /**
         * Popup holders shared by all instances. They are assigned by the builders and never set
         * back to null here.
         */
        private var chat_top: SimpleTooltip? = null
        private var play_bottom: SimpleTooltip? = null
        private var cart_left: SimpleTooltip? = null
        private var personal_top_info: SimpleTooltip? = null
        private var cart_bottom: SimpleTooltip? = null
        private var vip_bottom: SimpleTooltip? = null
        private var seek_bottom: SimpleTooltip? = null
        private var address_top: SimpleTooltip? = null
        @JvmField
        val isSeen = ArrayList<Int>()
        /**
         * Set on entry to runScenario and reset 2 seconds later by a posted runnable.
         */
        private var executeScenario = false

        /**
         * Entry points for the callback holders outside this class; each does what the matching
         * listener set up in this class does.
         */
        @JvmStatic
        fun onSeekDismiss(toltip: Toltip, tooltip: SimpleTooltip?) {
            toltip.clearTolTip(SEEK_BOTTOM)
            // setPersonalInfo is private, but the companion can call it on the given instance.
            toltip.setPersonalInfo()
        }

        @JvmStatic
        fun onCartBottomDismiss(toltip: Toltip, tooltip: SimpleTooltip?) {
            toltip.clearTolTip(CART_BOTTOM)
        }

        @JvmStatic
        fun onPlayBottomDismiss(toltip: Toltip, tooltip: SimpleTooltip?) {
            toltip.clearTolTip(PLAY_BOTTOM)
        }

        @JvmStatic
        fun handleCartBottomTouch(toltip: Toltip, view: View, event: MotionEvent): Boolean {
            toltip.clearTolTip(CART_BOTTOM)
            // Returning false leaves the touch for the view's other handlers.
            return false
        }

    }
}
