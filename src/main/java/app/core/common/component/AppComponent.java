/*
 * Marker type with no members, returned by an AppComponentHolder.
 */
package app.core.common.component;

public interface AppComponent {
}
