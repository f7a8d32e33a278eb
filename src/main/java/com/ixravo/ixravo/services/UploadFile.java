/*
 * Uploads a local file to the server as a multipart POST from a foreground service, with one
 * background task per start request. onStartCommand reads the file path, chat id, type and room
 * from the intent, posts the notification and starts UploadFileToServer. The task streams the file
 * in chunks of up to 1024 bytes and publishes percentages that update the shared notification
 * builder and the static listener. When the task finishes, it stops the service if its start was
 * the latest, then passes the described file to the listener or, with no listener and a chat id,
 * to saveChat.
 */
package com.ixravo.ixravo.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.IBinder;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.intefaces.IUploadCallbacks;
import com.ixravo.ixravo.model.Chat.SaveChatRequest;
import com.ixravo.ixravo.model.ChatResponse;
import com.ixravo.ixravo.model.Users.CommandForChat;
import com.ixravo.ixravo.viewmodel.ChatViewModel;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;


/**
 * Foreground service that uploads one file per start. Progress goes to the static listener and to
 * the notification; the result goes to the listener, or is saved as a chat message when no
 * listener is set. A failed upload reports no result.
 */
public class UploadFile extends Service {

	/**
	 * Static, so one listener is shared by every upload and every service instance; while it is
	 * null, finished uploads with a chat id are saved through saveChat instead.
	 */
	public static IUploadCallbacks progressEvent;
	private NotificationManager mNotificationManager;
	/**
	 * Replaced on each start but read by every running task, so when uploads overlap the
	 * notification shows whichever update came last.
	 */
	private NotificationCompat.Builder notification;
	public static final String CHANNEL_ID = "ForegroundServiceChannel";
	private Intent mIntent;
	public String photoUUID;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means no client can bind; work arrives only through onStartCommand.
		return null;
	}

	@Override
	public void onDestroy() {
		Log.e("Send file Exception", "onDestroy " );
		super.onDestroy();
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		mIntent = intent;
		// A sticky service can be restarted with a null intent; nothing is uploaded then and the
		// service stays sticky.
		if (intent == null)
			return START_STICKY;

		String filePath = null;
		String chatUUID  = null;
		if (intent.hasExtra("filePath")) {
			filePath = intent.getStringExtra("filePath");
		}
		if (intent.hasExtra("chatUUID")) {
			chatUUID = intent.getStringExtra("chatUUID");
		}
		String type = intent.getStringExtra("type");
		String room = intent.getStringExtra("room");
		// Without a file path the start is ignored: no notification and no task, so this startId
		// never reaches stopSelfResult.
		if (filePath !=null) {
			mNotificationManager =
					(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

			try {
				// The channel is deleted and recreated on every start so the silent,
				// low-importance settings below always apply; a failed delete is only printed.
				if (mNotificationManager.getNotificationChannel(CHANNEL_ID) != null) {
					mNotificationManager.deleteNotificationChannel(CHANNEL_ID);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
					CHANNEL_ID,
					NotificationManager.IMPORTANCE_LOW);

			// Configure the notification channel.
			notificationChannel.enableLights(false);
			notificationChannel.setLightColor(Config.GREEN);
			notificationChannel.enableVibration(false);
			mNotificationManager.createNotificationChannel(notificationChannel);

			NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
			builder.setSmallIcon(R.drawable.ic_notif_icon);
			builder.setContentTitle(Localisation.strings.get("Uploading"));
			builder.setContentText(Localisation.strings.get("File uploaded"));
			builder.setColor(Config.GREEN);
			builder.setSound(null);
			builder.setVibrate(null);
			builder.setAutoCancel(true);
			notification = builder;
			// Id 11111 is reused by onProgressUpdate, so progress edits replace this notification
			// instead of adding new ones.
			startForeground(11111, notification.build());
			// startId travels with the task so onPostExecute stops the service only for the most
			// recent start.
			new UploadFileToServer(filePath, chatUUID, type, room, startId).execute();
		}

		return START_STICKY;
	}
	@Override
	public ComponentName startForegroundService(Intent service) {
		return super.startForegroundService(service);
	}
	//Show file upload progress by AsyncTask
	public class UploadFileToServer extends AsyncTask<Void, Integer, CommandForChat> {
		private final String chatUUID, room, type;
		private final int startId;
		private String filePath = "";

		public UploadFileToServer(String filePath, String UUID, String type, String room, int startId){
			this.startId = startId;
			this.filePath = filePath;
			this.chatUUID = UUID;
			this.type = type;
			this.room = room;
		}

		// start upload thread
		@Override
		public CommandForChat doInBackground(Void... response) {
			return uploadFile();
		}

		@SuppressWarnings("deprecation")
		//upload file
		private CommandForChat uploadFile() {
			// The chat id goes in the fId query parameter; a null chatUUID becomes the text null
			// in the URL.
			String url= Config.api_SaveFile+"?fId="+chatUUID;
			// Filled in before the upload and returned as the result, or set to null when the
			// upload fails.
			CommandForChat fileCommand = new CommandForChat();
			fileCommand.fPath = filePath;
			fileCommand.fType = type;
			fileCommand.fId = chatUUID;
			fileCommand.room = room;

			File sourceFile = new File(filePath); // file path

			Log.e("Image filename", sourceFile.getAbsolutePath());
			Log.e("url", url);

			DateFormat outputformat = new SimpleDateFormat("yyyy_MM_dd_HH:mm:ss");
			String Start = "--";
			String Boundary = "*****";
			String LineEnd = "\r\n";
			int bytesRead, bufferSize, allbytesAvailable, serverResponseCode = 0;
			byte[] buffer;
			int maxBufferSize = 1024;
			HttpURLConnection conn;
			DataOutputStream outputStream;
			FileInputStream fileInputStream;
			try {
				fileInputStream = new FileInputStream(new File(filePath) );
				URL uploadurl = new URL(url);
				conn = (HttpURLConnection) uploadurl.openConnection();
				conn.setDoInput(true);
				conn.setDoOutput(true);
				conn.setUseCaches(false);
				// Chunked mode sends the body as it is written, in 1024-byte chunks, instead of
				// buffering the whole file to compute a length.
				conn.setChunkedStreamingMode(1024);
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Connection", "Keep-Alive");
				conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + Boundary);
				outputStream = new DataOutputStream(conn.getOutputStream());
				// The multipart body is the opening boundary, then a part header naming the field
				// uploadedfile with the full local path as filename, a blank line, the raw file
				// bytes, a CRLF and finally the closing boundary with a trailing --.
				outputStream.writeBytes(Start + Boundary + LineEnd);
				String Connstr ="Content-Disposition: form-data; name=\"uploadedfile\";filename=\"" + filePath + "\"" + LineEnd;
				Log.i("Connstr",Connstr);
				outputStream.writeBytes(Connstr);
				outputStream.writeBytes(LineEnd);
				allbytesAvailable = fileInputStream.available();
				bufferSize = Math.min(allbytesAvailable, maxBufferSize);
				buffer = new byte[bufferSize];

				// read file and write it into form...
				bytesRead = fileInputStream.read(buffer, 0, bufferSize);
				Log.e("Image length",""+allbytesAvailable);

				// failures while sending the body are only printed, the request is still finished
				try {
					long totalFileSize = (int) (sourceFile.length());
					byte[] bufBytes = new byte[(int) totalFileSize];
					while (bytesRead > 0) {
						// Bytes sent before this chunk, because available() was taken before the
						// read. For a 2500-byte file the loop sees 2500, 1476 and 452 available
						// and publishes 0, 40 and 81 percent. After that available is 0, the read
						// asks for 0 bytes and returns 0, which ends the loop.
						long nextChunkSize = totalFileSize -allbytesAvailable;

						try {

							Log.e("Image bufferSize",""+bufferSize);
							Log.e("Image bytesRead",""+bytesRead);

							Log.e("Image nextChunkSize",""+nextChunkSize);
							Log.e("Image progress",""+(int) ((nextChunkSize * 100)/totalFileSize));
							publishProgress((int) ((nextChunkSize * 100)/totalFileSize));

							outputStream.write(buffer, 0, bufferSize);
						} catch (OutOfMemoryError e) {
							e.printStackTrace();
							System.out.println("response " + "outofmemoryerror");
						}
						allbytesAvailable = fileInputStream.available();
						bufferSize = Math.min(allbytesAvailable, maxBufferSize);
						bytesRead = fileInputStream.read(buffer, 0, bufferSize);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}


				// The last loop step reports only the start of the final chunk, so 100 is
				// published here once all bytes are written.
				publishProgress(100);
				outputStream.writeBytes(LineEnd);
				outputStream.writeBytes(Start + Boundary + Start + LineEnd);

				// The request is sent and completed here. A status other than 2xx fails the upload.
				serverResponseCode = conn.getResponseCode();
				// Only a 2xx status keeps the result: 201 / 100 is 2 and passes, while 404 / 100
				// is 4 and nulls it.
				if (serverResponseCode / 100 != 2) fileCommand = null;
				String serverResponseMessage = conn.getResponseMessage();
				Log.i("Server Response Code ", "" + serverResponseCode);
				Log.i("Server Response Message", serverResponseMessage);
				// The response Date header, in milliseconds, formatted only for the log.
				Date date = new Date(conn.getDate());
				String date_formated = null;
				try {
					date_formated = outputformat.format(date);
				}catch (Exception ex){
					ex.printStackTrace();
					Log.e("Date Exception", ex.getMessage()+" Parse Exception");
				}

				Log.i("Server Response Time", "" + date_formated);

				Log.i("File Name in Server : ", filePath);
				fileInputStream.close();

				outputStream.flush();
				outputStream.close();


			} catch (Exception ex) {
				Log.e("Send file Exception", ex.getMessage() + "");
				ex.printStackTrace();
				// A failure after the server has answered (closing the streams) keeps what its status decided.
				if (serverResponseCode == 0) fileCommand = null;
			}
			mNotificationManager.cancel(6532365);
			return fileCommand;
		}

		// upload completed: name the file and report or save it

		@Override
		public void onPostExecute(CommandForChat chatCommand) {
			Log.e("Send file Exception", chatUUID + "");
			// The service stops only after its latest start's upload; stopForeground(true) then
			// also removes the progress notification.
			if (stopSelfResult(startId))
				stopForeground(true);
			if (chatCommand != null) {
				// The file name is the text after the last slash, for example /sdcard/a.jpg gives
				// a.jpg.
				String[] ss = filePath.split("/");
				chatCommand.fName = ss[ss.length - 1];
				// When a listener is set, it takes the result and no chat message is saved here.
				if (progressEvent != null)
					progressEvent.isDone(chatUUID, chatCommand);
				else {
					if (chatUUID != null)
						saveChat(chatCommand);
				}

			}
			super.onPostExecute(chatCommand);
		}

		//Show progress bar.
		@Override
		public void onProgressUpdate(Integer... values) {
			// Runs on the main thread for each percentage published from doInBackground, and feeds
			// both the listener and the notification.
			if (progressEvent != null)
				progressEvent.progress(chatUUID, values[0]);


			// Shows a determinate bar out of 100, with the percentage also as the text, for
			// example 40%.
			notification.setProgress(100, Integer.parseInt(String.valueOf(values[0])), false);
			notification.setContentText(values[0] + "%");
			startForeground(11111, notification.build());
		}

	}

	private void saveChat(CommandForChat chat){
		ChatResponse chatRespond = new ChatResponse();
		chatRespond.AvatarName = Config.personalAvatarName;
		chatRespond.ChatRoomUUID = chat.room;
		// Any type containing video is sized from a mini video thumbnail; every other type is
		// decoded as an image.
		if (chat.fType.contains("video")) {
			Bitmap thumb = ThumbnailUtils.createVideoThumbnail(chat.fPath,
					MediaStore.Video.Thumbnails.MINI_KIND);
			if (thumb != null) {
				chat.fWidth = thumb.getWidth();
				chat.fHeight = thumb.getHeight();
			}
		} else {
			try {
				File imgFile = new File(chat.fPath);
				BitmapFactory.Options options = new BitmapFactory.Options();
				Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
				// If the file cannot be decoded, decodeFile returns null and the resulting
				// exception is caught, so width and height keep their previous values.
				chat.fHeight = myBitmap.getHeight();
				chat.fWidth = myBitmap.getWidth();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		Map<String, CommandForChat> commandForChatMap = new HashMap<>();
		// The command is keyed by the current user's UUID, so Gson produces a one-entry JSON
		// object mapping that UUID to the command.
		commandForChatMap.put(Config.getUserUUID(), chat);
		Gson gson = new Gson();
		String command = gson.toJson(commandForChatMap);

		chatRespond.ChatCommand = command;
		// The message text is the bare file name set in onPostExecute.
		chatRespond.ChatText = chat.fName;


		ChatViewModel chatVM = new ChatViewModel();
		SaveChatRequest saveChatRequest = new SaveChatRequest(chatRespond);
		// The callback is empty, so the save result is neither checked nor reported.
		chatVM.saveChat(saveChatRequest, chatResponse -> {
		});
	}

	public static void onSaveChatResult(ChatResponse chatResponse) {
	}

}
