/*
 * On each accepted item, builds a chain of stages that starts from a source made of that item and
 * the storage held by the owner's provider. It adds follow-up callbacks and starts the chain with
 * b(). Nothing is returned or kept.
 */
package app.inject;

import app.inject.d0_2;
import app.inject.e0_2;
import app.inject.g_2;
import app.inject.m0_2;
import app.inject.n0_2;

public final class EventPipelineConsumer implements mh.b_2 {

    public final e0_2 owner;

    public EventPipelineConsumer(e0_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        af.e_2 impression = (af.e_2) obj;
        g_2 provider = this.owner.c;
        n0_2 storage = provider.a;
        rh.d_2 source = new rh.d_2(new m0_2(storage, impression));
        c7.i_2 onWritten = new c7.i_2(2, provider, impression);
        oh.a_2.c_2 action = oh.a_2.d;
        rh.f first = new rh.f(source, action, onWritten);
        rh.f second = new rh.f(first, action, new r.k0_2(9));
        rh.f third = new rh.f(second, new d0_2(), oh.a_2.c);
        new rh.g_2(third, new r.v0_2(7)).b();
    }
}
