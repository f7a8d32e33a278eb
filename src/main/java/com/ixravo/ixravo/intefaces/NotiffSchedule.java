/*
 * Plain data holder implementing BaseInterface, with only public mutable fields: text, title and
 * UUID strings, and boxed Integer IDs and duration that stay null unless set. Silent defaults to
 * false and ms to 0.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.data.BaseInterface;

public class NotiffSchedule implements BaseInterface {
    public String ChatUUID;
    public String NotiffUserUUID;
    public String NotiffText;
    public String PhotoUUID;
    public String PhotoUUIDFull;
    public String MP3UUID;
    public Integer NotiffDurationms;
    public String GiftUUID;
    public String NotiffTitle;
    public boolean Silent;
    public Integer ProductCategoryID;
    public Integer ProductID;
    public Integer FunCategoryID;
    public String FunUUID;
    public String TaskReminderUUID;

    public long ms;
}
