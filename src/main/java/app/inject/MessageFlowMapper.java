/*
 * Turns one item into a stream of its B() entries. The stream passes through a step using the
 * repository, then a step using the key, then the filter, limiter and mapper given at
 * construction. It is then ordered with b0_2, and a last step uses the repository and key again.
 */
package app.inject;

import app.inject.b0_2;
import app.inject.e0_2;
import app.dispatch.m2_2;
import x.g1_2;

public final class MessageFlowMapper implements mh.c_2 {
    public final e0_2 repository;
    public final String key;
    public final mh.c_2 filter;
    public final mh.c_2 limiter;
    public final mh.c_2 mapper;

    /**
     * The constructor takes concrete types, but the fields keep only the mh.c_2 view, so apply
     * reaches each of them only through that interface.
     */
    public MessageFlowMapper(e0_2 repository, String key, androidx.camera.core.impl.g0_2 filter, g1_2 limiter, TaskHandler mapper) {
        this.repository = repository;
        this.key = key;
        this.filter = filter;
        this.limiter = limiter;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object obj) {
        af.e_2 impression = (af.e_2) obj;
        e0_2 repository = this.repository;
        com.google.protobuf.x_2.d_2 messageState = impression.B();

        int i = ih.f.a_5;
        // A null B() result fails here at once with this message, instead of later inside the
        // stream.
        if (messageState == null) throw new NullPointerException("source is null");
        sh.h_2 mapped = new sh.h_2<>(new sh.m_2<>(messageState), new m2_2(7, repository));
        String key = this.key;
        ih.f transformed = new sh.h_2<>(mapped, new v.r_2(6, key))
                .c(this.filter).c(this.limiter).c(this.mapper);
        b0_2 order = new b0_2();
        ih.f collected = new sh.a0_2<>(transformed).c();
        sh.q_2 arranged = new sh.q_2<>(collected, new oh.a_2.h_2<>(order));
        int bufferSize = ih.f.a_5;
        com.solretix.a.x0_2.j(bufferSize, "bufferSize");
        sh.k_2 expanded = new sh.k_2<>(arranged, bufferSize);
        sh.f head = new sh.f<>(expanded);
        return new th.h_2<>(head, new r.q0_2(5, repository, key));
    }
}
