package app.api;

/**
 * Reply of the calls whose body ({}) carries nothing.
 */
public final class EmptyResponse {
}
