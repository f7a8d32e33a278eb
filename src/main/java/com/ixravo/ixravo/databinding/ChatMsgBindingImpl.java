/*
 * Binds one ChatResponse message to a chat message row: it reads the message's flags, text and
 * counts, derives a visibility, text or drawable for each bound view, and pushes them onto the
 * views. setMsg sets dirty bit 0x1 and invalidateAll sets bit 0x2, and each of them requests a
 * rebind. executeBindings takes and clears the dirty flags under the lock, then recomputes and
 * applies every bound value when either bit is set. The constructor maps 37 views from the root.
 * Slots 0–19 get bound values and slots 20–36 are only located by ID. A null message binds like an
 * incoming, non-system message with no text: the left avatar group is visible and the right group
 * is gone.
 */
package com.ixravo.ixravo.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.adapter.Chat.ChatRoomAdapter;
import com.ixravo.ixravo.circle_image.AvatarImageView;
import com.ixravo.ixravo.circle_image.CircleImageView;
import com.ixravo.ixravo.model.ChatResponse;

public class ChatMsgBindingImpl extends ChatMsgBinding {

    /**
     * No included layouts exist here, so mapBindings has no include sections to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots 20–36 of the bindings array. These views are looked up by ID only.
     * The views in slots 0–19 come from the layout's binding markers and receive values in
     * executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar_left, 20);
        sViewsWithIds.put(R.id.avatar_photo, 21);
        sViewsWithIds.put(R.id.left_msg_group, 22);
        sViewsWithIds.put(R.id.chat_image_left, 23);
        sViewsWithIds.put(R.id.chat_file_left, 24);
        sViewsWithIds.put(R.id.file_icon_left, 25);
        sViewsWithIds.put(R.id.file_name_left, 26);
        sViewsWithIds.put(R.id.file_size_left, 27);
        sViewsWithIds.put(R.id.like_btn_hover, 28);
        sViewsWithIds.put(R.id.isChecked, 29);
        sViewsWithIds.put(R.id.chat_image_right, 30);
        sViewsWithIds.put(R.id.chat_file_right, 31);
        sViewsWithIds.put(R.id.file_icon_right, 32);
        sViewsWithIds.put(R.id.file_name_right, 33);
        sViewsWithIds.put(R.id.upload_progress, 34);
        sViewsWithIds.put(R.id.avatar_right, 35);
        sViewsWithIds.put(R.id.avatar_photo_right, 36);
    }

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before the
     * constructor calls invalidateAll. Of the stored bits, 0x1 means the message changed and 0x2
     * means a full invalidate.
     */
    private long mDirtyFlags = -1;

    /**
     * This view has no public field. Its visibility is set from the same value as avatarGroup, so
     * it shows and hides with the left side.
     */
    @NonNull
    private final RelativeLayout mboundView4;
    /**
     * Shown only for the user's own, seen, non-system messages. Otherwise it is INVISIBLE rather
     * than GONE, so it keeps its space in the row.
     */
    @NonNull
    private final ImageView mboundView18;

    public ChatMsgBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 37-slot array, one slot per bound or ID-mapped
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private ChatMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the exact parameter order of ChatMsgBinding's constructor. A slot
        // cast to the wrong widget type throws ClassCastException. The 0 means no observable
        // fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[19]
                , (AvatarImageView) bindings[20]
                , (CircleImageView) bindings[21]
                , (CircleImageView) bindings[36]
                , (AvatarImageView) bindings[35]
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[31]
                , (ImageView) bindings[23]
                , (ImageView) bindings[30]
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[17]
                , (ImageView) bindings[6]
                , (ImageView) bindings[11]
                , (ImageView) bindings[25]
                , (ImageView) bindings[32]
                , (TextView) bindings[26]
                , (TextView) bindings[33]
                , (TextView) bindings[27]
                , (TextView) bindings[15]
                , (RadioButton) bindings[29]
                , (RelativeLayout) bindings[22]
                , (ImageView) bindings[8]
                , (TextView) bindings[9]
                , (RelativeLayout) bindings[28]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[14]
                , (TextView) bindings[7]
                , (TextView) bindings[16]
                , (RelativeLayout) bindings[13]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (ProgressBar) bindings[34]
        );
        // Clears the tags the layout used to mark bound views once mapping has read them, leaving
        // each view's tag free.
        this.avatarGroup.setTag(null);
        this.avatarGroupRight.setTag(null);
        this.btnRepeat.setTag(null);
        this.chatItem.setTag(null);
        this.delivered.setTag(null);
        this.favoriteLeft.setTag(null);
        this.favoriteRight.setTag(null);
        this.fileSizeRight.setTag(null);
        this.likeBtn.setTag(null);
        this.likeBtnCount.setTag(null);
        this.likeCountRight.setTag(null);
        this.mboundView18 = (ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.msgTextLeft.setTag(null);
        this.msgTextRight.setTag(null);
        this.msgTextTitleLeft.setTag(null);
        this.msgTextTitleRight.setTag(null);
        this.rightMsgGroup.setTag(null);
        this.systemMsq.setTag(null);
        this.systemMsqTime.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also drops any pending 0x1. That is harmless,
                // because executeBindings treats 0x1 and 0x2 the same through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id for msg, the same id setMsg notifies. Any other id returns false,
        // telling the caller the variable does not belong to this layout.
        if (3 == variableId) {
            setMsg((com.ixravo.ixravo.model.ChatResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMsg(@Nullable com.ixravo.ixravo.model.ChatResponse Msg) {
        // The field is written outside the lock; only the dirty-bit update is synchronized.
        this.mMsg = Msg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners registered on this binding that msg (id 3) changed, before
        // the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A setMsg that arrives during this pass
        // sets 0x1 again and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mMsg is read once so the whole pass works from a single message even if setMsg runs
        // meanwhile.
        ChatResponse msg = mMsg;
        boolean msgIsLoad;
        String msgFileInfo;
        String msgChatText;
        String msgEntryTimeChar;
        String msgChatLikeQString;
        Drawable msgChatLikeDrawable;
        int msgTextRightVisibility;
        int favoriteLeftVisibility;
        int favoriteRightVisibility;
        int avatarGroupVisibility;
        int rightGroupVisibility;
        int msgTextTitleRightVisibility;
        int mboundView18Visibility;
        int deliveredVisibility;
        int likeBtnCountVisibility;
        int likeCountRightVisibility;
        int btnRepeatVisibility;
        int systemMsgVisibility;

        // 0x3 covers both the message-changed bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean msgChatFile;
            boolean msgMyMsg;
            boolean msgChatSystem;
            boolean msgChatFavorite;
            boolean msgChatDelivered;
            boolean msgChatSeen;
            boolean msgError;
            boolean msgChatLike;
            int msgChatLikeQ;
            // With no message, text values are null, the like count is 0 and every flag is false.
            if (msg != null) {
                msgChatFile = msg.chatFile;
                msgMyMsg = msg.myMsg;
                msgChatSystem = msg.ChatSystem;
                msgChatText = msg.ChatText;
                msgChatFavorite = msg.ChatFavorite;
                msgChatDelivered = msg.ChatDelivered;
                msgChatSeen = msg.ChatSeen;
                msgError = msg.error;
                msgIsLoad = msg.isLoad;
                msgEntryTimeChar = msg.EntryTimeChar;
                msgFileInfo = msg.fileInfo;
                msgChatLike = msg.ChatLike;
                msgChatLikeQ = msg.ChatLikeQ;
            } else {
                msgChatText = null;
                msgEntryTimeChar = null;
                msgFileInfo = null;
                msgChatLikeQ = 0;
                msgChatFile = false;
                msgMyMsg = false;
                msgChatSystem = false;
                msgChatFavorite = false;
                msgChatDelivered = false;
                msgChatSeen = false;
                msgError = false;
                msgIsLoad = false;
                msgChatLike = false;
            }

            // Each of these ORs records in the high bits of the local dirtyFlags which way a
            // condition went. Those bits are never written back to mDirtyFlags.
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= msgChatSystem ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= msgError ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= msgChatLike ? 0x8L : 0x4L;
            }

            boolean msgNoFile = !msgChatFile;
            boolean msgNotMine = !msgMyMsg;
            boolean msgNotSystem = !msgChatSystem;
            systemMsgVisibility = msgChatSystem ? View.VISIBLE : View.GONE;
            boolean msgMyFavorite = msgMyMsg & msgChatFavorite;
            boolean msgNotSeen = !msgChatSeen;
            boolean msgMySeen = msgChatSeen & msgMyMsg;
            btnRepeatVisibility = msgError ? View.VISIBLE : View.GONE;
            // The like drawable is fetched through likeBtn's context on every pass: green when
            // ChatLike is set, grey otherwise.
            msgChatLikeDrawable = AppCompatResources.getDrawable(likeBtn.getContext(), msgChatLike ? R.drawable.like_green : R.drawable.like_grey);
            // For example, a ChatLikeQ of 0 gives the text "0", but likeBtnCount is GONE because
            // msgHasLikes is false.
            msgChatLikeQString = String.valueOf(msgChatLikeQ);
            boolean msgHasLikes = msgChatLikeQ > 0;

            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= msgNoFile ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= msgMyFavorite ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= msgHasLikes ? 0x800000L : 0x400000L;
            }

            // The right-hand text shows only when the message carries no file. For example,
            // chatFile true makes msgTextRight GONE.
            msgTextRightVisibility = msgNoFile ? View.VISIBLE : View.GONE;
            boolean msgOtherFavorite = msgNotMine & msgChatFavorite;
            // For example, myMsg false with ChatSystem false shows the left avatar group. A system
            // message hides both the left and the right groups whatever myMsg is.
            boolean msgOtherUser = msgNotMine & msgNotSystem;
            boolean msgMyUser = msgMyMsg & msgNotSystem;
            favoriteRightVisibility = msgMyFavorite ? View.VISIBLE : View.GONE;
            boolean msgDeliveredNotSeen = msgChatDelivered & msgNotSeen;
            boolean msgMySeenUser = msgMySeen & msgNotSystem;
            boolean msgMyLikes = msgMyMsg & msgHasLikes;
            likeBtnCountVisibility = msgHasLikes ? View.VISIBLE : View.GONE;

            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= msgOtherFavorite ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= msgOtherUser ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= msgMyUser ? (0x800L | 0x8000000L) : (0x400L | 0x4000000L);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= msgMySeenUser ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= msgMyLikes ? 0x8000L : 0x4000L;
            }

            favoriteLeftVisibility = msgOtherFavorite ? View.VISIBLE : View.GONE;
            avatarGroupVisibility = msgOtherUser ? View.VISIBLE : View.GONE;
            // The right title uses INVISIBLE instead of GONE, so the row layout keeps its height
            // and position when the title is hidden.
            msgTextTitleRightVisibility = msgMyUser ? View.VISIBLE : View.INVISIBLE;
            rightGroupVisibility = msgMyUser ? View.VISIBLE : View.GONE;
            boolean msgMyDeliveredNotSeen = msgMyMsg & msgDeliveredNotSeen;
            mboundView18Visibility = msgMySeenUser ? View.VISIBLE : View.INVISIBLE;
            likeCountRightVisibility = msgMyLikes ? View.VISIBLE : View.GONE;
            // For example, myMsg true, ChatDelivered true, ChatSeen false and ChatSystem false
            // make delivered VISIBLE. Once ChatSeen becomes true, delivered turns INVISIBLE and
            // mboundView18 becomes VISIBLE instead.
            boolean msgShowDelivered = msgMyDeliveredNotSeen & msgNotSystem;

            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= msgShowDelivered ? 0x2000000L : 0x1000000L;
            }

            deliveredVisibility = msgShowDelivered ? View.VISIBLE : View.INVISIBLE;
        } else {
            msgChatLikeDrawable = null;
            msgFileInfo = null;
            msgChatLikeQString = null;
            msgChatText = null;
            msgEntryTimeChar = null;
            rightGroupVisibility = 0;
            btnRepeatVisibility = 0;
            avatarGroupVisibility = 0;
            deliveredVisibility = 0;
            favoriteLeftVisibility = 0;
            favoriteRightVisibility = 0;
            likeBtnCountVisibility = 0;
            mboundView18Visibility = 0;
            likeCountRightVisibility = 0;
            msgIsLoad = false;
            msgTextRightVisibility = 0;
            msgTextTitleRightVisibility = 0;
            systemMsgVisibility = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.avatarGroup.setVisibility(avatarGroupVisibility);
            this.avatarGroupRight.setVisibility(rightGroupVisibility);
            this.btnRepeat.setVisibility(btnRepeatVisibility);
            // The row's visibility comes from isLoad through the adapter's static helper, not from
            // a View constant.
            ChatRoomAdapter.setVisibility(this.chatItem, msgIsLoad);
            this.delivered.setVisibility(deliveredVisibility);
            this.favoriteLeft.setVisibility(favoriteLeftVisibility);
            this.favoriteRight.setVisibility(favoriteRightVisibility);
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text, so an unchanged value does not reset the view.
            TextViewBindingAdapter.setText(this.fileSizeRight, msgFileInfo);
            this.likeBtn.setBackground(msgChatLikeDrawable);
            this.likeBtnCount.setVisibility(likeBtnCountVisibility);
            TextViewBindingAdapter.setText(this.likeBtnCount, msgChatLikeQString);
            this.likeCountRight.setVisibility(likeCountRightVisibility);
            this.mboundView18.setVisibility(mboundView18Visibility);
            // The left group shares the avatar group's visibility, so incoming messages show both
            // and own or system messages hide both.
            this.mboundView4.setVisibility(avatarGroupVisibility);
            // The same ChatText goes to the left, right and system text views. Which one is seen
            // depends on the group visibilities computed above.
            TextViewBindingAdapter.setText(this.msgTextLeft, msgChatText);
            TextViewBindingAdapter.setText(this.msgTextRight, msgChatText);
            this.msgTextRight.setVisibility(msgTextRightVisibility);
            TextViewBindingAdapter.setText(this.msgTextTitleLeft, msgEntryTimeChar);
            TextViewBindingAdapter.setText(this.msgTextTitleRight, msgEntryTimeChar);
            this.msgTextTitleRight.setVisibility(msgTextTitleRightVisibility);
            this.rightMsgGroup.setVisibility(rightGroupVisibility);
            TextViewBindingAdapter.setText(this.systemMsq, msgChatText);
            this.systemMsq.setVisibility(systemMsgVisibility);
            TextViewBindingAdapter.setText(this.systemMsqTime, msgEntryTimeChar);
            this.systemMsqTime.setVisibility(systemMsgVisibility);
        }
    }
}
