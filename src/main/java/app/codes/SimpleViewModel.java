/*
 * UnreadViewModel with an untyped observer and no members of its own.
 */
package app.codes;

public final class SimpleViewModel extends UnreadViewModel<Object> {}
