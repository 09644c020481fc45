/*
 * Part of the stand-in server: registers every area's paths.
 */
package standin;

final class Routes {
    private Routes() {
    }

    static void register(StandInServer server) throws Exception {
        HomeRoutes.register(server);
        ARoutes.register(server);
        BRoutes.register(server);
        ERoutes.register(server);
        GRoutes.register(server);
        HRoutes.register(server);
        CRoutes.register(server);
        DRoutes.register(server);
        FRoutes.register(server);
    }
}
