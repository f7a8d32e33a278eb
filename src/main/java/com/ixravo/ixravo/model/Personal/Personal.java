/*
 * Minimal holder pairing a photo UUID with an avatar name.
 */
package com.ixravo.ixravo.model.Personal;

public class Personal {

    public String PhotoUUID;
    public String AvatarName;

    public Personal(){

    }

}
