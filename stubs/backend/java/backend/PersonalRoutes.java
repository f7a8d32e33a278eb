// Stand-in for the app's REST backend: the endpoints of the personal area: profile, VIP, wallet, gifts, referral, documents.
package backend;

final class PersonalRoutes {
    private PersonalRoutes() {
    }

    static void add(Backend b) {
    }
}
