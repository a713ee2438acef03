/*
 * Mutable boolean box, starting false, shared by the code that sets it and the code that clears
 * it.
 */
package app.core;

public class FlagHolder {
    public boolean flag = false;
}
