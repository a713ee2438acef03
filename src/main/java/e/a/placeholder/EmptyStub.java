/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package e.a.placeholder;

public class EmptyStub {
}
