// Stand-in for OkHttp (not on this build's class path): not the real library.
package okhttp3;

public abstract class EventListener {
    public interface Factory {
        EventListener create(Call call);
    }
}
