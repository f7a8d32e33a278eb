/*
 * One reminder task entry; TaskUsed is a boxed Boolean and may be null, unlike the primitive
 * preload flag.
 */
package com.ixravo.ixravo.model.Fun;

import com.ixravo.ixravo.data.BaseInterface;

public class FunReminderTaskResponse implements BaseInterface {
    public String TaskName;
    public String TaskReminderUUID;
    public String PhotoUUID;
    public Boolean TaskUsed;
    public int Priority;
    public boolean preload;
}
