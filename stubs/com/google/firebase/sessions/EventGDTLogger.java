// Stand-in for Firebase Sessions (not served by the registry): not the real library. A session event is encoded
// for sending as its id's bytes; nothing is sent.
package com.google.firebase.sessions;

import java.nio.charset.StandardCharsets;

public class EventGDTLogger {
    public static byte[] a(EventGDTLogger logger, SessionEvent event) {
        return event.sessionId.getBytes(StandardCharsets.UTF_8);
    }
}
