/*
 * Holds two strings: a finishing value and a QA identifier.
 */
package com.ixravo.ixravo.model;

import com.ixravo.ixravo.data.BaseInterface;

public class SaveFunTestQAResponse implements BaseInterface {
    public String OnFinish;
    public String QAUUID;
}
