package e.a.sectionlist;

/**
 * Listener for the click action on a section item.
 */
public interface SectionListener {
}
