// Stand-in for the app's REST backend: the endpoints of the home map, live users, other users' profiles, drawer and web pages.
package backend;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void add(Backend b) {
    }
}
