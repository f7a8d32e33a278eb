/*
 * Wraps a single UUID field in a BaseInterface payload object.
 */
package com.ixravo.ixravo.model;

import com.ixravo.ixravo.data.BaseInterface;

import java.util.UUID;

public class AudioList implements BaseInterface {
    public UUID AudioUUID;
}
