/*
 * Carries a session plus two flags fixed at construction: whether the session is new and whether a
 * sync should start. The getters only read these three values back.
 */
package io.rentenix.spirohome.events;

import io.rentenix.spirohome.models.base.session.Session;

public class UpsertSessionEvent {
    private final Session session;
    private final boolean isNewSession;
    private final boolean isStartSync;

    public UpsertSessionEvent(Session session, boolean isNewSession, boolean isStartSync) {
        this.session = session;
        this.isNewSession = isNewSession;
        this.isStartSync = isStartSync;
    }

    public boolean isStartSync() {
        return isStartSync;
    }

    public Session getSession() {
        return session;
    }

    public boolean isNewSession() {
        return isNewSession;
    }
}
