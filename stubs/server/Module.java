// Stand-in backend (the app's real server can't be had): written for this project from the app's calls.
package server;

/**
 * A group of endpoints. Every top-level class of package server that implements this and has a no-arg
 * constructor is installed by StandInServer.start, in class-name order.
 */
public interface Module {
    void install(StandInServer server);
}
