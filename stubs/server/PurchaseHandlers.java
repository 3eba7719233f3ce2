// Part of the stand-in for the app's backend (see GfkgjServer): the calls for global purchase, face-to-face opening, invitations, agent upgrade.
package server;

final class PurchaseHandlers {

    static void register(GfkgjServer server) {
    }
}
