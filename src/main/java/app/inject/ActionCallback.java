/*
 * Adapts one stored target and payload to several callback interfaces, so a single class can stand
 * in for many small listeners. Each callback method casts target and payload to the types it needs
 * and forwards them, with its own argument, to a static helper. Only run looks at kind. Whoever
 * creates the object must pair kind, target and payload with the interface it will be called
 * through. Otherwise the casts throw ClassCastException.
 */
package app.inject;

import android.content.Context;

import app.inject.t0_2;
import com.paypal.pyplcheckout.data.api.interfaces.SelectedListener;
import com.paypal.pyplcheckout.ui.feature.home.customviews.CardUiModel;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalSnappingRecyclerView;
import com.ixravo.ixravo.activity.PostDetailActivity;
import com.ixravo.ixravo.activity.SignInActivity;
import com.ixravo.ixravo.fragments.Fun.TestQA;
import com.ixravo.ixravo.intefaces.ICallbacks;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.Personal.IPersonalCallbacks;
import com.ixravo.ixravo.model.FireBaseCloudBody;
import com.ixravo.ixravo.model.Fun.FunModel;
import com.ixravo.ixravo.model.Personal.PersonModel;
import com.ixravo.ixravo.services.NotificationService;

public final class ActionCallback implements mh.c_2, SelectedListener, ICallbacks, IPersonalCallbacks {
    public final int kind;
    public final Object target, payload;

    public ActionCallback(int i, Object target, Object payload) {
        this.kind = i;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object it) {
        SessionSource this_ = (SessionSource) this.target;
        ge.m_2 source = (ge.m_2) this.payload;
        t0_2 state = (t0_2) it;
        // A new session is built on every call, so each result carries the clock reading taken at
        // the moment apply runs, not one shared value.
        return state.A(source.b(), this_.buildSession());
    }

    @Override
    public final void onTaskCompleted(CardUiModel cardUiModel) {
        PayPalSnappingRecyclerView.c((PayPalSnappingRecyclerView) this.target, (Context) this.payload, cardUiModel);
    }

    @Override
    public final void response(PersonModel personModel) {
        SignInActivity.callSaveAvatarPhoto((SignInActivity) this.target, personModel, (IStringCallbacks) this.payload);
    }

    @Override
    public final void run(FunModel funModel) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        // Kind 2 sends the answer to the post detail screen. Every other kind, not just one
        // particular value, falls through to the notification service.
        switch (kind) {
            case 2:
                PostDetailActivity.onTestAnswered((PostDetailActivity) target, (TestQA) payload, funModel);
                return;
            default:
                NotificationService.onFunModelReceived((NotificationService) target, (FireBaseCloudBody) payload, funModel);
                return;
        }
    }
}
