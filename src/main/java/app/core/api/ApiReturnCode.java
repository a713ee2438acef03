package app.core.api;

/** The API's return codes the app acts on. */
public enum ApiReturnCode {
    /** Success. */
    API0001
}
