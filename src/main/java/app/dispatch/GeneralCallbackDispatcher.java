/*
 * Implements many callback interfaces with a single object whose methods mostly ignore kind and
 * forward to one fixed handler each. onCaptureResult checks whether a capture result has
 * converged, passing false as the second argument, and parse reads one report entry from JSON.
 * apply is the only method that branches: by kind, it either reads event contexts row by row from
 * a database cursor or unwraps a result provider. The remaining callbacks log the received
 * installation id, set a debug flag, or pass string and chat responses to static handlers.
 */
package app.dispatch;

import android.database.Cursor;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Base64;
import android.util.JsonReader;

import com.facebook.login.widget.LoginButton;
import com.paypal.pyplcheckout.data.api.interfaces.Progression;
import com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptFinishListener;
import com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptor;
import com.paypal.pyplcheckout.data.model.DebugConfigManager;
import com.ixravo.ixravo.Volley.ResponseListener;
import com.ixravo.ixravo.activity.SplashActivity;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.Live.IChat;
import com.ixravo.ixravo.model.ChatResponse;
import com.ixravo.ixravo.services.UploadFile;
import com.ixravo.ixravo.viewmodel.ChatViewModel;

import app.resources.Logger2;

import java.io.IOException;
import java.util.ArrayList;

public final class GeneralCallbackDispatcher
    implements CapturePipeline.ResultWatcher.CaptureResultCallback, com.facebook.internal.m_2.a_2,
        androidx.activity.result.ActivityResultCallback, storage.CursorLoader.Callback,
        jsonparse.ReportJsonParser.ObjectParser,
        tasks.MessageListener, rx.ResultListener, SDKInterceptor, IStringCallbacks, IChat,
        ResponseListener {

  /**
   * Read only by apply.
   */
  public final int kind;

  public GeneralCallbackDispatcher(int kind) {
    this.kind = kind;
  }

  @Override
  public final boolean onCaptureResult(TotalCaptureResult result) {
    return CapturePipeline.isCaptureConverged(result, false);
  }


  @Override
  public final Object parse(JsonReader reader)
      throws IOException {
    return jsonparse.ReportJsonParser.parseEntry(reader);
  }

  @Override
  public final void e(boolean enabled) {
    // A true argument sets the shared debug flag; a false one leaves the flag unchanged.
    if (enabled) {
      sdkconfig.DebugConfig.enabled = true;
    } else {
      sdkconfig.DebugConfig instance = sdkconfig.DebugConfig.INSTANCE;
    }
  }

  @Override
  public final void intercept(final Progression progression, final SDKInterceptFinishListener listener) {
    DebugConfigManager.a(progression, listener);
  }

  @Override
  public final void onActivityResult(final Object result) {
    final sdkconfig.ActivityResults.ActivityResultData data = (sdkconfig.ActivityResults.ActivityResultData) result;
    int buttonState = LoginButton.y;
  }

  @Override
  public final void response(String value) {
    SplashActivity.onAccountsSaved(value);
  }

  @Override
  public final void onSuccess(final Object result) {
    Logger2.info("Starting InAppMessaging runtime with Installation ID " + (String) result);
  }


  @Override
  public final void response(ChatResponse response) {
    UploadFile.onSaveChatResult(response);
  }


  @Override
  public final void onResponse(String response) {
    ChatViewModel.handleDeleteContactResponse(response);
  }

  @Override
  public final Object apply(final Object value) {
    // Kind 3 expects a Cursor and returns a list; every other kind expects a ResultProvider and
    // returns its result.
    switch (kind) {
      case 3:
        {
          // Reads one event context per row: name, priority code and Base64 extras.
          Cursor cursor = (Cursor) value;
          encoding.EncodingName encodingName = storage.CursorLoader.ENCODING;
          ArrayList contexts = new ArrayList<>();
          // Rows are read until the cursor is exhausted, so an empty cursor yields an empty list;
          // column 0 is not read.
          while (cursor.moveToNext()) {
            runtime.EventContextValue.Builder builder = runtime.EventContext.builder();
            builder.setBackendName(cursor.getString(1));
            // The stored int is mapped back to a priority through PriorityCodes.
            builder.setPriority(priorities.PriorityCodes.fromCode(cursor.getInt(2)));
            String extras = cursor.getString(3);
            // Null extras stay null; otherwise the text is Base64-decoded with the default flags
            // (0).
            builder.extras = extras == null ? null : Base64.decode(extras, 0);
            contexts.add(builder.build());
          }
          return contexts;
        }
      default:
        return ((results.ResultProvider) value).getResult();
    }
  }
}
