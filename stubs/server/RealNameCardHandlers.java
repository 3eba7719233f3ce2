// Part of the stand-in for the app's backend (see GfkgjServer): the calls for real-name verification, bank cards, repayment and cashier channels.
package server;

final class RealNameCardHandlers {

    static void register(GfkgjServer server) {
    }
}
