// Stand-in for the app's REST backend: the endpoints of the sign-in (phone and SMS PIN, Google, Facebook).
package backend;

final class SignInRoutes {
    private SignInRoutes() {
    }

    static void add(Backend b) {
    }
}
