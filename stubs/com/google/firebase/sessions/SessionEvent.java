// Stand-in for Firebase Sessions (not served by the registry): not the real library.
package com.google.firebase.sessions;

public class SessionEvent {
    public final String sessionId;

    public SessionEvent(String sessionId) {
        this.sessionId = sessionId;
    }
}
