// Stand-in for the app's REST backend: the endpoints of the chat rooms, contacts, groups, messages and files.
package backend;

final class ChatRoutes {
    private ChatRoutes() {
    }

    static void add(Backend b) {
    }
}
