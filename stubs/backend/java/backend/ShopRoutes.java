// Stand-in for the app's REST backend: the endpoints of the shop and blog lists, post and product detail, quizzes and tasks.
package backend;

final class ShopRoutes {
    private ShopRoutes() {
    }

    static void add(Backend b) {
    }
}
