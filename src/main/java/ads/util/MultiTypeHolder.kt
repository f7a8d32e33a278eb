/*
 * Carries an integer kind picked by the constructor plus two untyped slots, value and extra, and
 * implements several unrelated interfaces whose overrides cast those slots to the types they need.
 * Kind 11 holds an error code and message, kind 12 a PayPalService and a time zone offset, and
 * kind 4 a 4-byte bit buffer plus the reader whose map c fills. A method called on a holder built
 * by a non-matching constructor fails at its casts.
 */
package ads.util

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.BitmapDrawable
import android.os.RemoteException
import androidx.fragment.app.Fragment
import com.google.android.gms.internal.ads.a0_2
import com.google.android.gms.internal.ads.a7_2
import com.google.android.gms.internal.ads.ak_2
import com.google.android.gms.internal.ads.ce1
import com.google.android.gms.internal.ads.e21
import com.google.android.gms.internal.ads.ex0
import com.google.android.gms.internal.ads.ha1
import com.google.android.gms.internal.ads.md1
import com.google.android.gms.internal.ads.nd1
import com.google.android.gms.internal.ads.q6_2
import com.google.android.gms.internal.ads.r6_2
import com.google.android.gms.internal.ads.tb2
import com.google.android.gms.internal.ads.w6_2
import com.google.android.gms.internal.ads.wa1
import com.google.android.gms.internal.ads.x11
import com.google.android.gms.internal.ads.x6_2
import com.paypal.android.sdk.payments.PayPalService
import java.io.File
import java.util.GregorianCalendar
import java.util.UUID
import ads.util.e_2
import app.resources.s0_2

/**
 * Holds a kind tag and two values whose meaning depends on the kind.
 */
class MultiTypeHolder(
    @JvmField var kind: Int,
    @JvmField var value: Any?,
    @JvmField var extra: Any?
) : h4.j_2,
    t7.d_2,
    q6_2,
    md1,
    nd1,
    e21,
    hb.s_2 {

    /**
     * Extra is the default zone's raw offset in whole minutes as text, e.g. 19,800,000 ms becomes
     * 19800 seconds and then "330".
     */
    constructor(service: PayPalService?) :
            this(12, service, (GregorianCalendar().timeZone.rawOffset / 1000 / 60).toString())

    /**
     * The support fragment goes in value and the platform fragment in extra, so the two kind 1
     * forms are told apart by which slot is filled.
     */
    constructor(fragment: Fragment) : this(1, fragment, null)

    constructor(fragment: android.app.Fragment) : this(1, null, fragment)

    constructor(uuid: UUID?, data: ByteArray?) : this(3, uuid, data)

    constructor(code: String?, message: String?) : this(11, code, message)

    constructor(code: String?) : this(11, code, null)

    /**
     * Stores the code and the throwable's string form as the message.
     */
    constructor(code: String?, error: Throwable) : this(11, code, null) {
        error.javaClass.toString()
        // Throwable.toString gives the class name then the message, e.g.
        // "java.lang.IllegalStateException: bad".
        val description = error.toString()
        error.message
        value = code
        extra = description
    }

    constructor(reader: x6_2?) : this(4, ha1(ByteArray(4), 4), reader)

    constructor(source: s0_2, error: Exception) : this(source.toString(), error)

    /**
     * Any kind other than 11 is read as a PayPalService, so holders of kinds 1, 3 and 4 fail the
     * cast here.
     */
    fun getCode(): String? {
        return when (kind) {
            11 -> value as String?
            else -> (value as PayPalService).c.j
        }
    }

    /**
     * Reads both slots as strings whatever the kind, e.g. code "E1" and message "bad" give
     * "ErrorBase[mErrorCode=E1 mErrorMsgShort=bad]"; a null slot prints as null.
     */
    val formatError: String
        get() =
            "ErrorBase[mErrorCode=${value as String?} mErrorMsgShort=${extra as String?}]"

    override fun toString(): String {
        return when (kind) {
            11 -> {
                formatError
            }
            else -> {
                super.toString()
            }
        }
    }

    /**
     * Deletes the pings whose gws_query_id equals extra and whose event_state is 0, binding both
     * as arguments, and returns null.
     */
    override fun b(db: Any?): Any? {
        val database = db as SQLiteDatabase
        val queryId = extra as String?
        ex0.c
        database.delete(
            "offline_buffered_pings",
            "gws_query_id = ? AND event_state = ?",
            arrayOf(queryId, 0.toString())
        )
        return null
    }

    @Throws(RemoteException::class)
    override fun zza_2() {
        val target = value as x11
        val listener = extra as ak_2
        target.c.j2(listener)
    }


    override fun zza(): Any? {
        val context = (value as bb.k_2).a.b as Context
        bb.d_2.j(context)
        val provided = (extra as hb.s_2).zza()
        return bb.n_2(context, provided as bb.o_2)
    }

    override fun b_5(tb: Any?) {
        val b = tb as tb2
    }

    override fun e(options: h4.g_2): h4.c_2 {
        return (extra as h4.j_2).e(options)
    }
    
    override fun d(resource: Any?, file: File?, options: h4.g_2): Boolean {
        val drawableHolder = resource as j4.u_2<*>
        val drawableResource = e_2(
            (drawableHolder.get() as BitmapDrawable).bitmap,
            value as k4.d_2
        )
        return (extra as h4.j_2).d(drawableResource, file, options)
    }
    /**
     * Returns without changes unless the first n() call gives 0 and the second has bit 0x80 set.
     */
    override fun c(data: wa1) {
        if (data.n() != 0) {
            return
        }
        if ((data.n() and 0x80) == 0) {
            return
        }
        data.f(6)
        // Each table entry is four bytes long.
        val entryCount = (data.c - data.b) / 4
        // The bytes between b and c are split into whole entries, e.g. 14 bytes give 3 entries and
        // the last 2 bytes are not read.
        for (i in 0 until entryCount) {
            val bits = value as ha1
            data.a(bits.a, 0, 4)
            // Rewinding lets every entry be read from bit 0: a 16-bit number, 3 skipped bits, then
            // 13 bits that are skipped when the number is 0 or read as the pid otherwise, 32 bits
            // in all.
            bits.m(0)
            val number = bits.d(16)
            bits.o(3)
            if (number == 0) {
                bits.o(13)
            } else {
                val pid = bits.d(13)
                val reader = extra as x6_2
                // A pid already in the map keeps its first entry.
                if (reader.e.get(pid) == null) {
                    reader.e.put(pid, r6_2(w6_2(reader, pid)))
                }
            }
        }
        (extra as x6_2).e.remove(0)
    }


    override fun a(adjuster: ce1, output: a0_2, idGenerator: a7_2) {}
}
