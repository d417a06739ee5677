// Stand-in backend (the app's real server can't be had): written for this project from the app's calls.
package server;

/** A JSON endpoint: the returned object becomes the envelope's "data" (code 1). */
public interface Api {
    Object handle(Req req) throws ApiError;
}
