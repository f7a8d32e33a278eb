/*
 * Callback contract delivering a List of AddModel items through response.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Personal.AddModel;

import java.util.List;

public interface IAddsCallbacks {
    void response(List<AddModel> adds);
}
