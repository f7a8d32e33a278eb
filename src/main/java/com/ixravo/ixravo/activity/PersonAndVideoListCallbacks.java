/*
 * Stateless callbacks that pass a PersonModel to DeliveryActivity.onPersonLoaded and an ArrayList
 * to PostDetailActivity.ignoreResumeList. They hold no activity, so both calls are static methods
 * that take only the result.
 */
package com.ixravo.ixravo.activity;

import com.ixravo.ixravo.intefaces.Personal.IPersonalCallbacks;
import com.ixravo.ixravo.intefaces.Products.IVideoListCallbacks;
import com.ixravo.ixravo.model.Personal.PersonModel;

/** Callbacks for a DeliveryActivity person model and a PostDetailActivity video list. */
public final class PersonAndVideoListCallbacks implements IPersonalCallbacks, IVideoListCallbacks {
    public PersonAndVideoListCallbacks() { }
    @Override public final void response(PersonModel result) { DeliveryActivity.onPersonLoaded(result); }
    @Override public final void response(java.util.ArrayList result) { PostDetailActivity.ignoreResumeList(result); }
}
