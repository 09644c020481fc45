/*
 * Part of the stand-in server: lets area G's tests change its state.
 */
package standin;

import org.json.JSONArray;

public final class GRoutesAccess {
    private GRoutesAccess() {
    }

    public static void emptyCart(String user) {
        GRoutes.carts.put(user, new JSONArray());
    }
}
