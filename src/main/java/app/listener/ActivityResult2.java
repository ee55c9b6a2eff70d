package app.listener;

/** Receives the token the sign-in plugin obtained. */
public interface ActivityResult2 {
    void onResult(String token);
}
