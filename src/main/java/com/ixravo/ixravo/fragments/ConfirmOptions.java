/*
 * Fills a bottom-sheet view that confirms a deletion and wires its Cancel and Delete buttons. With
 * a null response it is a generic prompt: the description is a localisation key, an optional photo
 * is shown, and Delete runs the listener the caller passed in. With a response it describes either
 * a chat or a user, loads an avatar, and Delete sends saveChatRoomDel with the checkbox state,
 * then passes the response back through IChatList. Cancel always dismisses the dialog.
 */
package com.ixravo.ixravo.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.circle_image.CircleImageView;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.intefaces.Live.IChatList;
import com.ixravo.ixravo.model.ChatResponse;
import com.ixravo.ixravo.services.ImageSetter;
import com.ixravo.ixravo.viewmodel.ChatViewModel;

import java.util.ArrayList;

public class ConfirmOptions {


    /**
     * Each ConfirmOptions gets its own view model, which only the chat/user Delete button uses.
     */
    private final ChatViewModel vm = new ChatViewModel();

    /**
     * The constructor does all the work, and the view must contain every id looked up below.
     */
    public ConfirmOptions(View view, ChatResponse response, String description, String photoURI, Context context, BottomSheetDialog dialog, IChatList iChatList, View.OnClickListener deleteInterface) {
        CircleImageView imageView = view.findViewById(R.id.avatar);
        TextView descriptionTextView = view.findViewById(R.id.descr);
        TextView checkbox_text = view.findViewById(R.id.checkbox_text);
        CheckBox checkBox = view.findViewById(R.id.checkbox);
        TextView cancelBtn = view.findViewById(R.id.cancel);
        TextView deleteBtn = view.findViewById(R.id.delete);
        TextView title = view.findViewById(R.id.Delete_chat);
        ImageView photo_to_delete = view.findViewById(R.id.phoyo_to_delete);

        Localisation.setString(cancelBtn, "Cancel");
        Localisation.setString(deleteBtn, "Delete");

        // Generic mode hides the avatar, title, checkbox and photo first, then shows the photo
        // again only when photoURI is given.
        if(response == null) {
            checkbox_text.setVisibility(View.INVISIBLE);
            checkBox.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            photo_to_delete.setVisibility(View.GONE);
            // description is used as a key into Localisation.strings, not as display text.
            descriptionTextView.setText(Localisation.strings.get(description));
            if(photoURI !=null ) {
                new ImageSetter(context).setImage(photo_to_delete, photoURI);
                photo_to_delete.setVisibility(View.VISIBLE);
            }
        } else {

            // Deleting a user hides the whole checkbox row, because "Delete for All" is only
            // offered for chats.
            if(response.isNotChat) {

                Localisation.setString(title, "Delete user");
                View strItemCheckbox = view.findViewById(R.id.checkbox_item);
                strItemCheckbox.setVisibility(View.GONE);
                descriptionTextView.setText(Localisation.strings.get("Are you sure you want to delete user") + " " + response.AvatarName +" " +Localisation.strings.get("and all data") + "?");
            } else {

                Localisation.setString(title, "Delete chat");
                Localisation.setString(checkbox_text, "Delete for All");
                // A chat room name is preferred; AvatarName is the fallback for chats that have
                // none.
                descriptionTextView.setText(Localisation.strings.get("Are you sure you want to delete chat with") + " " + (response.ChatRoomName != null ? response.ChatRoomName : response.AvatarName) + "?");
                View strItemCheckbox = view.findViewById(R.id.checkbox_item);
                strItemCheckbox.setVisibility(View.VISIBLE);
            }

            // A local contact photo is used only while READ_CONTACTS is granted, and it marks the
            // response with isPhoto. Otherwise the server photo UUID is loaded, and with neither
            // the avatar keeps its layout default.
            if (response.PhotoURI != null && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                imageView.setImageURI(Uri.parse(response.PhotoURI));
                response.isPhoto = true;
            } else if (response.PhotoUUID != null) {
                ImageSetter imageSetter = new ImageSetter(context);
                imageSetter.setImage(imageView, response.PhotoUUID);
            }
        }

        cancelBtn.setOnClickListener(l -> {
            ConfirmOptions.dismissDialog(dialog, l);
        });

        if (response == null) {
            deleteBtn.setOnClickListener(deleteInterface);
        } else {
            // The dialog is dismissed right after the request is started, without waiting for it,
            // so notifyResponse runs later from the view model callback.
            deleteBtn.setOnClickListener(v -> {
                vm.saveChatRoomDel(checkBox.isChecked(), response.ChatRoomUUID, (result) -> {
                    ConfirmOptions.notifyResponse(response, iChatList, result);
                });
                ConfirmOptions.dismissDialog(dialog, v);
            });
        }
    }

    public static void dismissDialog(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }


    /**
     * Whatever the result, the list handed to iChatList holds exactly one element, the response
     * this dialog was built for.
     */
    public static void notifyResponse(ChatResponse response, IChatList iChatList, ArrayList notUpdatedArray) {
        ArrayList<ChatResponse> notUpdated = new ArrayList<ChatResponse>();
        notUpdated.add(response);

        iChatList.response(notUpdated);
    }
}
