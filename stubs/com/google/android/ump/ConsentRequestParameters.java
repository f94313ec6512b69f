// Stand-in for Google's User Messaging Platform consent SDK (not served by the registry): consent request options,
// none of which the app sets.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
