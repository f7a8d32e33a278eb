/*
 * Two-method callback: progress gets a file string and an int, isDone a file string and
 * CommandForChat.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Users.CommandForChat;

public interface IUploadCallbacks {
    void progress(String file, int progress);

    void isDone(String file, CommandForChat result);
}
