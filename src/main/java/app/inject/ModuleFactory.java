/*
 * Supplies one of three objects on each get(), chosen by kind. Kind 0 gives a new SettingsSource
 * over its provider's storage, and kind 1 gives the Application held by an ee.l_2. Any other value
 * gives the scheduler in di.a_2.b.
 */
package app.inject;

import android.app.Application;

import app.inject.n0_2;

public final class ModuleFactory implements td.b_2 {
    public final int kind;
    public final Object provider;

    public ModuleFactory(int i, Object provider) {
        this.kind = i;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object provider = this.provider;
        switch (kind) {
            case 0:
                return new SettingsSource((n0_2) ((li.a_2) provider).get());
            case 1:
                Application application = ((ee.l_2) provider).a;
                androidx.navigation.fragment.c_2.d(application);
                return application;
            default:
                androidx.navigation.s_2 module = (androidx.navigation.s_2) provider;
                // getClass() throws NullPointerException when the module is null, so a missing
                // module fails here even though its value is never used.
                module.getClass();
                ih.s_2 scheduler = di.a_2.b;
                androidx.navigation.fragment.c_2.d(scheduler);
                return scheduler;
        }
    }
}
