package com.ixravo.ixravo.intefaces.Live;

import com.ixravo.ixravo.model.ChatDet;

import java.util.ArrayList;

public interface IChatDet {
    void response(ArrayList<ChatDet> list);
}
