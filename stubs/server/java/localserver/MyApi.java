package localserver;

final class MyApi {

    static void register(LocalServer s) {
    }
}
