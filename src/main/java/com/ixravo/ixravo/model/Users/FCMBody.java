/*
 * Builds a nested message body with a top-level priority and to, a Data block and an
 * AndroidPriority block. The constructor fills the top level and five Data fields, while
 * fullimage, sound and icon stay null unless set afterwards. Both priority fields are fixed to
 * "high".
 */
package com.ixravo.ixravo.model.Users;

public class FCMBody {
    public final String priority;
    public final String to;
    /**
     * Created along with the object so the constructor can write into it directly; final fixes
     * only the reference, not the fields inside.
     */
    public final Data data = new Data();
    public final AndroidPriority android = new AndroidPriority();

    public FCMBody(String channel, String fragments, String title, String text, String image, String to) {
        this.data.channel = channel;
        this.data.fragments = fragments;
        this.data.title = title;
        this.data.text = text;
        this.data.image = image;
        this.priority = "high";
        this.to = to;
    }

    public static class Data {
        public String channel;
        public String fragments;
        public String title;
        public String text;
        public String image;
        public String fullimage;
        public String sound;
        public String icon;
    }

    public static class AndroidPriority {
        public final String priority;

        public AndroidPriority() {
            this.priority = "high";
        }
    }
}
