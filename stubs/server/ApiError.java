// Stand-in backend (the app's real server can't be had): written for this project from the app's calls.
package server;

/** A failure reply {"code":code,"msg":msg}. */
public class ApiError extends Exception {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
