/*
 * Creates a new SessionSource on each get(), taking client and clock from their providers at that
 * moment, so separate calls never share one upstream field.
 */
package app.inject;

import app.inject.n0_2;

public final class SessionSourceFactory implements td.b_2 {
    public final li.a_2<n0_2> clientProvider;
    public final li.a_2<fe.a_2> clockProvider;

    public SessionSourceFactory(li.a_2<n0_2> clientProvider, li.a_2<fe.a_2> clockProvider) {
        this.clientProvider = clientProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        return new SessionSource(this.clientProvider.get(), this.clockProvider.get());
    }
}
