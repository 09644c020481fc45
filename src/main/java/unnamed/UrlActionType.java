package unnamed;

/**
 * The kinds of the app's own links: "action:N" and "actiongroup:N".
 */
public enum UrlActionType {
    /**
     * NONE is for links that are neither of the two app kinds.
     */
    NONE, ACTION, ACTIONGROUP
}
