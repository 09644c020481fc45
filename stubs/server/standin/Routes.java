/*
 * Part of the stand-in server: registers every route class's paths, and puts their seeded state back.
 */
package standin;

final class Routes {
    private Routes() {
    }

    static void register(StandInServer server) throws Exception {
        AccountRoutes.register(server);
        HomeRoutes.register(server);
        ListRoutes.register(server);
        ContentRoutes.register(server);
        ShopRoutes.register(server);
        OrderRoutes.register(server);
        AddressRoutes.register(server);
        MessageRoutes.register(server);
        reset(server);
    }

    static void reset(StandInServer server) throws Exception {
        ListRoutes.reset(server);
        ShopRoutes.reset(server);
        OrderRoutes.reset(server);
        AddressRoutes.reset(server);
        MessageRoutes.reset(server);
    }
}
