/*
 * Row model built three ways: a full scored entry with id, name, score, photo, type and caption; a
 * placeholder with only preLoad and type "any"; and an upload entry with name, photo, confirmed
 * and upload. Fields a constructor skips keep Java defaults.
 */
package com.ixravo.ixravo.adapter.Fun.adapterFunModels;

import com.ixravo.ixravo.data.BaseInterface;

public class CrossModel implements BaseInterface {
    public String ID;
    public String Name;
    public Float ScoreAvg;
    public String PhotoUUID;
    public String type;
    public String TextInsideImg;
    public Integer showBorder;
    public boolean allowScore;
    public boolean upload;
    public boolean confirmed;
    public boolean preLoad;

    public CrossModel(String id, String name, Float scoreAvg, String photoUUID, String type, String textInsideImg, boolean allowScore) {
        ID = id;
        Name = name;
        ScoreAvg = scoreAvg;
        PhotoUUID = photoUUID;
        this.type = type;
        TextInsideImg = textInsideImg;
        this.allowScore = allowScore;
    }

    public CrossModel(boolean preLoad) {
        this.preLoad = preLoad;
        this.type = "any";
    }

    public CrossModel(String name, String photoUUID, Boolean confirmed, boolean upload) {
        Name = name;
        PhotoUUID = photoUUID;
        // A null Boolean counts as not confirmed.
        this.confirmed = (confirmed != null && confirmed == true) ? true : false;
        this.upload = upload;
    }
}
