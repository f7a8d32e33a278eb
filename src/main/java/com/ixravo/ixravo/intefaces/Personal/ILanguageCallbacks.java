package com.ixravo.ixravo.intefaces.Personal;

import com.ixravo.ixravo.model.Users.Language;

public interface ILanguageCallbacks {
    void response(Language[] languages);
}
