/*
 * Holds a single public, mutable title string and nothing else.
 */
package e.a.distance;

public class Tag {

    public String title;
}
