/*
 * Carries a chat message to save: its text, chat and room UUIDs, a command, a user list and the
 * current user.
 */
package com.ixravo.ixravo.model.Chat;

import com.ixravo.ixravo.data.BaseInterface;
import com.ixravo.ixravo.model.ChatResponse;

public class SaveChatRequest implements BaseInterface {
	public String ChatText;
	public String ChatUUID;
	public String UserUUIDCur;
	public String ChatCommand;
	public String ChatRoomUUID;
	public String UserUUIDList;

	public SaveChatRequest() {
	}

	/**
	 * Copies text, chat UUID, command, room UUID and user list from chatResponse. UserUUIDCur is
	 * not copied and stays null until set, and a null chatResponse throws NullPointerException.
	 */
	public SaveChatRequest(ChatResponse chatResponse) {
		ChatText = chatResponse.ChatText;
		ChatUUID = chatResponse.ChatUUID;
		ChatCommand = chatResponse.ChatCommand;
		ChatRoomUUID = chatResponse.ChatRoomUUID;
		UserUUIDList = chatResponse.UserUUIDList;
	}
}
