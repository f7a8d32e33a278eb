// Stand-in for the app's REST backend: the endpoints of the cart, checkout, orders, tracking and rating.
package backend;

final class CartRoutes {
    private CartRoutes() {
    }

    static void add(Backend b) {
    }
}
