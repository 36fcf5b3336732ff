// Stand-in for the POS app-to-app SDK's MessengerServiceCompat (not in the sources, no registry serves it), written from
// its caller ServiceDispatcher: the compatibility route to the same outside POS app, so it answers as the
// MessengerService stand-in does (no POS app present).
package com.renvilix.app2app.sdk.service;

public class MessengerServiceCompat extends MessengerService {
}
