/*
 * Callback whose owner, dialog and target fields are reinterpreted for each interface. As a
 * message listener, it follows the same path as the impression callback but attaches a property
 * value looked up by a property key. It then forwards the serialised record bytes to the owner's
 * event sink. For a VIP schedule, it passes a bottom-sheet dialog, an image view and the schedule
 * to the screen activity. For a string, it asks the fun view model to query its list from the
 * database with an Integer id and a post-list callback.
 */
package app.inject;

import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.circle_image.CircleImageView;
import com.ixravo.ixravo.intefaces.IPostListCallbacks;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.Personal.IVIPNextScheduleCallbacks;
import com.ixravo.ixravo.model.Fun.VIPNextSchedule;
import com.ixravo.ixravo.viewmodel.FunViewModel;

import app.model.InAppMessage;
import app.proto.EventKind;
import app.proto.EventRecord;
import app.proto.PropertyValue;
import app.tasks.MessageListener;

public final class ScheduleCallback implements MessageListener, IVIPNextScheduleCallbacks, IStringCallbacks {
  public final Object owner;
  public final Object dialog;
  public final Object target;


  public ScheduleCallback(Object owner, Object dialog, Object target) {
    this.owner = owner;
    this.dialog = dialog;
    this.target = target;
  }

  @Override
  public final void onSuccess(Object o) {
    ChatOwner chatOwner = (ChatOwner) owner;
    InAppMessage message = (InAppMessage) dialog;
    // This local name shadows the field, which is why the field itself must be read as
    // this.target.
    EventKind.PropertyKey target = (EventKind.PropertyKey) this.target;
    String state = (String) o;
        chatOwner.getClass();
        PropertyValue properties = (PropertyValue) ChatOwner.propertyTypes.get(target);
        com.google.protobuf.v_2.a_2 messageEvent = chatOwner.newEventBuilder(message, state);
        messageEvent.k();
        EventRecord.attachProperty((EventRecord) messageEvent.b, properties);
        byte[] inAppMessages = ((EventRecord) messageEvent.i()).h();
    ((CallbackRouter) chatOwner.eventSink).forwardBytes(inAppMessages);
  }

    @Override
    public final void response(VIPNextSchedule vipNextSchedule) {
      // In this role target holds the image view and dialog holds the sheet, the reverse of what
      // the field names suggest.
      CircleImageView circleImageView = (CircleImageView) target;
      com.google.android.material.bottomsheet.e_2 sheetDialog =
              (com.google.android.material.bottomsheet.e_2) dialog;
        ScreenActivity.onScheduleLoaded((ScreenActivity)owner,
                sheetDialog, circleImageView, vipNextSchedule);
    }

    @Override
    public final void response(String s) {
      // For string responses, dialog carries an Integer id and target carries the post-list
      // callbacks.
      Integer id = (Integer) dialog;
      IPostListCallbacks callbacks = (IPostListCallbacks) target;
        FunViewModel.queryFunListFromDb((FunViewModel) owner, id, callbacks, s);
    }
}
