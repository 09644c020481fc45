/*
 * Part of the stand-in server: registers every area's paths.
 */
package standin;

final class Routes {
    private Routes() {
    }

    static void register(StandInServer server) throws Exception {
        HomeRoutes.register(server);
        FRoutes.register(server);
    }
}
