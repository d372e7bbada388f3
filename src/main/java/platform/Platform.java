/*
 * Process-wide singleton that holds the token provider the caller supplies; getTokenProvider
 * returns null until setTokenProvider runs. The provider is asked for a token separately for each
 * endpoint.
 */
package platform;

/** The platform's shared state: the token provider that the caller hands in. */
public final class Platform {

    private static final Platform instance = new Platform();

    /**
     * Null until the caller sets it.
     */
    private TokenProvider tokenProvider;

    public static Platform getInstance() {
        return instance;
    }

    public TokenProvider getTokenProvider() {
        return tokenProvider;
    }

    public void setTokenProvider(TokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    /** Gives the token for a request to an endpoint. */
    public interface TokenProvider {
        String getToken(Request.Endpoint endpoint);
    }

    public static final class Request {

        /** The requests this code makes: the remote SDK configuration and the analytics events. */
        public enum Endpoint {
            CONFIG, EVENTS
        }
    }
}
