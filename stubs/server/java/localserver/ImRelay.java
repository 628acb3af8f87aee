package localserver;

final class ImRelay {

    static void register(LocalServer s) {
    }
}
