/*
 * Collects query values for a chat room request: the current user, an increment and a sequence
 * number, search text, several UUIDs, a device id and two optional Boolean filters.
 */
package com.ixravo.ixravo.model.Chat;

import com.ixravo.ixravo.data.BaseInterface;

public class GetChatRoomRequest implements BaseInterface {
	public String UserUUIDCur;
	public int Increment;
	/**
	 * Boxed Booleans, so these can be null as well as true or false.
	 */
	public Boolean ChatFavorite;
	public Boolean Notiff;

	public int seq;
	public String ChatUUID;
	public String Search;
	public String ChatRoomUUID;
	public String LastChatUUID;
	public String DeviceID;

	public GetChatRoomRequest() {
	}

	/**
	 * Sets only seq, ChatUUID, Search, ChatRoomUUID and LastChatUUID. UserUUIDCur and DeviceID
	 * stay null, Increment stays 0, and the two Boolean fields stay null rather than false.
	 */
	public GetChatRoomRequest(int seq, String chatUUID, String search, String chatRoomUUID, String lastChatUUID) {
		this.seq = seq;
		ChatUUID = chatUUID;
		Search = search;
		ChatRoomUUID = chatRoomUUID;
		LastChatUUID = lastChatUUID;
	}
}
