/*
 * Binds a list of legal-document rows for the personal section. Each row shows the name, an HTML
 * description, status styling, an action button and two nested lists: form fields in a
 * PersonalFormAdapter, and photos or document pages in an AdapterCross. During binding, nested
 * data is requested from PersonalViewModel and delivered through callbacks that replace the nested
 * adapter's list and call notifyDataSetChanged. Buttons and long presses open
 * PersonalCameraFragment, PersonalPdfFragment or a delete sheet on the hosting ScreenActivity, and
 * their result callbacks reload the affected nested list. Form adapters are remembered by row
 * position so callers can read the edited field values back through getItemFromAdapter.
 */
package com.ixravo.ixravo.adapter.Personal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.adapter.AdapterCross;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.CrossModel;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.fragments.ConfirmOptions;
import com.ixravo.ixravo.fragments.Personal.PersonalCameraFragment;
import com.ixravo.ixravo.fragments.Personal.PersonalPdfFragment;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.IUploadCallbacks;
import com.ixravo.ixravo.model.Users.CommandForChat;
import com.ixravo.ixravo.model.Users.ReffDocumentLegalFModel;
import com.ixravo.ixravo.model.Users.ReffDocumentLegalHTML;
import com.ixravo.ixravo.model.Users.ReffDocumentLegalHTML_Response;
import com.ixravo.ixravo.model.Users.ReffDocumentLegalModel;
import com.ixravo.ixravo.model.Users.ReffDocumentLegalPhotoModel;
import com.ixravo.ixravo.viewmodel.PersonalViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class PersonalDocumentItemAdapter extends RecyclerView.Adapter<PersonalDocumentItemAdapter.ViewHolder> {

    /**
     * One view model serves every row; all form, photo, HTML and save requests go through it.
     */
    private final PersonalViewModel vm = new PersonalViewModel();
    /**
     * Rows in display order; getItemCount reads its size, so callers must call a notify method
     * after changing it.
     */
    public ArrayList<ReffDocumentLegalModel> item = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder and later cast to ScreenActivity to open
     * fragments and inflate dialogs, so the list must live inside that activity and a holder must
     * exist before any click handler runs.
     */
    private Context mContext;
    /**
     * Maps a row position to that row's form adapter; filled only for rows whose IsField is true,
     * and overwritten when the same position binds again.
     */
    private final HashMap<Integer, PersonalFormAdapter> subAdapter = new HashMap<>();
    /**
     * Passed on to the HTML document request and to the camera and PDF fragments.
     */
    public String mReffPayOutTypeUUID;
    /**
     * Called with "ok" after a PDF fragment returns its document list, so it must be set before
     * that happens.
     */
    public IStringCallbacks onDestroy;
    public androidx.activity.result.ActivityResultLauncher<Intent> someActivityResultLauncher;

    @Override
    public PersonalDocumentItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return new PersonalDocumentItemAdapter.ViewHolder(inflater.inflate(R.layout.document_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PersonalDocumentItemAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
         ReffDocumentLegalModel item = PersonalDocumentItemAdapter.this.item.get(position);
        // Keeps RecyclerView from reusing this holder for another row, so the nested adapters and
        // the listeners set below stay tied to this one document.
        holder.setIsRecyclable(false);
            holder.mDocumentName.setText(item.ReffDocumentLegalName);
            if (item.ReffDocumentLegalDescr != null) {
                holder.mDocumentDescr.setText(Html.fromHtml(item.ReffDocumentLegalDescr, Html.FROM_HTML_MODE_COMPACT));
            }

            // Unless the document is confirmed, the button shows the server-given label; the
            // status and PhotoType branches below may still hide or restyle it.
            if (item.Confirmed == null || !item.Confirmed) {
                holder.mUploadDocument.setVisibility(View.VISIBLE);
                holder.mUploadDocument.setText(item.ReffDocumentLegalButton);
            }

            // The photo strip scrolls horizontally; the form list has vertical scrolling disabled
            // so it lays out inside the outer list.
            final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            final LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            // Nested adapters and layout managers are attached only on the first bind of this
            // holder.
            if (holder.mForms.getAdapter() == null) {
                holder.mForms.setAdapter(holder.mPersonalFormAdapter);
                holder.mForms.setLayoutManager(layoutManager2);
            }

            if (holder.mDocuments.getAdapter() == null) {
                holder.mDocuments.setAdapter(holder.mAdapterCross);
                holder.mDocuments.setLayoutManager(layoutManager);
            }

            // The delete sheet is wired to long presses only for documents not yet confirmed.
            if (item.Confirmed == null || !item.Confirmed) {
                holder.mAdapterCross.longPress = v -> showDeleteDialog(item, holder, v);
            }

            // Form fields are requested for this document, and the row's form adapter is
            // remembered by position for getItemFromAdapter.
            if (item.IsField) {
                setUpForms(item, holder.mPersonalFormAdapter);
                subAdapter.put(position, holder.mPersonalFormAdapter);
            }

            holder.mPregressText.setVisibility(View.GONE);
            // Confirmed and Rejected both null give grey "Not filled"; Confirmed true gives green
            // "Confirmed" with the button hidden; Confirmed false gives orange "For consideration"
            // with a grey button. Only Confirmed null with Rejected true reaches the red branch,
            // because earlier branches take any non-null Confirmed; Confirmed null with Rejected
            // false matches none, and the progress text stays hidden.
            if (item.Confirmed == null && item.Rejected == null) {
                holder.mSuccessImg.setVisibility(View.GONE);
                holder.itemView.setBackgroundResource(R.drawable.cart_background_oval);
                holder.mUploadDocument.setVisibility(View.VISIBLE);
                holder.mUploadDocument.setBackgroundResource(R.drawable.button_order_green);
                Localisation.setString(holder.mPregressText, "Not filled");
                holder.mPregressText.setTextColor(Config.GREY);
            } else if (item.Confirmed != null && item.Confirmed) {
                holder.itemView.setBackgroundResource(R.drawable.cart_background_oval_done);
                holder.mSuccessImg.setVisibility(View.VISIBLE);
                holder.mSuccessImg.setImageResource(R.drawable.button_check);
                Localisation.setString(holder.mPregressText, "Confirmed");
                holder.mPregressText.setTextColor(Config.GREEN);
                holder.mPregressText.setVisibility(View.VISIBLE);
                holder.mUploadDocument.setVisibility(View.GONE);
            } else if (item.Confirmed != null) {
                holder.itemView.setBackgroundResource(R.drawable.cart_background_oval_warning);
                holder.mSuccessImg.setVisibility(View.VISIBLE);
                holder.mSuccessImg.setImageResource(R.drawable.button_warning);
                Localisation.setString(holder.mPregressText, "For consideration");
                holder.mPregressText.setTextColor(Config.ORANGE);
                holder.mPregressText.setVisibility(View.VISIBLE);
                holder.mUploadDocument.setVisibility(View.VISIBLE);
                holder.mUploadDocument.setBackgroundResource(R.drawable.button_order_grey);
            } else if (item.Rejected) {
                holder.itemView.setBackgroundResource(R.drawable.cart_background_oval_error);
                holder.mSuccessImg.setVisibility(View.VISIBLE);
                holder.mSuccessImg.setImageResource(R.drawable.button_error);
                Localisation.setString(holder.mPregressText, "Rejected");
                holder.mPregressText.setTextColor(Config.RED);
                holder.mPregressText.setVisibility(View.VISIBLE);
                holder.mUploadDocument.setVisibility(View.VISIBLE);
                holder.mUploadDocument.setBackgroundResource(R.drawable.button_order_green);
            }

            // A missing label hides the button in every status; the PhotoType 4 branch only shows
            // it again when a label exists, so it stays hidden.
            if (item.ReffDocumentLegalButton == null) {
                holder.mUploadDocument.setVisibility(View.GONE);
            }

            // A null PhotoType hides the strip; 4 shows the pages of a fetched document; any other
            // value shows uploaded photos, with the camera as the action.
            if (item.PhotoType == null) {
                holder.mPhotoItem.setVisibility(View.GONE);
            } else if (item.PhotoType == 4) {
                holder.mPhotoItem.setVisibility(View.VISIBLE);
                getDocument(holder.mAdapterCross, item.ReffDocumentLegalUUID, item.Confirmed);
                // For a confirmed document with a label, the button opens the PDF download in a
                // browser; otherwise it opens the PDF fragment with the pages loaded so far.
                if (item.Confirmed != null && item.Confirmed && item.ReffDocumentLegalButton != null) {
                    holder.mUploadDocument.setBackgroundResource(R.drawable.button_order_green);
                    holder.mUploadDocument.setVisibility(View.VISIBLE);
                    holder.mUploadDocument.setText(item.ReffDocumentLegalButton);
                    holder.mUploadDocument.setOnClickListener(v -> {
                        launchPdfDownload(item, v);
                    });
                } else {
                    holder.mUploadDocument.setOnClickListener(v -> {
                        showPdfFragment(holder, item, v);
                    });
                }
            } else {
                // The strip's custom event, like the button, opens the camera for this document.
                holder.mAdapterCross.customEvent = txt -> launchCameraForDocument(item, holder, txt);

                setUpPhotos(item, holder.mAdapterCross);
                holder.mPhotoItem.setVisibility(View.VISIBLE);
                holder.mUploadDocument.setOnClickListener(v -> {
                    launchCameraFromClick(item, holder, v);
                });
            }
    }

    @Override
    public int getItemCount() {
        return item.size();
    }

    /**
     * Returns the live field list of the form adapter bound at this position, so edits made
     * through its TextWatchers are visible; positions without forms get a new empty list.
     */
    public ArrayList<ReffDocumentLegalFModel> getItemFromAdapter(int position) {
        ArrayList<ReffDocumentLegalFModel> modelsList = new ArrayList<>();
        if (subAdapter.containsKey(position)) {
            modelsList = subAdapter.get(position).item;
        }
        return modelsList;
    }

    /**
     * Holds the row views plus a form adapter and a photo adapter created once per holder, so each
     * row keeps its own nested lists.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RecyclerView mDocuments, mForms;
        final TextView mDocumentName, mDocumentDescr;
        final Button mUploadDocument;
        final ImageView mSuccessImg;
        final LinearLayout mPhotoItem;
        final TextView mPregressText;
        public final PersonalFormAdapter mPersonalFormAdapter;
        public final AdapterCross mAdapterCross;

        public ViewHolder(View itemView) {
            super(itemView);
            mDocuments = itemView.findViewById(R.id.documents);
            mForms = itemView.findViewById(R.id.forms);
            mDocumentName = itemView.findViewById(R.id.document_name);
            mUploadDocument = itemView.findViewById(R.id.add_document);
            mSuccessImg = itemView.findViewById(R.id.document_success);
            mDocumentDescr = itemView.findViewById(R.id.document_descr);
            mPhotoItem = itemView.findViewById(R.id.reff_photo_item);
            mPregressText = itemView.findViewById(R.id.progress_text);

            mPersonalFormAdapter = new PersonalFormAdapter();
            mAdapterCross = new AdapterCross();
        }
    }

	/**
	 * Runs after the delete save: reloads the strip from the view model and closes the
	 * confirmation sheet.
	 */
	void applyPhotoSelection(ReffDocumentLegalModel documentModel, ViewHolder holder, BottomSheetDialog dialog, String uuid) {
        setUpPhotos(documentModel, holder.mAdapterCross);
        dialog.dismiss();
    }

    /**
     * Writes the UUID taken from the long-pressed view's tag into the shared document model's
     * PhotoUUID, marks it inactive and saves it; the save callback then refreshes the strip.
     */
    void confirmPhotoSave(ReffDocumentLegalModel model, String photoUuid, ViewHolder holder, BottomSheetDialog dialog, View view) {
        model.PhotoUUID = photoUuid;
        model.ReffDocumentLegalActive = false;
        vm.saveReffDocumentLegal(model, txt -> applyPhotoSelection(model, holder, dialog, txt));
    }

    /**
     * The long-pressed view's tag is read as the photo UUID; String.valueOf turns a missing tag
     * into the text "null".
     */
    boolean showDeleteDialog(ReffDocumentLegalModel item, ViewHolder holder, View v) {
        String uuid = String.valueOf(v.getTag());
        final BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.CoffeeDialog);
        View dialogs = ((ScreenActivity) mContext).getLayoutInflater().inflate(R.layout.chat_list_delete, null);
        new ConfirmOptions(dialogs, null, Localisation.strings.get("Are you sure you want to delete") + " " + item.ReffDocumentLegalName + "?", uuid, mContext, dialog, null, confirmView -> confirmPhotoSave(item, uuid, holder, dialog, confirmView));
        dialog.setContentView(dialogs);
        dialog.show();
        return true;
    }

    private void launchPdfDownload(ReffDocumentLegalModel item, View v) {
        // The URL carries the document and the current user as query values, with ".pdf" appended
        // to the user UUID value; ACTION_VIEW hands it to an app that can open the link.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Config.api_getPhoto + "/AppReff/downloadPDF?ReffDocumentLegalUUID=" + item.ReffDocumentLegalUUID + "&UserUUIDCur=" + Config.getUserUUID() + ".pdf"));
        mContext.startActivity(browserIntent);
    }

    private void applyDocumentList(ViewHolder holder, ArrayList<ReffDocumentLegalHTML_Response> model) {
        // Rebuilds the strip from the fragment's result in order, naming entries with a 1-based
        // counter: three responses give Document 1, Document 2 and Document 3, each with its
        // imageName.
        holder.mAdapterCross.list.clear();
        int current = 1;
        for (final ReffDocumentLegalHTML_Response response : model) {
            final CrossModel crossModel = new CrossModel(Localisation.strings.get("Document") + " " + current, response.imageName, false, false);
            holder.mAdapterCross.list.add(crossModel);
            current++;
        }

        holder.mAdapterCross.notifyDataSetChanged();
        // Tells the owner that the PDF list changed; throws if onDestroy was never set.
        onDestroy.response("ok");
    }

    private void showPdfFragment(ViewHolder holder, ReffDocumentLegalModel item, View v) {
        // A first entry without a PhotoUUID counts as not yet loaded, so only a toast is shown; an
        // empty list passes straight to the fragment.
        if (!holder.mAdapterCross.list.isEmpty() && holder.mAdapterCross.list.get(0).PhotoUUID == null) {
            Toast.makeText(mContext, Localisation.strings.get("Please wait until document is load."), Toast.LENGTH_LONG).show();
        } else {
            // The fragment gets the adapter's current list and returns a new one through
            // onDestroy, which rebuilds this row's strip.
            final PersonalPdfFragment personalPdfFragment = new PersonalPdfFragment(holder.mAdapterCross.list);
            personalPdfFragment.mReffDocumentLegalUUID = item.ReffDocumentLegalUUID;
            personalPdfFragment.mReffPayOutTypeUUID = mReffPayOutTypeUUID;
            personalPdfFragment.onDestroy = list -> applyDocumentList(holder, list);

            ((ScreenActivity) mContext).setFragment(personalPdfFragment);
        }
    }

    /**
     * Both the strip's custom event and the button lead to the same camera fragment.
     */
    private void launchCameraForDocument(ReffDocumentLegalModel item, ViewHolder holder, String uuid) {
        setPersonalCameraFragment(item, holder.mAdapterCross);
    }

    void launchCameraFromClick(ReffDocumentLegalModel item, ViewHolder holder, View v) {
        setPersonalCameraFragment(item, holder.mAdapterCross);
    }

    /**
     * Handles the camera fragment's result: the document takes the new PhotoUUID and the returned
     * model is marked active. A preload result only gets an "Uploading" entry, posted to the main
     * thread; a final result is saved, and the strip is then reloaded.
     */
    void handlePhotoSaved(ReffDocumentLegalModel item, AdapterCross mAdapterCross, ReffDocumentLegalModel inner) {
        item.PhotoUUID = inner.PhotoUUID;
        inner.ReffDocumentLegalActive = true;
        if (inner.isPreload) {
            new Handler(Looper.getMainLooper()).post(() -> addUploadingPlaceholder(mAdapterCross, inner));
        } else {
            vm.saveReffDocumentLegal(inner, txt -> reloadPhotos(item, mAdapterCross, txt));
        }
    }

    // Inserts an "Uploading" entry before the last item of the list
    private static void addUploadingPlaceholder(AdapterCross mAdapterCross, ReffDocumentLegalModel inner) {
        // Expects a non-empty list: the last entry is lifted off, the Uploading entry is added and
        // the last entry is put back, so [A, B] becomes [A, Uploading, B]; on an empty list,
        // get(-1) throws.
        final CrossModel tmpModel = mAdapterCross.list.get(mAdapterCross.list.size() - 1);
        mAdapterCross.list.remove(mAdapterCross.list.size() - 1);
        mAdapterCross.list.add(new CrossModel(Localisation.strings.get("Uploading"), inner.PhotoUUID, false, true));
        mAdapterCross.list.add(tmpModel);
        mAdapterCross.notifyDataSetChanged();
    }

    void reloadPhotos(ReffDocumentLegalModel item, AdapterCross mAdapterCross, String photoUuid) {
        setUpPhotos(item, mAdapterCross);
    }

    private static void applyDocumentResponse(ArrayList<CrossModel> crossModels, Boolean confirmed, AdapterCross mAdapterCross, ArrayList<ReffDocumentLegalHTML_Response> responses) {
        // Clears and refills the list that getDocument installed, replacing its single entry with
        // one entry per response, named Document 1, Document 2 and so on and flagged with the
        // document's confirmed value.
        crossModels.clear();
        int current = 1;
        for (final ReffDocumentLegalHTML_Response response : responses) {
            crossModels.add(new CrossModel(Localisation.strings.get("Document") + " " + current, response.imageName, confirmed, false));
            current++;
        }
        // Reassigning makes this list the adapter's even if another list was installed meanwhile.
        mAdapterCross.list = crossModels;
        mAdapterCross.notifyDataSetChanged();
    }

    // Entry point used by the shared callback class (activity.ResponseDispatcher).
    public static void fillDocumentList(ArrayList<CrossModel> crossModels, Boolean confirmed, AdapterCross mAdapterCross, ArrayList<ReffDocumentLegalHTML_Response> responses) {
        applyDocumentResponse(crossModels, confirmed, mAdapterCross, responses);
    }

    /**
     * Swaps in the fetched list, so getItemFromAdapter returns these objects from now on.
     */
    private static void applyFormItems(PersonalFormAdapter mFormAdapter, ArrayList<ReffDocumentLegalFModel> items) {
        mFormAdapter.item = items;
        mFormAdapter.notifyDataSetChanged();
    }

    private static void applyPhotoList(ReffDocumentLegalModel item, AdapterCross mAdapterCross, ArrayList<ReffDocumentLegalPhotoModel> photos) {
        final ArrayList<CrossModel> crossModels = new ArrayList<>();
        for (final ReffDocumentLegalPhotoModel photo : photos) {
            // Each photo becomes a strip entry keyed by the document UUID, carrying the reject
            // text and photo UUID; photos with no EntryTime get the "add" marker.
            final CrossModel crossModel = new CrossModel(item.ReffDocumentLegalUUID, photo.RejectDescr, null, photo.PhotoUUID, photo.EntryTime == null ? "add" : null, null, false);
            // border: 1 confirmed, 2 not confirmed, 3 rejected, 0 none
            if (photo.Confirmed != null) {
                // For example, Confirmed false gives 2, Confirmed null with Rejected true gives 3,
                // and both null give 0.
                crossModel.showBorder = photo.Confirmed ? 1 : 2;
            } else {
                crossModel.showBorder = photo.Rejected != null && photo.Rejected ? 3 : 0;
            }
            crossModels.add(crossModel);
        }
        mAdapterCross.list = crossModels;
        mAdapterCross.notifyDataSetChanged();
    }

    public static IUploadCallbacks progressEvent = new IUploadCallbacks() {
        @Override
        public void progress(String tag, int progress) {

        }

        @Override
        public void isDone(String tag, CommandForChat chat) {

        }
    };
	// private metodes kā arī metodes data apstrādei
	private void setPersonalCameraFragment(ReffDocumentLegalModel item, AdapterCross mAdapterCross) {
        // Copies the document's identity, photo type and payout type into a new camera fragment
        // and shows it on ScreenActivity; the fragment reports the saved photo back through
        // handlePhotoSaved.
        final PersonalCameraFragment personalCameraFragment = new PersonalCameraFragment();
        personalCameraFragment.mDocumentName = item.ReffDocumentLegalName;
        personalCameraFragment.photoType = item.PhotoType;
        personalCameraFragment.mReffDocumentLegalUUID = item.ReffDocumentLegalUUID;
        personalCameraFragment.mReffDocumentLegalUUIDUsr = item.ReffDocumentLegalUUIDUsr;
        personalCameraFragment.mReffPayOutTypeUUID = mReffPayOutTypeUUID;
        personalCameraFragment.callbackEvent = inner -> handlePhotoSaved(item, mAdapterCross, inner);
        ((ScreenActivity) mContext).setFragment(personalCameraFragment);
    }

    private void setUpForms(final ReffDocumentLegalModel item, final PersonalFormAdapter mFormAdapter) {
        // The old fields are cleared before the request so a rebind does not show stale values
        // until applyFormItems replaces the list.
        mFormAdapter.item.clear();
        vm.getReffDocumentLegalF(item.ReffDocumentLegalUUID, items -> applyFormItems(mFormAdapter, items));
    }

    private void setUpPhotos(final ReffDocumentLegalModel item, final AdapterCross mAdapterCross) {
        // Each call fetches the document's photo list again and replaces the strip as a whole.
        vm.getReffDocumentLegalPhoto(item, photos -> applyPhotoList(item, mAdapterCross, photos));
    }

    public void getDocument(AdapterCross mAdapterCross, String ReffDocumentLegalUUID, Boolean confirmed) {
        // Requests the document pages by this row's document UUID and the adapter's payout type.
        final ReffDocumentLegalHTML reffDocumentLegalHTML = new ReffDocumentLegalHTML();
        reffDocumentLegalHTML.ReffDocumentLegalUUID = ReffDocumentLegalUUID;
        reffDocumentLegalHTML.ReffPayOutTypeUUID = mReffPayOutTypeUUID;
        final ArrayList<CrossModel> crossModels = new ArrayList<>();
        // While the request runs, the strip holds a fresh list with one entry built by
        // CrossModel(true); applyDocumentResponse later clears and refills that same list object.
        final CrossModel model = new CrossModel(true);
        mAdapterCross.list = crossModels;
        mAdapterCross.notifyDataSetChanged();
        mAdapterCross.list.add(model);
        vm.getReffDocumentLegalHTML(reffDocumentLegalHTML, true, responses -> applyDocumentResponse(crossModels, confirmed, mAdapterCross, responses), null);
    }
}
