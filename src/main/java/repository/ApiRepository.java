/*
 * Holds only a number fixed at construction; no member of this class calls the API.
 */
package repository;

/**
 * The view models' handle on the API; requests go through ApiHelper, so it holds nothing. The
 * number only tells the view models' instances apart.
 */
public final class ApiRepository {
    public final int kind;

    public ApiRepository(int kind) {
        this.kind = kind;
    }
}
