package com.ixravo.ixravo.intefaces.Live;

import com.ixravo.ixravo.model.ChatResponse;

public interface IChat {
    void response(ChatResponse chat);
}
