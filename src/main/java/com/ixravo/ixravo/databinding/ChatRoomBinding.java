/*
 * Abstract data binding for the chat_room layout: it holds eleven non-null view references
 * supplied through the constructor. The static inflate and bind overloads use either the default
 * binding component or a given one. They go through ViewDataBinding.inflateInternal or bind with
 * R.layout.chat_room and cast the result to this type. No binding variables are declared here.
 */
package com.ixravo.ixravo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixravo.ixravo.R;

public abstract class ChatRoomBinding extends ViewDataBinding {
    @NonNull
    public final com.ixravo.ixravo.circle_image.AvatarImageView avatar;
    @NonNull
    public final android.widget.RelativeLayout avatarGroup;
    @NonNull
    public final com.ixravo.ixravo.circle_image.CircleImageView avatarPhoto;
    @NonNull
    public final android.widget.ImageView delivered;
    @NonNull
    public final android.widget.TextView msgAvatar;
    @NonNull
    public final android.widget.TextView msgCount;
    @NonNull
    public final android.widget.TextView msgText;
    @NonNull
    public final android.widget.TextView msgTime;
    @NonNull
    public final android.widget.ImageView mute;
    @NonNull
    public final android.widget.ImageView seen;
    @NonNull
    public final android.view.View separator;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable fields to track.
     * The view references are the ones the subclass mapped from the layout.
     */
    public ChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixravo.ixravo.circle_image.AvatarImageView avatar
        , android.widget.RelativeLayout avatarGroup
        , com.ixravo.ixravo.circle_image.CircleImageView avatarPhoto
        , android.widget.ImageView delivered
        , android.widget.TextView msgAvatar
        , android.widget.TextView msgCount
        , android.widget.TextView msgText
        , android.widget.TextView msgTime
        , android.widget.ImageView mute
        , android.widget.ImageView seen
        , android.view.View separator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.avatarGroup = avatarGroup;
        this.avatarPhoto = avatarPhoto;
        this.delivered = delivered;
        this.msgAvatar = msgAvatar;
        this.msgCount = msgCount;
        this.msgText = msgText;
        this.msgTime = msgTime;
        this.mute = mute;
        this.seen = seen;
        this.separator = separator;
    }
    @NonNull
    public static ChatRoomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatRoomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast works because the binding returned for R.layout.chat_room is created as a
        // subclass of this type.
        return ((ChatRoomBinding) ViewDataBinding.<ChatRoomBinding>inflateInternal(inflater, R.layout.chat_room, root, attachToRoot, component));
    }
    @NonNull
    @Deprecated
    public static ChatRoomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy itself.
        return ((ChatRoomBinding) ViewDataBinding.<ChatRoomBinding>inflateInternal(inflater, R.layout.chat_room, null, false, component));
    }
    @NonNull
    public static ChatRoomBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatRoomBinding bind(@NonNull android.view.View view) {
        // view is expected to be the root of an inflated chat_room layout, because the binding is
        // looked up for that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChatRoomBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ChatRoomBinding)bind(component, view, R.layout.chat_room);
    }
}
