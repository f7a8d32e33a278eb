/*
 * Bundles many unrelated single-method callbacks into one class whose only state is type. Methods
 * that switch on type (accept, apply, f and onResponse) behave differently per value. The rest
 * ignore type and forward to a fixed static helper or do nothing, so one instance can be handed
 * out under any implemented interface. Callers pick type to match the method that will be called;
 * values no switch names fall to its default branch.
 */
package app.inject;

import android.database.Cursor;
import android.util.JsonReader;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.paypal.pyplcheckout.data.api.interfaces.Progression;
import com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptFinishListener;
import com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptor;
import com.paypal.pyplcheckout.data.api.interfaces.VmLogoutListener;
import com.paypal.pyplcheckout.data.model.DebugConfigManager;
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel;
import com.paypal.pyplcheckout.ui.utils.DialogMaker;
import com.paypal.pyplcheckout.ui.utils.DialogPresets;
import com.ixravo.ixravo.Volley.ResponseListener;
import com.ixravo.ixravo.adapter.DataSyncAdapter;
import com.ixravo.ixravo.fragments.Personal.PersonalPdfFragment;
import com.ixravo.ixravo.intefaces.ICashApiCallbacks;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.viewmodel.SignInViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class TaskHandler implements mh.b_2, ec.e_2, n.a_2, com.facebook.internal.m_2.a_2, t6.h_2, d7.n_2.a_2, he.a_2.a_3,
        nc.a_2.a_3, mh.a_2, mh.c_2, SDKInterceptor, VmLogoutListener, DialogMaker.NegativeClickListener,
        ICashApiCallbacks, IStringCallbacks, ResponseListener {
    public final int type;

    public TaskHandler(int i) {
        this.type = i;
    }

    @Override
    public void a(Exception exc) {
    }

    @Override
    public void accept(Object obj) {
        // Type 0 treats the argument as an event name and logs it. Every other type casts it to
        // Throwable, so passing anything else there throws ClassCastException.
        switch (this.type) {
            case 0:
                yf.u_2.l("Event Triggered: " + (String) obj);
                return;
            default:
                yf.u_2.n("Impression store read fail: " + ((Throwable) obj).getMessage());
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        int ordinal = this.type;
        ih.j_2 result;
        boolean hasRows = true;
        switch (ordinal) {
            case 0:
                // Type 0 answers whether any element equals Boolean.TRUE. An empty list, or one
                // holding only false or null, yields false.
                return Boolean.valueOf(((List) obj).contains(Boolean.TRUE));
            case 3:
                Cursor cursor = (Cursor) obj;
                t6.b_2 ignored = d7.n_2.f;
                // A cursor with zero rows gives false, and any positive count gives true; for
                // example, a count of 3 yields Boolean.TRUE.
                if (cursor.getCount() <= 0) {
                    hasRows = false;
                }
                return Boolean.valueOf(hasRows);
            default:
                // Any other type keeps only the four listed kinds, wrapping the item with
                // ih.j_2.d. Other kinds are logged and mapped to th.d_2.a, the same value
                // SessionSource and SettingsSource start their upstream with.
                switch (((ze.c_2) obj).y().C()) {
                    case BANNER:
                    case IMAGE_ONLY:
                    case MODAL:
                    case CARD:
                        result = ih.j_2.d((ze.c_2) obj);
                        break;
                    default:
                        yf.u_2.l("Filtering non-displayable message");
                        result = th.d_2.a;
                        break;
                }
                return result;
        }
    }

    @Override
    public void b(he.b_2 value) {
    }

    @Override
    public Object c(JsonReader jsonReader) throws IOException {
        nd.d_2 ignored = nc.a_2.a;
        // Reads one JSON object whose fields arch, buildId and libraryName may come in any order.
        // Unknown names are skipped, and a repeated name keeps its last value.
        jsonReader.beginObject();
        String arch = null;
        String buildId = null;
        String libraryName = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "arch":
                    arch = jsonReader.nextString();
                    if (arch == null) {
                        throw new NullPointerException("Null arch");
                    }
                    break;
                case "buildId":
                    buildId = jsonReader.nextString();
                    if (buildId == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    break;
                case "libraryName":
                    libraryName = jsonReader.nextString();
                    if (libraryName == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Collects the names of absent fields in the order arch, libraryName, buildId. For
        // example, an object with only buildId fails with "Missing required properties: arch
        // libraryName".
        String missing = "";
        if (arch == null) {
            missing = " arch";
        }
        if (libraryName == null) {
            missing = missing + " libraryName";
        }
        if (buildId == null) {
            missing = androidx.biometric.c_2.c(missing, " buildId");
        }
        if (missing.isEmpty()) {
            return new mc.d_2(arch, libraryName, buildId);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    @Override
    public void e(boolean flag) {
        if (flag) {
            r5.a_2 instance = r5.a_2.a;
            // If i6.a_2.b returns true for r5.a_2, the method returns before any task is
            // submitted.
            if (i6.a_2.b(r5.a_2.class)) {
                return;
            }
            // The inner catch passes submission failures to g0_2.C together with r5.a_2.b. The
            // outer catch hands any other Throwable to i6.a_2.a, so nothing escapes this callback.
            try {
                try {
                    q5.u_2.c().execute(new com.facebook.appevents.b_2(1));
                } catch (Exception e) {
                    com.facebook.internal.g0_2 utility = com.facebook.internal.g0_2.a;
                    com.facebook.internal.g0_2.C(r5.a_2.b, e);
                }
            } catch (Throwable th) {
                i6.a_2.a(r5.a_2.class, th);
            }
        }
    }

    @Override
    public Object f(ec.s_2 container) {
        switch (this.type) {
            case 0:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 1:
                // Type 1 gathers the container's oe.d_2 set and pairs it with one shared oe.c_2
                // instance.
                Set dependencies = container.e(ec.r_2.a(oe.d_2.class));
                oe.c_2 instance = oe.c_2.b;
                if (instance == null) {
                    // The field is read again under the class lock, so two threads that both saw
                    // null create only one instance between them.
                    synchronized (oe.c_2.class) {
                        instance = oe.c_2.b;
                        if (instance == null) {
                            instance = new oe.c_2();
                            oe.c_2.b = instance;
                        }
                    }
                }
                return new oe.b_2(dependencies, instance);
            default:
                return FirebaseSessionsRegistrar.a(container);
        }
    }

    @Override
    public void intercept(Progression progression, SDKInterceptFinishListener sDKInterceptFinishListener) {
        DebugConfigManager.d(progression, sDKInterceptFinishListener);
    }

    @Override
    public void onNegativeClick(DialogMaker dialogMaker) {
        DialogPresets.b(dialogMaker);
    }

    @Override
    public void onResponse(String str) {
        // Type 13 routes the response to the left menu alert handler. Every other type treats it
        // as a notification-seen response.
        switch (this.type) {
            case 13:
                SignInViewModel.handleSaveLeftMenuAlertResponse(str);
                return;
            default:
                SignInViewModel.handleNotiffSeenResponse(str);
                return;
        }
    }

    @Override
    public void onTaskCompleted() {
        MainPaysheetViewModel.a();
    }

    @Override
    public void response(String str) {
        PersonalPdfFragment.forwardNoOp(str);
    }

    @Override
    public void response(ArrayList arrayList) {
        DataSyncAdapter.startCashing2(arrayList);
    }

    @Override
    public void run() {
        yf.u_2.l("Rate limiter client write success");
    }
}
