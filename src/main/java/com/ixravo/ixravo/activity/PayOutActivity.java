/*
 * Shows and edits the legal documents for one payout type, whose details arrive as intent extras.
 * onCreate copies those extras into the static mDocumentLegal and wires the recycler adapter, the
 * save button and a scroll listener. onResume, pull-to-refresh and the adapter's onDestroy
 * callback all reload the list through setUpDocuments, whose result lands in applyDocumentList.
 * submitChangedDocuments sends every field whose isChange flag is set, clearing the flag. It runs
 * on every scroll event of the ScrollView and when the save button is pressed, which also closes
 * the screen.
 */
package com.ixravo.ixravo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.adapter.Personal.PersonalDocumentItemAdapter;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.model.Users.ReffDocumentLegalFModel;
import com.ixravo.ixravo.model.Users.ReffDocumentLegalModel;
import com.ixravo.ixravo.viewmodel.PersonalViewModel;

import java.util.ArrayList;
import java.util.Objects;

public class PayOutActivity extends ScreenActivity {
    private SwipeRefreshLayout swipeLayout;
    final PersonalViewModel vm = new PersonalViewModel();
    /**
     * Registered as a field initializer, since launchers must be registered before the activity is
     * started. DocumentResultListener handles the result.
     */
    public final ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DocumentResultListener(this));
    private PersonalDocumentItemAdapter mDocumentsAdapter;
    /**
     * Static and replaced on each onCreate; setUpDocuments sends it with the request and
     * applyDocumentList reads its ReffPayOutTypeUUID.
     */
    static ReffDocumentLegalModel mDocumentLegal;

    final void setUpDocuments() {
        // Empties the list and redraws at once, so old rows disappear while the request runs.
        this.mDocumentsAdapter.item.clear();
        this.mDocumentsAdapter.notifyDataSetChanged();
        this.vm.getReffDocumentLegal(mDocumentLegal, this::applyDocumentList);
    }

    private void updateUI() {
        // Attaches the refresh listener only when no refresh is in progress; onCreate calls this
        // once.
        if (!this.swipeLayout.isRefreshing()) {
            this.swipeLayout.setOnRefreshListener(this::refreshDocuments);
        }
    }

    private void refreshDocuments() {
        setUpDocuments();
    }

    /**
     * The passed UUID is not used; any removal reloads the whole list.
     */
    private void onDocumentDestroyed(String payOutTypeUUID) {
        setUpDocuments();
    }

    private void saveDocuments() {
        // Each scroll event submits changed fields on the main thread.
        submitChangedDocuments();
    }

    private void submitChangedDocuments() {
        // The outer loop walks adapter items by index, and the inner loop walks the field models
        // the adapter returns for that item.
        for (int documentIndex = 0; documentIndex < this.mDocumentsAdapter.item.size(); documentIndex++) {
            for (ReffDocumentLegalFModel reffDocumentLegalF : this.mDocumentsAdapter.getItemFromAdapter(documentIndex)) {
                if (reffDocumentLegalF.isChange) {
                    // The flag is cleared before the save call, so later scroll events do not send
                    // the same unchanged field again.
                    reffDocumentLegalF.isChange = false;
                    reffDocumentLegalF.ReffDocumentLegalFActive = true;
                    // The save response is only logged; no result changes the list.
                    this.vm.saveReffDocumentLegalF(reffDocumentLegalF, s -> logDocumentField(reffDocumentLegalF, s));
                }
            }
        }
    }

    private static void logDocumentField(ReffDocumentLegalFModel f, String s) {
        System.out.println(" ReffDocumentLegalFModel ReffDocumentLegalFieldName " + f.ReffDocumentLegalFieldName);
        System.out.println(" ReffDocumentLegalFModel ReffDocumentLegalFValue " + f.ReffDocumentLegalFValue);
    }

    private void applyDocumentList(ArrayList<ReffDocumentLegalModel> result) {
        // Stops the pull-to-refresh spinner if this load came from a swipe.
        if (this.swipeLayout.isRefreshing()) {
            this.swipeLayout.setRefreshing(false);
        }
        // The adapter now holds the returned list itself, replacing the one cleared in
        // setUpDocuments.
        this.mDocumentsAdapter.item = result;
        this.mDocumentsAdapter.mReffPayOutTypeUUID = mDocumentLegal.ReffPayOutTypeUUID;
        this.mDocumentsAdapter.notifyDataSetChanged();
    }

    private void onDocumentsSent(View view) {
        // Sends any changed field values, shows a short toast and closes.
        submitChangedDocuments();
        Toast.makeText(this, Localisation.strings.get("Documents sent for verification."), 0).show();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates this screen's layout into the R.id.lContent container, attached at once.
        getLayoutInflater().inflate(R.layout.pay_out_activity, (ViewGroup) findViewById(R.id.lContent), true);
        Intent intent = getIntent();
        // Throws if the activity has no support action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(Localisation.strings.get("Personal"));
        sendEvent("personal_documents", null, null);
        mDocumentLegal = new ReffDocumentLegalModel();
        mDocumentLegal.ReffPayOutTypeName = intent.getStringExtra("ReffPayOutTypeName");
        mDocumentLegal.ReffPayOutTypeText = intent.getStringExtra("ReffPayOutTypeText");
        mDocumentLegal.ReffPayOutTypeUUID = intent.getStringExtra("ReffPayOutTypeUUID");
        mDocumentLegal.ReffPayOutTypeUUIDUsr = intent.getStringExtra("ReffPayOutTypeUUIDUsr");
        mDocumentLegal.ReffDocumentLegalUUIDUsr = intent.getStringExtra("ReffDocumentLegalUUIDUsr");
        RecyclerView mTermsLayoutManagerList = findViewById(R.id.rectangles_documents);
        // Orientation 1 is vertical; the recycler never scrolls itself, and scroll events come
        // from reff_scroll, which drives saving.
        LinearLayoutManager mTermsLayoutManager = new LinearLayoutManager(this, 1, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        this.swipeLayout = findViewById(R.id.swipe_container);
        final ScrollView scrollView = findViewById(R.id.reff_scroll);
        mDocumentsAdapter = new PersonalDocumentItemAdapter();
        // Removing a document reloads the list, and the launcher lets adapter rows start
        // activities whose results reach DocumentResultListener.
        mDocumentsAdapter.onDestroy = this::onDocumentDestroyed;
        mDocumentsAdapter.someActivityResultLauncher = someActivityResultLauncher;
        mTermsLayoutManagerList.setLayoutManager(mTermsLayoutManager);
        mTermsLayoutManagerList.setAdapter(mDocumentsAdapter);
        updateUI();
        TextView textView = findViewById(R.id.payout_type_name);
        if (textView != null) {
            // Flag 0 is the legacy HTML mode; the name and description come from the intent extras
            // copied above.
            textView.setText(Html.fromHtml(mDocumentLegal.ReffPayOutTypeName, 0));
        }
        TextView textView2 = findViewById(R.id.payout_type_descr);
        if (textView2 != null) {
            textView2.setText(Html.fromHtml(mDocumentLegal.ReffPayOutTypeText, 0));
        }
        Localisation.setString(findViewById(R.id.save_payout_info), "Save");
        findViewById(R.id.save_payout_info).setOnClickListener(this::onDocumentsSent);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                saveDocuments();
            }
        });
    }

    @Override
    public void onResume() {
        // Reloads the documents each time the screen returns to the foreground, including after a
        // launched activity closes.
        setUpDocuments();
        super.onResume();
    }

    // Static entry points called by the callback holders (BottomSheetClickHandler,
    // RunnableDispatcher); each runs the instance handler of the same case.

    static void onDocumentsSent(PayOutActivity activity, View view) {
        activity.onDocumentsSent(view);
    }

    static void submitChangedDocuments(PayOutActivity activity) {
        activity.submitChangedDocuments();
    }
}
