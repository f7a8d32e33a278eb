/*
 * Routes many unrelated callback interfaces through one object that holds an int kind and two
 * untyped arguments, first and second, which each callback casts to the types it needs. Most
 * callbacks pass first, second and the delivered value straight to a static handler on the
 * receiving class. Only onResponse and attachCompleter choose their behaviour by kind. The largest
 * path turns a fetched in-app messaging campaign into a triggered message, validating each message
 * layout and dropping unsupported ones. The caller must pair the kind and arguments with the
 * interface the object is registered for, because a mismatch shows up only as a ClassCastException
 * when the callback fires.
 */
package app.dispatch;

import android.text.TextUtils;
import android.util.Size;

import com.google.android.gms.internal.ads.z40;
import com.google.firebase.inappmessaging.model.MessageType;
import com.ixravo.ixravo.Volley.ResponseListener;
import com.ixravo.ixravo.activity.SplashActivity;
import com.ixravo.ixravo.adapter.Bottom_intemt.CartIntentAdapter;
import com.ixravo.ixravo.adapter.MainAdapter;
import com.ixravo.ixravo.adapter.Personal.PersonalDocumentItemAdapter;
import com.ixravo.ixravo.adapter.Personal.PersonalProductCommentAdapter;
import com.ixravo.ixravo.fragments.SignInFragments.PhoneFragment;
import com.ixravo.ixravo.intefaces.IDocumentPhotoCallbacks;
import com.ixravo.ixravo.intefaces.IGetOpenCallbacks;
import com.ixravo.ixravo.intefaces.IReffDocumentLegalHtmlCallbacks;
import com.ixravo.ixravo.intefaces.IShareCallbacks;
import com.ixravo.ixravo.intefaces.IUserCountryCallbacks;
import com.ixravo.ixravo.intefaces.Live.IChat;
import com.ixravo.ixravo.intefaces.Order.ICartCallbacks;
import com.ixravo.ixravo.model.ChatResponse;
import com.ixravo.ixravo.model.Delivery.GetCart;
import com.ixravo.ixravo.model.Fun.SaveShareResp;
import com.ixravo.ixravo.model.Users.ReffDocumentLegalModel;
import com.ixravo.ixravo.model.Users.UserCountry;
import com.ixravo.ixravo.model.Users.UserGeoRequest;
import com.ixravo.ixravo.services.NotificationEvent;
import com.ixravo.ixravo.viewmodel.ChatViewModel;
import com.ixravo.ixravo.viewmodel.ProductViewModel;
import com.ixravo.ixravo.viewmodel.SignInViewModel;

import app.resources.Logger2;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class CallbackDispatcher
    implements futures.FutureAdapter.FutureCallback, transport.Guard.ImageCaptureListener, rx.ResultListener,
        rx.ErrorListener, tasks.MessageListener, ICartCallbacks, IShareCallbacks,
        IReffDocumentLegalHtmlCallbacks, IDocumentPhotoCallbacks, IUserCountryCallbacks, IChat,
        ResponseListener {
  /**
   * Read only by onResponse and attachCompleter; every other callback behaves the same for any
   * kind.
   */
  public final int kind;
  /**
   * Untyped arguments whose meaning depends on the callback that fires; for example, apply reads
   * first as the campaign decoder and second as the name of the triggering event.
   */
  public final Object first;
  public final Object second;

  public CallbackDispatcher(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = (Object) first;
    this.second = (Object) second;
  }

  // Decodes a fetched campaign into a displayable message, or nothing when it can't be shown.
  @Override
  public final Object apply(Object value) {
    // The delivered value is the campaign being decoded, and first and second must already hold
    // the decoder and the event name.
    campaigns.CampaignDecoder decoder = (campaigns.CampaignDecoder) first;
    String triggeringEvent = (String) second;
    proto.CampaignContent campaign = (proto.CampaignContent) value;
    String campaignId;
    String campaignName;
    // Vanilla and experimental campaigns keep their id and name in different payloads, and any
    // other payload case returns the empty value instead of throwing.
    if (campaign.getPayloadCase().equals(proto.CampaignContent.PayloadCase.VANILLA_PAYLOAD)) {
      campaignId = campaign.getVanillaPayload().getCampaignId();
      campaignName = campaign.getVanillaPayload().getCampaignName();
    } else {
      if (!campaign.getPayloadCase().equals(proto.CampaignContent.PayloadCase.EXPERIMENTAL_PAYLOAD)) {
        return rxops.EmptyMaybeValue.INSTANCE;
      }
      campaignId = campaign.getExperimentalPayload().getCampaignId();
      campaignName = campaign.getExperimentalPayload().getCampaignName();
      // For an experimental campaign that is not a test message, a task carrying the experiment is
      // queued on the decoder's worker executor before decoding continues, so decoding does not
      // wait for it; test messages skip this step.
      if (!campaign.isTestMessage()) {
        protomodel.ExperimentPayload experiment = campaign.getExperimentalPayload().getExperiment();
        campaigns.BackgroundWorker worker = decoder.worker;
        TaskRunnable task = new TaskRunnable(12, worker, experiment);
        worker.executor.execute(task);
      }
    }
    protomodel.MessageContent content = campaign.getContent();
    boolean isTestMessage = campaign.isTestMessage();
    Map<String, String> data = campaign.getData();
    // These checks run after the payload branch, so the id and name are validated whichever
    // payload supplied them, and each check names the piece that is missing.
    checks.Require.notNull(content, "FirebaseInAppMessaging content cannot be null.");
    checks.Require.notNull(campaignId, "FirebaseInAppMessaging campaign id cannot be null.");
    checks.Require.notNull(campaignName, "FirebaseInAppMessaging campaign name cannot be null.");
    Logger2.debug("Decoding message: " + content.toString());
    // The campaign id, name and test flag are wrapped once here and shared by every message type
    // built below.
    z40 metadata = new z40(campaignId, campaignName, isTestMessage);
    // Declared outside the switch; only the IMAGE_ONLY and CARD branches assign them.
    String secondImageUrl = null;
    messages.MessageAction imageAction = null;
    messages.Message message;
    // Each case converts one proto layout into its message class and throws
    // IllegalArgumentException when a required part is absent; an unknown case becomes an
    // UNSUPPORTED message, which is filtered out at the end.
    switch (content.getMessageCase()) {
      case BANNER:
        {
          protomodel.BannerProto banner = content.getBanner();
          String backgroundColor;
          // An empty hex colour becomes null, so the later emptiness check treats a missing colour
          // and a blank one alike.
          if (!TextUtils.isEmpty(banner.getBackgroundHexColor())) {
            backgroundColor = banner.getBackgroundHexColor();
          } else {
            backgroundColor = null;
          }
          messages.ImageInfo image;
          // An image is built only when the URL is non-empty, and the inner checks repeat that
          // test; for example, an empty URL leaves the image null instead of throwing.
          if (!TextUtils.isEmpty(banner.getImageUrl())) {
            String imageUrl = banner.getImageUrl();
            if (TextUtils.isEmpty(imageUrl)) {
              imageUrl = null;
            }
            if (TextUtils.isEmpty(imageUrl)) {
              throw new IllegalArgumentException("ImageData model must have an imageUrl");
            }
            image = new messages.ImageInfo(imageUrl);
          } else {
            image = null;
          }
          messages.MessageAction action;
          if (banner.hasAction()) {
            // A banner action is built from the action proto alone, using only the URL and button
            // that the builder produced.
            messages.MessageAction.Builder builder = messages.ProtoConverter.toActionBuilder(banner.getAction());
            action = new messages.MessageAction(builder.actionUrl, builder.button);
          } else {
            action = null;
          }
          messages.MessageText body = banner.hasBody() ? messages.ProtoConverter.toText(banner.getBody()) : null;
          messages.MessageText title;
          if (banner.hasTitle()) {
            title = messages.ProtoConverter.toText(banner.getTitle());
          } else {
            title = null;
          }
          // A banner must have a title and a background colour, while its body, image and action
          // may stay null.
          if (title == null) {
            throw new IllegalArgumentException("Banner model must have a title");
          }
          if (TextUtils.isEmpty(backgroundColor)) {
            throw new IllegalArgumentException("Banner model must have a background color");
          }
          message = new messages.BannerContent(metadata, title, body, image, action, backgroundColor, data);
          break;
        }
      case IMAGE_ONLY:
        {
          protomodel.ImageOnlyProto imageOnly = content.getImageOnly();
          messages.ImageInfo image;
          if (!TextUtils.isEmpty(imageOnly.getImageUrl())) {
            String imageUrl = imageOnly.getImageUrl();
            if (TextUtils.isEmpty(imageUrl)) {
              imageUrl = null;
            }
            if (TextUtils.isEmpty(imageUrl)) {
              throw new IllegalArgumentException("ImageData model must have an imageUrl");
            }
            image = new messages.ImageInfo(imageUrl);
          } else {
            image = null;
          }
          // The action is optional here; only a missing image makes an image-only message invalid.
          if (imageOnly.hasAction()) {
            messages.MessageAction.Builder builder = messages.ProtoConverter.toActionBuilder(imageOnly.getAction());
            imageAction = new messages.MessageAction(builder.actionUrl, builder.button);
          }
          if (image == null) {
            throw new IllegalArgumentException("ImageOnly model must have image data");
          }
          message = new messages.ImageOnlyContent(metadata, image, imageAction, data);
          break;
        }
      case MODAL:
        {
          protomodel.ModalProto modal = content.getModal();
          String backgroundColor;
          if (!TextUtils.isEmpty(modal.getBackgroundHexColor())) {
            backgroundColor = modal.getBackgroundHexColor();
          } else {
            backgroundColor = null;
          }
          messages.ImageInfo image;
          if (!TextUtils.isEmpty(modal.getImageUrl())) {
            String imageUrl = modal.getImageUrl();
            if (TextUtils.isEmpty(imageUrl)) {
              imageUrl = null;
            }
            if (TextUtils.isEmpty(imageUrl)) {
              throw new IllegalArgumentException("ImageData model must have an imageUrl");
            }
            image = new messages.ImageInfo(imageUrl);
          } else {
            image = null;
          }
          messages.MessageAction action;
          if (modal.hasAction()) {
            // Unlike the banner, a modal's action combines the action proto with a separate button
            // proto.
            action = messages.ProtoConverter.toAction(modal.getAction(), modal.getActionButton());
          } else {
            action = null;
          }
          messages.MessageText body = modal.hasBody() ? messages.ProtoConverter.toText(modal.getBody()) : null;
          messages.MessageText title;
          if (modal.hasTitle()) {
            title = messages.ProtoConverter.toText(modal.getTitle());
          } else {
            title = null;
          }
          if (title == null) {
            throw new IllegalArgumentException("Modal model must have a title");
          }
          // A modal may omit its action entirely, but an action that is present without a button
          // is rejected.
          if (action != null && action.button == null) {
            throw new IllegalArgumentException("Modal model action must be null or have a button");
          }
          if (TextUtils.isEmpty(backgroundColor)) {
            throw new IllegalArgumentException("Modal model must have a background color");
          }
          message = new messages.ModalContent(metadata, title, body, image, action, backgroundColor, data);
          break;
        }
      case CARD:
        {
          protomodel.CardProto card = content.getCard();
          messages.MessageText title;
          if (card.hasTitle()) {
            title = messages.ProtoConverter.toText(card.getTitle());
          } else {
            title = null;
          }
          messages.MessageText body = card.hasBody() ? messages.ProtoConverter.toText(card.getBody()) : null;
          String backgroundColor;
          if (!TextUtils.isEmpty(card.getBackgroundHexColor())) {
            backgroundColor = card.getBackgroundHexColor();
          } else {
            backgroundColor = null;
          }
          messages.MessageAction primaryAction;
          // Each card action is built when either the action or its button is present, so a button
          // without an action still yields an object that the checks below can inspect.
          if (!card.hasPrimaryAction() && !card.hasPrimaryActionButton()) {
            primaryAction = null;
          } else {
            primaryAction = messages.ProtoConverter.toAction(card.getPrimaryAction(), card.getPrimaryActionButton());
          }
          messages.MessageAction secondaryAction;
          if (!card.hasSecondaryAction() && !card.hasSecondaryActionButton()) {
            secondaryAction = null;
          } else {
            secondaryAction = messages.ProtoConverter.toAction(card.getSecondaryAction(), card.getSecondaryActionButton());
          }
          messages.ImageInfo firstImage;
          if (!TextUtils.isEmpty(card.getPrimaryImageUrl())) {
            String imageUrl = card.getPrimaryImageUrl();
            if (TextUtils.isEmpty(imageUrl)) {
              imageUrl = null;
            }
            if (TextUtils.isEmpty(imageUrl)) {
              throw new IllegalArgumentException("ImageData model must have an imageUrl");
            }
            firstImage = new messages.ImageInfo(imageUrl);
          } else {
            firstImage = null;
          }
          messages.ImageInfo secondImage;
          // The secondary image copies its URL into secondImageUrl, which was declared before the
          // switch, and a non-empty URL goes straight to ImageInfo.
          if (!TextUtils.isEmpty(card.getSecondaryImageUrl())) {
            String imageUrl = card.getSecondaryImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
              secondImageUrl = imageUrl;
            }
            if (TextUtils.isEmpty(secondImageUrl)) {
              throw new IllegalArgumentException("ImageData model must have an imageUrl");
            }
            secondImage = new messages.ImageInfo(secondImageUrl);
          } else {
            secondImage = null;
          }
          // The card checks run in this order; for example, a card with no primary action and no
          // title reports the missing primary action.
          if (primaryAction == null) {
            throw new IllegalArgumentException("Card model must have a primary action");
          }
          if (primaryAction.button == null) {
            throw new IllegalArgumentException("Card model must have a primary action button");
          }
          if (secondaryAction != null && secondaryAction.button == null) {
            throw new IllegalArgumentException("Card model secondary action must be null or have a button");
          }
          if (title == null) {
            throw new IllegalArgumentException("Card model must have a title");
          }
          // A card needs at least one of its two images, so a primary image URL on its own is
          // enough.
          if (firstImage == null && secondImage == null) {
            throw new IllegalArgumentException("Card model must have at least one image");
          }
          if (TextUtils.isEmpty(backgroundColor)) {
            throw new IllegalArgumentException("Card model must have a background color");
          }
          message = new messages.CardContent(metadata, title, body, firstImage, secondImage, backgroundColor,
              primaryAction, secondaryAction, data);
          break;
        }
      default:
        // An unknown message case still carries its metadata and data, but its UNSUPPORTED type
        // makes the method return the empty value below.
        message = new messages.GenericMessage(new z40(campaignId, campaignName, isTestMessage), MessageType.UNSUPPORTED, data);
        break;
    }
    MessageType type = MessageType.UNSUPPORTED;
    // Only supported messages are wrapped together with the triggering event; UNSUPPORTED ones
    // return the empty value.
    return message.messageType.equals(type)
        ? rxops.EmptyMaybeValue.INSTANCE
        : rxcore.MaybeValue.of(new messages.TriggeredMessage(message, triggeringEvent));
  }

  @Override
  public final Object attachCompleter(futures.FutureAdapter.Completer completer) {
    // Each kind stores the completer where a later event can finish the future, and returns a
    // label that describes that future.
    switch (kind) {
      case 0:
        {
          // Kind 0 wraps the completer in a CompleterCallback, hands it to the capture
          // configuration held in second, and labels the future submitStillCapture.
          androidx.camera.core.impl.c0_2.a_2 captureConfig = (androidx.camera.core.impl.c0_2.a_2) second;
          captureConfig.b(new CompleterCallback(completer));
          return "submitStillCapture";
        }
      case 1:
        {
          // Kind 1 publishes the completer through the shared AtomicReference so that whoever
          // holds the reference can reach it; the label is the name plus a suffix, so "open" gives
          // "open-cancellation".
          AtomicReference reference = (AtomicReference) first;
          String name = (String) second;
          reference.set(completer);
          return name + "-cancellation";
        }
      default:
        {
          // Any other kind stores the completer on the surface itself, and the label includes the
          // size and the surface's hash code to tell surfaces apart.
          processing.SettableSurface surface = (processing.SettableSurface) first;
          Size size = (Size) second;
          surface.completer = completer;
          return "SettableFuture size: " + size + " hashCode: " + surface.hashCode();
        }
    }
  }

  @Override
  public final Object execute() {
    // first is the uploader and second is the event context; the store's boolean answer is
    // returned boxed.
    scheduling.EventUploader uploader = (scheduling.EventUploader) first;
    runtime.EventContext eventContext = (runtime.EventContext) second;
    return uploader.eventStore.hasPendingEventsFor(eventContext);
  }

  @Override
  public final void onResponse(String response) {
    // Kind 14 treats the response as the result of deleting an item from the cart; every other
    // kind hands it to the geo lookup handler together with its request.
    switch (kind) {
      case 14:
        ProductViewModel.parseDeleteFromCart(
            (ProductViewModel) first, (ICartCallbacks) second, response);
        break;
      default:
        SignInViewModel.handleOpenGeoResponse(
            (IGetOpenCallbacks) first, (UserGeoRequest) second, response);
        break;
    }
  }

  @Override
  public final void onSuccess(Object result) {
    // The result must be a String, since it is cast before it is forwarded together with the
    // activity and the string held in second.
    SplashActivity.sendWriteFbt((SplashActivity) first, (String) second, (String) result);
  }

  /**
   * Each response overload below forwards the delivered value, with first and second cast to the
   * receiver and context that its matching static handler expects.
   */
  @Override
  public final void response(ChatResponse response) {
    NotificationEvent.onChatResponse((String) first, (ChatViewModel) second, response);
  }

  @Override
  public final void response(GetCart cart) {
    CartIntentAdapter.onCartLoaded((CartIntentAdapter) first, (ICartCallbacks) second, cart);
  }

  @Override
  public final void response(SaveShareResp resp) {
    MainAdapter.onShareSaved((MainAdapter) first, (MainAdapter.ViewHolder) second, resp);
  }

  @Override
  public final void response(ReffDocumentLegalModel model) {
    PersonalProductCommentAdapter.onLegalDocumentLoaded((PersonalProductCommentAdapter) first,
        (PersonalProductCommentAdapter.PersonalProductCommentViewHolder) second, model);
  }

  @Override
  public final void response(UserCountry country) {
    PhoneFragment.onUserCountryLoaded((PhoneFragment) first, (String) second, country);
  }

  @Override
  public final void response(ArrayList list) {
    PersonalDocumentItemAdapter.onDocumentPhotosLoaded((PersonalDocumentItemAdapter) first,
        (PersonalDocumentItemAdapter.ViewHolder) second, list);
  }

  @Override
  public final void run() {
    // Replaces the cache's stored value with this response, so later reads from the cache see it.
    campaigns.ResponseCache cache = (campaigns.ResponseCache) first;
    campaigns.CampaignResponse response = (campaigns.CampaignResponse) second;
    campaigns.CampaignResponse emptyResponse = campaigns.ResponseCache.EMPTY_RESPONSE;
    cache.cached = rxcore.MaybeValue.of(response);
  }
}
