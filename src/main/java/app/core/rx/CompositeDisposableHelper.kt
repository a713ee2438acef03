package app.core.rx

/** Holds a screen's Rx subscriptions; the checksum step is handed one but subscribes nothing. */
class CompositeDisposableHelper
