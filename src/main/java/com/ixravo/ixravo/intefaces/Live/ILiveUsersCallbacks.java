package com.ixravo.ixravo.intefaces.Live;

import com.ixravo.ixravo.model.Users.LiveUsersResponse;

import java.util.ArrayList;

public interface ILiveUsersCallbacks {
    void response(ArrayList<LiveUsersResponse> list);
}
