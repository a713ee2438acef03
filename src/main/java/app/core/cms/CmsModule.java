/*
 * Receives a raw, untyped map of CMS settings in one putAll call.
 */
package app.core.cms;

import java.util.Map;

public interface CmsModule {
    void putAll(Map settings);
}
