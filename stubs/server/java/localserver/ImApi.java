package localserver;

final class ImApi {

    static void register(LocalServer s) {
    }
}
