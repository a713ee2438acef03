package com.torlanix.cms;

import java.util.HashMap;
import java.util.Map;

import app.core.cms.CmsModule;

/**
 * The shop's CMS settings. The instance last made is the one getInstance() returns.
 */
public class CmsContext implements CmsModule {

    private static CmsContext instance;

    public final Map<Object, Object> settings = new HashMap<>();

    public CmsContext() {
        // Each new instance replaces the one getInstance returns.
        instance = this;
    }

    /**
     * synchronized so two first calls make a single instance. Direct constructor calls still
     * replace it.
     */
    public static synchronized CmsContext getInstance() {
        if (instance == null) {
            new CmsContext();
        }
        return instance;
    }

    @Override
    public void putAll(Map settings) {
        // Merges the new settings. Keys already held are overwritten, and the others are kept.
        this.settings.putAll(settings);
    }
}
