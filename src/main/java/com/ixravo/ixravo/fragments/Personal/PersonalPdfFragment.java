/*
 * Shows a legal document as a vertical list of page images, lets the user draw a signature, grades
 * it by encoded size, uploads it, then saves it against the document and reloads the signed pages.
 * Pages come either from the constructor's photo UUIDs or from getDocument, which fetches them
 * through the view model. A finished upload leads to onSignatureUploaded, which closes the pad,
 * calls getDocument with the new photo UUID and saves the signature link. getDocument opens the
 * PersonalSignAnim wait screen and arms a 30-second timeout, which showDocuments or the error
 * callback cancel. Static flags shared with PersonalSignAnim and ScreenActivity track whether the
 * wait screen is open and whether back press is allowed.
 */
package com.ixravo.ixravo.fragments.Personal;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cdflynn.android.library.checkview.CheckView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.CrossModel;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.intefaces.IReffDocumentLegalHtmlCallbacks;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.model.Users.ReffDocumentLegalHTML;
import com.ixravo.ixravo.model.Users.ReffDocumentLegalHTML_Response;
import com.ixravo.ixravo.model.Users.ReffDocumentLegalModel;
import com.ixravo.ixravo.services.ImageSetter;
import com.ixravo.ixravo.services.UploadPhoto;
import com.ixravo.ixravo.viewmodel.PersonalViewModel;

import java.util.ArrayList;

public class PersonalPdfFragment extends Fragment {
    private Context mContext;
    /**
     * Pages supplied at construction; when this list is non-empty, onCreateView shows it directly
     * instead of fetching.
     */
    public final ArrayList<ReffDocumentLegalHTML_Response> docs = new ArrayList<>();
    /**
     * Static, so it is shared by every instance; it marks whether the signature pad is shown, and
     * both constructors and onCreateView reset it to false.
     */
    private static boolean isSigned = false;
    /**
     * Carries the 30-second timeout mRunnable, posted in getDocument and removed on success or
     * error.
     */
    final Handler handler2 = new Handler();

    private ImageDocAdapter mImageDocAdapter;
    private final UploadPhoto mUploadPhoto = new UploadPhoto();
    private Button mSign, mDownload;
    private CheckView mCheckView;
    private PersonalSignAnim mPersonalSignAnim;
    private ImageSetter mImageSetter;
    private final PersonalViewModel vm = new PersonalViewModel();

    /**
     * Receives the page list each time showDocuments delivers fetched pages.
     */
    public IReffDocumentLegalHtmlCallbacks onDestroy;

    /**
     * Identify the document and payout type; both are sent when fetching pages and when saving the
     * signature, so they must be set before the first fetch.
     */
    public String mReffDocumentLegalUUID, mReffPayOutTypeUUID;


    public PersonalPdfFragment(){
        isSigned = false;
    }

    /**
     * Each CrossModel's PhotoUUID becomes one page entry, in list order.
     */
    public PersonalPdfFragment(ArrayList<CrossModel> imagePath) {
        for (CrossModel i : imagePath){
            ReffDocumentLegalHTML_Response d = new ReffDocumentLegalHTML_Response(i.PhotoUUID);
            docs.add(d);
        }
        isSigned = false;
    }

    @SuppressLint("NotifyDataSetChanged")
    private void showDocuments(ArrayList<ReffDocumentLegalHTML_Response> response){

        // Fetched pages are applied on the main thread after a 2000 ms delay.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

            @Override
            public void run() {
                ScreenActivity.backPress = true;

                // If onCreateView has not run yet, the adapter is null and nothing here happens.
                if (mImageDocAdapter != null) {
                    mImageDocAdapter.imageList = response;
                    // Hands the new list to the owner's callback before the list is redrawn.
                    onDestroy.response(mImageDocAdapter.imageList);
                    mImageDocAdapter.notifyDataSetChanged();

                    // Closes the wait screen if it is still showing.
                    if (PersonalSignAnim.isOpen) {
                        ((ScreenActivity) mContext)
                        .onBackPressed();
                    }

                    // Cancels the pending timeout so its error toast does not appear after
                    // success.
                    handler2.removeCallbacks(mRunnable);
                    Localisation.setString(mSign,"Signed");
                    mDownload.setVisibility(View.VISIBLE);
                    mCheckView.setVisibility(View.VISIBLE);
                    mCheckView.check();
                    // The check mark is hidden again 2 seconds after it animates.
                    new Handler().postDelayed(() -> mCheckView.setVisibility(View.GONE),2000);
                }
            }
        },2000);
    }

    /**
     * Entry point for RoutedClickListener: the save action of the signature pad.
     */
    public static void forwardSignatureCheck(PersonalPdfFragment pdfFragment, SignatureFragment fragment, View v) {
        pdfFragment.checkSignature(fragment, v);
    }

    /**
     * Grades the signature by the byte length of its encoded image: under 10000 shows a failure
     * toast, between 10000 and 20000 asks whether to redraw, anything else uploads. Because both
     * comparisons are strict, exactly 10000 or exactly 20000 bytes falls through to a direct
     * upload, while 15000 opens the dialog.
     */
    private void checkSignature(SignatureFragment mSignatureFragment, View v){
        Bitmap newSign = mSignatureFragment.drawView.getSign();
        byte[] imageData = mUploadPhoto.getFileDataFromDrawable(newSign);

        if (imageData.length < 10000){
            Toast.makeText(mContext, Localisation.strings.get("Your signature failed. Please try again."), Toast.LENGTH_LONG).show();
        }else if (imageData.length > 10000 && imageData.length < 20000) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
            // "Yes" clears the pad for another attempt; "No" uploads the current signature anyway.
            builder.setMessage(Localisation.strings.get("Your signature may be not sufficient. Would you like to try again?"))
                    .setPositiveButton(Localisation.strings.get("Yes"), (dialog, which) -> mSignatureFragment.drawView.clearSign())

                    .setNegativeButton(Localisation.strings.get("No"), (dialog, which) -> uploadBitmap(newSign));
            // Create the AlertDialog object and show it
            Dialog dialog = builder.create();

            dialog.show();
        }else {
            uploadBitmap(newSign);
        }
    }

    /**
     * Entry point for ClickDispatcher: the sign button toggles the signature pad.
     */
    static void forwardSignToggle(PersonalPdfFragment pdfFragment, SignatureFragment fragment, View v) {
        pdfFragment.toggleSign(fragment, v);
    }

    /**
     * Opens the pad when it is not marked shown or is not attached; otherwise goes back to close
     * it, flipping isSigned each time.
     */
    private void toggleSign(SignatureFragment fragment, View v){
        if (!isSigned || !fragment.isAdded()) {
            ((ScreenActivity) mContext).setFragment(fragment);
            isSigned = true;
        } else {
            ((ScreenActivity) mContext).onBackPressed();
            isSigned = false;
        }
    }
    private static void noOp(String e){

    }
    /**
     * Runs from the upload callback: backs out of the signature pad, requests the pages again with
     * the signature photo UUID, and saves the link between document, payout type and signature
     * photo.
     */
    private void onSignatureUploaded(String photoUUID){
        ((ScreenActivity) mContext).onBackPressed();
        getDocument(photoUUID);

        ReffDocumentLegalModel legalModel = new ReffDocumentLegalModel();
        legalModel.ReffDocumentLegalUUID = mReffDocumentLegalUUID;
        legalModel.ReffPayOutTypeUUID = mReffPayOutTypeUUID;
        legalModel.SignaturePhotoUUID = photoUUID;

        // The save result string is discarded.
        vm.saveReffDocumentLegal(legalModel, result -> noOp(result));
    }
    private void uploadBitmapToServer(Bitmap responce){
        // The photo UUID returned by the upload drives onSignatureUploaded.
        mUploadPhoto.uploadBitmap(null, responce, photoUUID -> onSignatureUploaded(photoUUID), 1000,mContext);

    }
    private void uploadBitmap(Bitmap newSign){
        // The upload starts on a new background thread rather than the caller's thread.
        Thread runnable = new Thread(() -> uploadBitmapToServer(newSign));
        runnable.start();
    }
    /**
     * Timeout and error path: re-enables back press, closes the wait screen if it is open, and
     * shows a generic error toast.
     */
    final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            ScreenActivity.backPress = true;
            if (PersonalSignAnim.isOpen) {
                ((ScreenActivity) mContext)
                        .onBackPressed();
            }

            Toast.makeText(mContext, "Something was wrong. Please try again later", Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Static; true while this fragment's view exists, set in onCreateView and cleared in
     * onDestroyView.
     */
    public static boolean isOpen = false;

    /**
     * Called with null on first load and with the signature photo UUID after signing.
     */
    public void getDocument(String photoUUID){
        try {
            // The wait screen is opened and the 30000 ms timeout armed only when PersonalSignAnim
            // does not report itself open.
            if (!PersonalSignAnim.isOpen) {
                ((ScreenActivity) mContext)
                        .setFragment(mPersonalSignAnim);

                handler2.postDelayed(mRunnable,30000);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        ReffDocumentLegalHTML mReffDocumentLegalHTML = new
                ReffDocumentLegalHTML();
        mReffDocumentLegalHTML.ReffDocumentLegalUUID = mReffDocumentLegalUUID;
        mReffDocumentLegalHTML.ReffPayOutTypeUUID = mReffPayOutTypeUUID;
        // docName is set only when a photo UUID is given.
        if (photoUUID != null){
            mReffDocumentLegalHTML.docName = photoUUID;
        }

        // Success goes through showDocuments; failure cancels the timeout and runs its error path
        // at once.
        vm.getReffDocumentLegalHTML(mReffDocumentLegalHTML,false, response -> showDocuments(response),
                new IStringCallbacks() {
                    @Override
                    public void response(String str) {
                        handler2.removeCallbacks(mRunnable);
                        mRunnable.run();
                    }
                });

        // Rebound on every call; opens an external viewer on a URL built from the document UUID
        // and the current user UUID.
        mDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Config.api_getPhoto + "/AppReff/downloadPDF?ReffDocumentLegalUUID=" + mReffDocumentLegalUUID + "&UserUUIDCur=" + Config.getUserUUID() + ".pdf"));
                mContext.startActivity(intent);

            }
        });
    }

    /**
     * Shows one image per page; imageList is replaced wholesale by showDocuments or onCreateView
     * rather than edited.
     */
    public class ImageDocAdapter extends RecyclerView.Adapter<ImageDocAdapter.ImageDocViewHolder> {
        public ArrayList<ReffDocumentLegalHTML_Response> imageList = new ArrayList<>();

        public class ImageDocViewHolder extends RecyclerView.ViewHolder {
            public final ImageView mDocImage;

            public ImageDocViewHolder(View view) {
                super(view);
                mDocImage = view.findViewById(R.id.doc_image);
            }
        }

        @NonNull
        @Override
        public ImageDocAdapter.ImageDocViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.document_image, parent, false);

            return new ImageDocAdapter.ImageDocViewHolder(view);
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onBindViewHolder(@NonNull ImageDocAdapter.ImageDocViewHolder holder, int position) {
            // The page's imageName is loaded into the row's image view by ImageSetter.
            String image = imageList.get(position).imageName;

            mImageSetter.setImage(holder.mDocImage,image);

        }

        @Override
        public int getItemCount() {
            return imageList.size();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.personal_pdf_fragment,
                container, false);

        // Taken from the container, so the fragment must be inflated into a non-null parent.
        mContext = container.getContext();

        RecyclerView mImagesRecycle = view.findViewById(R.id.docs_list);

        mImageDocAdapter = new ImageDocAdapter();

        mImagesRecycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mImagesRecycle.setAdapter(mImageDocAdapter);

        mImageSetter = new ImageSetter(mContext);

        mSign = view.findViewById(R.id.order_button);
        mDownload = view.findViewById(R.id.pdf_download);
        mCheckView = view.findViewById(R.id.check);

        mPersonalSignAnim = new PersonalSignAnim();

        isOpen = true;

        SignatureFragment mSignatureFragment = new SignatureFragment();

        // The pad's save action and the sign button both route into this fragment, sharing one
        // SignatureFragment for the view's lifetime.
        mSignatureFragment.saveSign = v -> checkSignature(mSignatureFragment, v);

        mSign.setOnClickListener(v -> toggleSign(mSignatureFragment, v));

        Localisation.setString(mSign, "Signature");

        // Supplied pages are shown at once; otherwise they are fetched, which also opens the wait
        // screen.
        if (docs.size() > 0) {
            mImageDocAdapter.imageList = docs;
            mImageDocAdapter.notifyDataSetChanged();
        }else {
            getDocument(null);
        }

        isSigned = false;

        return view;
    }

    @Override
    public void onDestroyView() {
        // Clears the open flag before the view is torn down.
        isOpen = false;
        super.onDestroyView();

    }
}
