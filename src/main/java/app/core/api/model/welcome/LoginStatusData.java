package app.core.api.model.welcome;

/** Whether the server knows the app's member: "Login" or "Logout". */
public class LoginStatusData {
    /**
     * A plain string, not an enum. It is null when never set.
     */
    public String status;
}
