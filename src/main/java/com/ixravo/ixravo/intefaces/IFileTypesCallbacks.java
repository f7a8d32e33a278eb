/*
 * Callback contract delivering an ArrayList of FileType objects through response.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.FileType;

import java.util.ArrayList;

public interface IFileTypesCallbacks {
    void response(ArrayList<FileType> list);
}
