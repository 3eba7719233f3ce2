// Part of the stand-in for the app's backend (see GfkgjServer): the calls for earnings, withdrawals, bills, merchants, data analysis, plan status.
package server;

final class EarningsHandlers {

    static void register(GfkgjServer server) {
    }
}
