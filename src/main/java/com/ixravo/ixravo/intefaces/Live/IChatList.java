package com.ixravo.ixravo.intefaces.Live;

import com.ixravo.ixravo.model.ChatResponse;

import java.util.ArrayList;

public interface IChatList {
    void response(ArrayList<ChatResponse> list);
}
