// Stand-in backend (the app's real server can't be had): written for this project from the app's calls.
package server;

/** A non-API path (image, APK, HTML page); null means 404. */
public interface RawApi {
    RawReply handle(Req req) throws ApiError;
}
