package app.core.home.layout;

/** The shop home's component types, as "MobileHome_" keys name them. */
public enum MobileHomeType {
    /**
     * Constant names match the text after "MobileHome_", so renaming one changes its key.
     */
    SpBanner,
    SpThemeAAd, SpThemeAPd, SpThemeBAd, SpThemeBPd, SpThemeCAd, SpThemeCPd, SpThemeDAd, SpThemeDPd,
    SpHotSpotAAd, SpHotSpotAText, SpHotSpotBAd, SpHotSpotBText,
    SpHotSpotEAd, SpHotSpotEText, SpHotSpotFAd, SpHotSpotFText,
    SpBlogOfficial, SpRcmdCatOfficial
}
