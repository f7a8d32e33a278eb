/*
 * Gathers small unrelated behaviours behind one open class. Three interface methods are empty, a
 * few cast their argument and pass it on, and now reports wall-clock time. The companion object
 * holds shared instances, constant tables and static helpers: g lazily creates the shared instance
 * under the class lock, h escapes bytes as text, i and j check arguments, and k and l build codec
 * strings from numeric profile values, with l indexing the prefix table i.
 */
package com.solretix.a

import adlogging.AdLogger
import androidx.datastore.preferences.protobuf.ByteString
import com.google.android.gms.internal.ads.ai0
import com.google.android.gms.internal.ads.cw1
import com.google.android.gms.internal.ads.ex1
import com.google.android.gms.internal.ads.f90
import com.google.android.gms.internal.ads.g12
import com.google.android.gms.internal.ads.md1
import com.google.android.gms.internal.ads.r70
import com.google.android.gms.internal.ads.wh0
import com.google.android.gms.internal.ads.yq1
import com.google.android.gms.internal.measurement.ka_2
import com.google.android.gms.internal.measurement.na_2
import com.ixravo.ixravo.R
import handlers.ResponseHandler
import markers.Marker
import measurement.FlagRegistry
import measurement.FlagSupplier
import providers.ProviderCallback
import web.UrlHandler
import web.WebUrl

import java.security.GeneralSecurityException
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

open class x0_2 : ProviderCallback, ResponseHandler, ai0, md1, cw1, UrlHandler, FlagSupplier {

    /**
     * Logs a header line and then the signals pretty-printed with a two-space indent, and returns
     * the same JSONObject unchanged. Any other argument type throws ClassCastException.
     */
    @Throws(JSONException::class)
    override fun buildSignals(transaction: Any?): Any {
        val signals = transaction as JSONObject
        AdLogger.log("GMS AdRequest Signals: ")
        AdLogger.log(signals.toString(2))
        return signals
    }

    override fun b(callback: Any?) {
        (callback as wh0).B()
    }

    override fun save(url: WebUrl, list: List<*>) {}

    override fun c() {}

    override fun load(url: WebUrl) {}

    /**
     * This is wall-clock time, so it jumps when the system clock is changed.
     */
    override fun now(): Long {
        return System.currentTimeMillis()
    }

    @Throws(GeneralSecurityException::class)
    override fun f(parameters: yq1): Any {
        // Only ex1 parameters are accepted; any other yq1 fails the cast before a g12 is built.
        val key = parameters as ex1
        return g12(key)
    }

    override fun get(): Any? {
        val flagList = FlagRegistry.flags
        return (ka_2.b.get() as na_2).D()
    }

    companion object {
        /**
         * Assigned only together with b, on the first call to g.
         */
        @JvmField
        var a: t_2? = null

        /**
         * The shared instance returned by g. It stays null until g is first called and is a
         * different object from the other x0_2 instances below.
         */
        @JvmField
        var b: x0_2? = null

        /**
         * c and d are counters that g rewrites on every call while it holds the class lock.
         */
        @JvmField
        var c = 0

        @JvmField
        var d = 1

        @JvmField
        val e = f90(0)

        @JvmField
        val f = x0_2()

        @JvmField
        val g = r70(2)

        @JvmField
        val h = byteArrayOf(0, 0, 0, 1)

        /**
         * The prefix table that l indexes by profileSpace: index 0 adds nothing and 1 to 3 add A,
         * B or C. A profileSpace outside 0 to 3 throws ArrayIndexOutOfBoundsException.
         */
        @JvmField
        val i = arrayOf("", "A", "B", "C")

        @JvmField
        val j = x0_2()

        @JvmField
        val k = x0_2()

        @JvmField
        val l = Marker(5, "NO_VALUE")

        @JvmField
        val m = Marker(5, "CONDITION_FALSE")

        @JvmField
        val n = x0_2()

        @JvmField
        val o = intArrayOf(R.attr.keylines, R.attr.statusBarBackground)

        @JvmField
        val p = intArrayOf(
            android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity,
            R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline
        )

        /** Returns the shared instance, creating it on first use; the counter arithmetic does not affect the result. */
        @JvmStatic
        fun g(): x0_2 {
            // Holding the class lock makes the null check and the creation one step, so concurrent
            // first callers all get the same instance.
            synchronized(x0_2::class.java) {
                val next = c + 111
                d = next % 128
                val parity = next % 2
                if (b == null) {
                    b = x0_2()
                    a = t_2()
                    val current = d
                    val sum = (current and 1) + (current or 1)
                    c = sum % 128
                    val sumParity = sum % 2
                }
                val instance = b
                val counter = c
                val xored = counter xor 0x23
                val shifted = ((counter and 0x23) or xored) shl 1
                val negated = -xored
                val result = ((shifted or negated) shl 1) - (shifted xor negated)
                d = result % 128
                val resultParity = result % 2
                return instance!!
            }
        }

        /** Escapes the bytes as C-style text, using octal escapes for non-printable bytes. */
        @JvmStatic
        fun h(bytes: ByteString): String {
            // The starting capacity is the input size, which is only a lower bound because escapes
            // make the output longer.
            val builder = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                // byteAt yields a signed byte, so bytes 128 to 255 arrive as negative numbers,
                // fail the printable test and take the octal branch. For 0xFF the value is -1, and
                // the three digits come out as 3, 7 and 7, giving \377.
                val value = bytes.byteAt(i).toInt()
                // 34, 39 and 92 are the double quote, the single quote and the backslash; each is
                // written with a backslash in front.
                if (value != 34) {
                    if (value != 39) {
                        if (value != 92) {
                            when (value) {
                                7 -> builder.append("\\a")
                                8 -> builder.append("\\b")
                                9 -> builder.append("\\t")
                                10 -> builder.append("\\n")
                                11 -> builder.append("\\v")
                                12 -> builder.append("\\f")
                                13 -> builder.append("\\r")
                                else -> {
                                    if (value >= 32 && value <= 126) {
                                        builder.append(value.toChar())
                                    } else {
                                        builder.append('\\')
                                        // The three octal digits come from the low eight bits, so
                                        // byte 0 becomes \000 and byte 27 becomes \033.
                                        builder.append(((value ushr 6 and 3) + 48).toChar())
                                        builder.append(((value ushr 3 and 7) + 48).toChar())
                                        builder.append(((value and 7) + 48).toChar())
                                    }
                                }
                            }
                        } else {
                            builder.append("\\\\")
                        }
                    } else {
                        builder.append("\\'")
                    }
                } else {
                    builder.append("\\\"")
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun i(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun j(value: Int, name: String?) {
            // Zero and negative values fail. For value 0 and name count the message reads count >
            // 0 required but it was 0.
            if (value <= 0) {
                throw IllegalArgumentException("$name > 0 required but it was $value")
            }
        }

        @JvmStatic
        fun k(profileIdc: Int, constraintFlags: Int, levelIdc: Int): String {
            // Each value prints as at least two uppercase hex digits, so 100, 0 and 40 give
            // avc1.640028; a value above 255 makes the string longer.
            return String.format("avc1.%02X%02X%02X", profileIdc, constraintFlags, levelIdc)
        }

        @JvmStatic
        fun l(
            profileSpace: Int,
            highTier: Boolean,
            profileIdc: Int,
            compatibilityFlags: Int,
            constraints: IntArray,
            levelIdc: Int
        ): String {
            // highTier false maps to L and true to H. profileIdc and levelIdc print in decimal,
            // the compatibility flags in hex.
            val args = arrayOf<Any>(i[profileSpace], profileIdc, compatibilityFlags, if (true != highTier) 'L' else 'H', levelIdc)
            val s = String.format(Locale.US, "hvc1.%s%d.%X.%c%d", *args)
            val builder = StringBuilder(s)
            // Trailing zero constraint bytes are left out.
            var end = 6
            var previous: Int
            // constraints needs at least six entries. The scan walks back from index 5 and stops
            // at the first nonzero byte, which leaves end as the number of bytes to print.
            while (end > 0) {
                previous = end - 1
                if (constraints[previous] != 0) {
                    break
                }
                end = previous
            }
            // For profileSpace 0, main tier, profileIdc 1, flags 6, constraints B0 followed by
            // five zeros and level 93, the result is hvc1.1.6.L93.B0. If all constraints are zero,
            // nothing is added.
            for (index in 0 until end) {
                builder.append(String.format(".%02X", constraints[index]))
            }
            return builder.toString()
        }
    }
}
