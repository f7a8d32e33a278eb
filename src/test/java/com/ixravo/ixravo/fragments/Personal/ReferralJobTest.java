package com.ixravo.ixravo.fragments.Personal;

import static com.ixravo.ixravo.fragments.Personal.PersonalRun.EMMA;
import static com.ixravo.ixravo.fragments.Personal.PersonalRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.PayOutActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The referral tab shows the card, stats and description; a payout type is chosen, its
 * documents are filled in PayOutActivity (a page photographed), the agreement is signed and its PDF
 * opens in a browser.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReferralJobTest {
    private static final String PASSPORT = "c6d9f2a5-8b1e-4f47-8c3d-6e9f2a5b8c02";
    private static final String AGREEMENT = "c6d9f2a5-8b1e-4f47-8c3d-6e9f2a5b8c03";

    static {
        AppRun.startBackend();
    }

    private static JsonObject stored(String table, String field, String value) {
        synchronized (AppRun.backend) {
            for (JsonObject o : AppRun.backend.store.rows(table))
                if (EMMA.equals(Store.str(o, "UserUUID")) && value.equals(Store.str(o, field))) return o;
            return null;
        }
    }

    /** From the referral tab to the bank transfer's documents in PayOutActivity. */
    private static RecyclerView openDocuments(AppRun run) throws Exception {
        PersonalReferralFragment referral = PersonalRun.tab(run, 1);
        View tab = referral.getView();
        run.until(() -> texts(tab).contains("12.5 GBP") && texts(tab).contains("Installs by your link")
                && referral.mDescrAdapter.getItemCount() == 2 && texts(tab).contains("Bank transfer"), 10000);

        ViewGroup types = tab.findViewById(R.id.pay_out_type);
        AppRun.tap(types.getChildAt(0).findViewById(R.id.reff_radio));
        run.until(() -> types.getChildAt(0).findViewById(R.id.reff_doc_edit).getVisibility() == View.VISIBLE, 10000);
        AppRun.tap(types.getChildAt(0).findViewById(R.id.reff_doc_edit));
        run.untilOn(PayOutActivity.class, 10000);

        RecyclerView documents = run.current.findViewById(R.id.rectangles_documents);
        run.until(() -> documents.getChildCount() == 3 && texts(documents).contains("Sign"), 10000);
        return documents;
    }

    /** From the referral tab to the agreement's pages, the bank transfer chosen. */
    private static PersonalPdfFragment openAgreement(AppRun run) throws Exception {
        View agreement = openDocuments(run).getChildAt(2);
        RecyclerView pages = agreement.findViewById(R.id.documents);
        run.until(() -> pages.getChildCount() == 2, 10000);
        AppRun.tap(agreement.findViewById(R.id.add_document));
        run.until(() -> fragment(run, PersonalPdfFragment.class) != null, 10000);
        return fragment(run, PersonalPdfFragment.class);
    }

    private static <T extends Fragment> T fragment(AppRun run, Class<T> type) {
        for (Fragment f : ((FragmentActivity) run.current).getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        return null;
    }

    private static SignatureFragment openPad(AppRun run, PersonalPdfFragment pdf) throws Exception {
        RecyclerView pages = pdf.getView().findViewById(R.id.docs_list);
        run.until(() -> pages.getChildCount() == 2, 10000);
        AppRun.tap(pdf.getView().findViewById(R.id.order_button));
        run.until(() -> fragment(run, SignatureFragment.class) != null
                && fragment(run, SignatureFragment.class).drawView.getSign() != null, 10000);
        return fragment(run, SignatureFragment.class);
    }

    @Test
    public void aPayoutTypeIsChosenItsDocumentsFilledAndTheAgreementSigned() throws Exception {
        AppRun run = PersonalRun.open(EMMA, R.id.personal);
        PersonalPdfFragment pdf = openAgreement(run);
        assertEquals("b5c8e1f4-7a0d-4e36-9b2c-5d8e1f4a7b01", PersonalRun.stored("userPayouts", EMMA, "ReffPayOutTypeUUID"));

        // a field of the personal data, saved when the page scrolls
        PayOutActivity payOut = (PayOutActivity) run.current;
        RecyclerView forms = ((RecyclerView) payOut.findViewById(R.id.rectangles_documents)).getChildAt(0).findViewById(R.id.forms);
        run.until(() -> forms.getChildCount() == 2, 10000);
        ((TextView) forms.getChildAt(0).findViewById(R.id.form_value)).setText("Emma Hale");
        ((ScrollView) payOut.findViewById(R.id.reff_scroll)).scrollTo(0, 40);
        run.until(() -> stored("docFields", "ReffDocumentLegalFValue", "Emma Hale") != null, 10000);

        SignatureFragment pad = openPad(run, pdf);
        sign(pad.drawView);
        AppRun.tap(pad.getView().findViewById(R.id.save_sign));
        run.until(() -> stored("userDocuments", "ReffDocumentLegalUUID", AGREEMENT).has("SignaturePhotoUUID"), 20000);
        RecyclerView pages = pdf.getView().findViewById(R.id.docs_list);
        // the signed pages are shown a moment after they arrive: the device's clock runs on
        run.until(() -> tick() && pages.getAdapter().getItemCount() == 3 && pdf.getView().findViewById(R.id.pdf_download).getVisibility() == View.VISIBLE, 10000);

        AppRun.tap(pdf.getView().findViewById(R.id.pdf_download));
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        try (InputStream in = new URL(browser.getData().toString()).openStream()) {
            String pdfText = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            assertTrue(pdfText.startsWith("%PDF") && pdfText.contains("Agent agreement - signed by Emma Hale"));
        }
    }

    /** The passport's page, taken with the camera in its frame, is added to the document's photos. */
    @Test
    public void aDocumentPhotoIsTakenWithTheCamera() throws Exception {
        AppRun run = PersonalRun.open(EMMA, R.id.personal);
        View passport = openDocuments(run).getChildAt(1);
        RecyclerView photos = passport.findViewById(R.id.documents);
        run.until(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 1, 10000); // the add tile
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        AppRun.tap(passport.findViewById(R.id.add_document));
        run.until(() -> fragment(run, PersonalCameraFragment.class) != null, 10000);
        View shutter = fragment(run, PersonalCameraFragment.class).getView().findViewById(R.id.captureImg);
        run.until(shutter::hasOnClickListeners, 10000);
        AppRun.tap(shutter);
        run.until(() -> fragment(run, PhotoPreView.class) != null, 10000);
        AppRun.tap(fragment(run, PhotoPreView.class).getView().findViewById(R.id.doc_done));

        run.until(() -> stored("docPhotos", "ReffDocumentLegalUUID", PASSPORT) != null, 10000);
        String photo = Store.str(stored("docPhotos", "ReffDocumentLegalUUID", PASSPORT), "PhotoUUID");
        synchronized (AppRun.backend) {
            assertTrue(AppRun.backend.store.media(photo) != null);
        }
        run.until(() -> photos.getAdapter().getItemCount() == 2, 10000);
    }

    /** A pad saved without a signature is refused and nothing is sent. */
    @Test
    public void anUnsignedDocumentIsNotSent() throws Exception {
        AppRun run = PersonalRun.open(EMMA, R.id.personal);
        SignatureFragment pad = openPad(run, openAgreement(run));
        String signed = signature();
        AppRun.tap(pad.getView().findViewById(R.id.save_sign));
        run.settle(3000);
        assertEquals("Your signature failed. Please try again.", ShadowToast.getTextOfLatestToast());
        assertTrue(fragment(run, SignatureFragment.class) != null);
        assertEquals(signed, signature());
    }

    /** A tenth of a second passes on the device's clock. */
    private static boolean tick() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return true;
    }

    private static String signature() {
        JsonObject agreement = stored("userDocuments", "ReffDocumentLegalUUID", AGREEMENT);
        return agreement == null ? null : Store.str(agreement, "SignaturePhotoUUID");
    }

    /** Strokes over the pad, as a hand signs: a long scribble. */
    private static void sign(View pad) {
        long t = SystemClock.uptimeMillis();
        java.util.Random hand = new java.util.Random(7);
        int w = pad.getWidth(), h = pad.getHeight();
        for (int stroke = 0; stroke < 40; stroke++) {
            float x = hand.nextInt(w), y = hand.nextInt(h);
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 0; i < 40; i++) {
                x = Math.max(0, Math.min(w - 1, x + hand.nextInt(61) - 30));
                y = Math.max(0, Math.min(h - 1, y + hand.nextInt(61) - 30));
                pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
            }
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        }
    }
}
