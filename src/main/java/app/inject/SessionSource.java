/*
 * Exposes a stored session through an upstream field that starts as th.d_2.a, with a read of the
 * client through the session parser behind it. It also builds new session records stamped with the
 * clock's current time. ActionCallback.apply calls buildSession on each use.
 */
package app.inject;

import app.inject.f;
import app.inject.l0;
import app.inject.n0_2;
import app.inject.s0_2;
import app.inject.t0_2;
import app.inject.u0;

public final class SessionSource {

    public static final t0_2 defaultSession = t0_2.z();

    public final n0_2 client;
    public final fe.a_2 clock;
    public ih.j_2<t0_2> upstream = (ih.j_2<t0_2>) (ih.j_2) th.d_2.a;

    public SessionSource(n0_2 client, fe.a_2 clock) {
        this.client = client;
        this.clock = clock;
    }

    public final th.q_2 observeSession() {
        ih.j_2<t0_2> cached = this.upstream;
        com.google.protobuf.v0_2<t0_2> parser = t0_2.C();
        n0_2 storage = this.client;
        return new th.q_2<>(new th.s_2<>(cached, new th.q_2<>(new th.i_2<>(new l0(storage, parser)), new f(2, this), oh.a_2.d)), oh.a_2.d, new u0(this));
    }

    public final s0_2 buildSession() {
        com.google.protobuf.v_2.a_2 builder = s0_2.E();
        builder.k();
        s0_2 message = (s0_2) builder.b;
        // y is set to 0 and A to the clock reading, so two calls made at different moments give
        // records that differ in A.
        s0_2.y(message, 0L);
        long now = this.clock.a();
        builder.k();
        s0_2.A((s0_2) builder.b, now);
        return (s0_2) builder.i();
    }
}
