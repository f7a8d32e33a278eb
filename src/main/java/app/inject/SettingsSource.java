/*
 * Provides stored settings the way SessionSource.observeSession provides sessions. The current
 * upstream is tried first, with a read of the client through the settings parser behind it, and
 * u_2 and o_2 both receive this source. There is no clock here.
 */
package app.inject;

import app.inject.l0;
import app.inject.n0_2;
import app.inject.o_2;
import app.inject.u_2;

public final class SettingsSource {
    public static final af.b_2 defaultSettings = af.b_2.A();
    public ih.j_2<af.b_2> upstream;
    public final n0_2 client;

    public SettingsSource(n0_2 client) {
        this.upstream = (ih.j_2<af.b_2>) (ih.j_2) th.d_2.a;
        this.client = client;
    }

    public final th.q_2 loadSettings() {
        ih.j_2<af.b_2> cached = this.upstream;
        com.google.protobuf.v0_2<af.b_2> parser = af.b_2.D();
        n0_2 storage = this.client;
        th.i_2 read = new th.i_2<>(new l0(storage, parser));
        u_2 callback = new u_2(this);
        oh.a_2.c_2 action = oh.a_2.d;
        return new th.q_2<>(new th.s_2<>(cached, new th.q_2<>(read, callback, action)), action, new o_2(1, this));
    }
}
