/*
 * Two-method callback: response receives a CommandForChat, error receives a message string.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Users.CommandForChat;

public interface IFileUploadCallbacks {
    void response(CommandForChat json);
    void error(String message);
}
