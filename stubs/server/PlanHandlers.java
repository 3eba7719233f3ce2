// Part of the stand-in for the app's backend (see GfkgjServer): the calls for repayment plans, cash-out, records, update check.
package server;

final class PlanHandlers {

    static void register(GfkgjServer server) {
    }
}
