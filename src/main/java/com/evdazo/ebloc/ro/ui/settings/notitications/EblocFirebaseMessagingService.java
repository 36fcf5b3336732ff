/*
 * Receives Firebase Cloud Messaging pushes. onMessageReceived acts only on messages that carry
 * both a notification payload and a non-empty data map. Even then, it calls
 * MainActivity.getInstance() only while AuthRepository reports the user as logged in.
 */
package com.evdazo.ebloc.ro.ui.settings.notitications;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;

public class EblocFirebaseMessagingService extends FirebaseMessagingService {
  AssociationRepository associationRepository = AssociationRepository.getInstance();
  AuthRepository authRepository = AuthRepository.getInstance();

  @Override
  public void onNewToken(@NonNull String token) {
  }

  @Override
  public void onMessageReceived(@NonNull RemoteMessage message) {
    super.onMessageReceived(message);
    // Both conditions must hold, so a notification-only or data-only message passes through with
    // no further effect.
    if (message.getNotification() != null && message.getData().size() > 0) {
      // only when the user is logged in
      if (AuthRepository.getInstance().getLoggedStatus()) {
        MainActivity.getInstance();
      }
    }
  }

  @Override
  public void onDeletedMessages() {
    super.onDeletedMessages();
  }
}
