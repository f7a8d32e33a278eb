package com.ixravo.ixravo.intefaces.Personal;

import com.ixravo.ixravo.model.Personal.PersonModel;

public interface IPersonalCallbacks {
    void response(PersonModel person);
}
