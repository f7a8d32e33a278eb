/*
 * Flat snapshot of device state: identity, network addresses, hardware strings, SIM carriers,
 * sensor readings, version numbers and flags.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class Telemetry implements BaseInterface {

    public boolean isCharging;
    public String UserUUIDCur, DeviceID, Connectiontype, DeviceName, Serial, DeviceIP, DeviceLocalIP, Host,
            APIIP, DeviceTime, Brand, Manufacture, Model, FingerPrint, SimCarrier1, SimCarrier2;
    /**
     * These primitive ints default to 0, so an unset value cannot be told apart from a real 0,
     * unlike the boxed Proximity, Light, NotiffStatic and Zen_mode, which stay null.
     */
    public int LinkSpeed, VersionCode, versionSDK, DnD;
    public Float Proximity, Light;
    public String VersionApp,SystemBoard ;
    public Boolean NotiffStatic;
    public Integer Zen_mode;
    public int Cashkb,Realmkb;

}
