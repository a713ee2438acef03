package app.core.api.model.search;

/** The main screen's answers: the app versions, and the keyword notice. */
public class SearchResultData {
    /**
     * Version strings as sent. Nothing here compares them.
     */
    public String latestVersion;
    public String minimumVersion;
    public String keyword;
    public String category;
}
