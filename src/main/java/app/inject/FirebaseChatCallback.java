/*
 * Callback whose three untyped fields mean different things for each interface. As a message
 * listener, it builds an event record from an in-app message and a state string. It attaches the
 * impression value looked up by key, serialises the record and forwards the bytes to the owner's
 * event sink. As a chat callback, the same fields hold a service, a body and a topic, and the chat
 * response goes on to that service.
 */
package app.inject;

import com.ixravo.ixravo.intefaces.Live.IChat;
import com.ixravo.ixravo.model.Chat.FBBody;
import com.ixravo.ixravo.model.ChatResponse;
import com.ixravo.ixravo.services.FireDataBaseService;

import app.model.InAppMessage;
import app.proto.EventKind;
import app.proto.EventRecord;
import app.proto.ImpressionValue;
import app.tasks.MessageListener;

public final class FirebaseChatCallback implements MessageListener, IChat {
  public final Object owner;
  public final Object request;
  public final Object key;


  public FirebaseChatCallback(Object owner, Object request, Object key) {
    this.owner = owner;
    this.request = request;
    this.key = key;
  }

  @Override
  public final void onSuccess(Object o) {
    ChatOwner chatOwner = (ChatOwner) owner;
    InAppMessage message = (InAppMessage) request;
    EventKind.ImpressionKey key = (EventKind.ImpressionKey) this.key;
    String state = (String) o;
        chatOwner.getClass();
        ImpressionValue impressions = (ImpressionValue) ChatOwner.impressionTypes.get(key);
        com.google.protobuf.v_2.a_2 messageEvent = chatOwner.newEventBuilder(message, state);
        messageEvent.k();
        EventRecord.attachImpression((EventRecord) messageEvent.b, impressions);
        byte[] inAppMessages = ((EventRecord) messageEvent.i()).h();
    ((CallbackRouter) chatOwner.eventSink).forwardBytes(inAppMessages);
  }
    @Override
    public final void response(ChatResponse chatResponse) {
        FBBody body = (FBBody) request ;
        String topic = (String) key ;
        FireDataBaseService.sendEventViaService((FireDataBaseService)owner,
                body , topic , chatResponse);
    }
}
