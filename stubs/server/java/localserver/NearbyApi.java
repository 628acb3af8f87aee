package localserver;

final class NearbyApi {

    static void register(LocalServer s) {
    }
}
