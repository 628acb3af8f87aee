package localserver;

final class HomeApi {

    static void register(LocalServer s) {
    }
}
