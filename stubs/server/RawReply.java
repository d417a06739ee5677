// Stand-in backend (the app's real server can't be had): written for this project from the app's calls.
package server;

public class RawReply {
    public final String contentType;
    public final byte[] bytes;

    public RawReply(String contentType, byte[] bytes) {
        this.contentType = contentType;
        this.bytes = bytes;
    }
}
