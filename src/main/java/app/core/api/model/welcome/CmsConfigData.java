/*
 * A plain holder: enabled is boxed and stays null when unset, while showTagCategory falls back to
 * false.
 */
package app.core.api.model.welcome;

import java.util.Map;

/** The shop's CMS config. */
public class CmsConfigData {
    public Map<String, Object> settings;
    public Map<String, Object> extraSettings;
    public Boolean enabled;
    public boolean showTagCategory;
}
