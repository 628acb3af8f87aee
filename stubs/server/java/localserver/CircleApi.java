package localserver;

final class CircleApi {

    static void register(LocalServer s) {
    }
}
