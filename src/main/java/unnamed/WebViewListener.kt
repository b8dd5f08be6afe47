package unnamed

// The web view screen's listener type; no member of it is called.
interface WebViewListener
