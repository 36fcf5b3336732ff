/*
 * Runs a bound service that exchanges Messenger messages with a client app, and lets this app send
 * JSON requests to that client through static methods. Constructing the service starts a
 * HandlerThread and stores a ServerHandler and its Messenger in static fields, which the static
 * helpers reuse. A client first sends what 0, so the handler stores its reply Messenger, answers
 * with an appHandshake bundle and fires the one-shot HandShakeListener. Later requests are built
 * as JSON strings in a Bundle and passed to handleMessage with what 1, which forwards them to that
 * reply Messenger. Responses arrive as what 2 and are only logged.
 */
package com.evdazo.ebloc.ro.ui.addReceipt.pos;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class MessengerService extends Service {
    /**
     * Static so the static helpers can reach the handler of the most recently constructed service;
     * each construction replaces both this field and mMessenger.
     */
    private static ServerHandler serverHandler;

    private static Messenger mMessenger;

    /**
     * Gives serverHandler a Looper apart from the main thread, so messages from the client are
     * handled there; onDestroy quits it.
     */
    private final HandlerThread handlerThread;

    public MessengerService() {
        handlerThread = new HandlerThread("MyHandlerThread");
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        serverHandler = new ServerHandler(looper);
        mMessenger = new Messenger(serverHandler);
    }

    /**
     * The listener is called on the next what 0 message and then cleared, so it must be set again
     * for each handshake it should observe.
     */
    public static void setHandshake(HandShakeListener listener) {
        handShakeListener = listener;
    }

    /**
     * Each static helper requires that a service instance has been constructed, since
     * serverHandler is null until then, and that a handshake has set the reply Messenger.
     */
    public static void getLastTrx(PaymentDataRequest paymentDataRequest) throws RemoteException, JSONException {
        serverHandler.getLastTrxApp(paymentDataRequest);
    }

    public static void sendPayment(PaymentDataRequest paymentDataRequest) throws RemoteException, JSONException {
        serverHandler.sendPayment(paymentDataRequest);
    }

    public static void gotoList(PaymentDataRequest paymentDataRequest) throws RemoteException, JSONException {
        serverHandler.gotoList(paymentDataRequest);
    }
    public static void onlyRegister(PaymentDataRequest paymentDataRequest) throws RemoteException, JSONException {
        serverHandler.onlyRegister(paymentDataRequest);
    }

    @Override
    public IBinder onBind(Intent intent) {
        checkCallingPermission("com.permission.messengerservice");
        // Clients receive the binder of the static mMessenger, so their messages reach
        // serverHandler on the handler thread.
        return mMessenger.getBinder();
    }

    @Override
    public void onDestroy() {
        // Stops the handler thread's looper; messages sent to serverHandler afterwards are not
        // delivered.
        handlerThread.quit();
        super.onDestroy();
    }

    public static HandShakeListener handShakeListener;

    public interface HandShakeListener {
        void onHandShaked();
    }

    public class ServerHandler extends Handler {
        /**
         * Client Messenger that what 1 messages are forwarded to; it is set from the replyTo of
         * each what 0 or 2 message, so the latest sender wins.
         */
        private Messenger replyTo;

        public ServerHandler(Looper looper) {
            super(looper);
        }

        public Messenger getReplyTo() {
            return replyTo;
        }

        public void setReplyTo(Messenger replyTo) {
            this.replyTo = replyTo;
        }

        @Override
        public void handleMessage(Message msg) {
            // sendHandShake and the request builders also call handleMessage directly, so in those
            // cases it runs on the caller's thread rather than on the handler thread.
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Copies the bundle into a fresh pooled Message with what 1 and replyTo set to
                    // this service's Messenger so the client can answer; getReplyTo must already
                    // hold a Messenger from an earlier what 0 or 2 message.
                    Message message = Message.obtain();
                    message.setData(msg.getData());
                    message.what = 1;
                    message.replyTo = mMessenger;
                    try {
                        getReplyTo().send(message);

                    } catch (RemoteException e) {
                        // A RemoteException, such as when the client process has died, is rethrown
                        // unchecked, so it propagates out of handleMessage to whoever called it.
                        throw new RuntimeException("No messenger binded...", e);
                    }
                    break;
                case 2:
                    setReplyTo(msg.replyTo);
                    Bundle data = msg.getData();
                    // Setting the class loader before the bundle is read lets it unparcel with
                    // this app's classes; the log shows the appResponse string, or the text null
                    // when the key is absent.
                    data.setClassLoader(this.getClass().getClassLoader());

                    Log.e("__response", msg.getData().getString("appResponse", "null"));
                    break;
                case 0:
                    // The reply Messenger is stored before sendHandShake because sendHandShake
                    // forwards through case 1, which sends to it.
                    setReplyTo(msg.replyTo);
                    sendHandShake();
                    if (handShakeListener != null)
                        handShakeListener.onHandShaked();
                    // Cleared even when it was already null, so a listener fires at most once per
                    // setHandshake call.
                    handShakeListener = null;
                    break;
            }
        }

        private void sendHandShake() {
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putBoolean("appHandshake", true);
            message.setData(bundle);
            message.what = 1;
            this.handleMessage(message);
        }

        // Text for the log, without the terminal credentials
        private String withoutRegisterParameters(JSONObject json) throws JSONException {
            JSONObject copy = new JSONObject(json.toString());
            copy.remove("registerParameters");
            return String.valueOf(copy);
        }

        /**
         * Builds a JSON request under the bundle key appLastTxn with appLastTxn set to 1 and, when
         * StateClass allows, the terminal credentials, then forwards it to the client through case
         * 1.
         */
        public void getLastTrxApp(PaymentDataRequest jo) throws JSONException {
            Message message = new Message();
            Bundle bundle = new Bundle();
            JSONObject registerParameters = new JSONObject();
            registerParameters.put("terminalId", jo.getTerminalId());
            registerParameters.put("merchantId", jo.getMerchantId());
            registerParameters.put("activationCode", jo.getActivationCode());
            JSONObject payment = new JSONObject();
            payment.put("appLastTxn", "1");
            if (StateClass.isRegisterLastTxt())
                payment.put("registerParameters", registerParameters);
            // String.valueOf on the JSONObject yields its compact JSON text, which is what the
            // bundle carries; the log gets a copy without registerParameters.
            bundle.putString("appLastTxn", String.valueOf(payment));
            Log.e("lastTxn", withoutRegisterParameters(payment));
            message.setData(bundle);
            message.what = 1;
            this.handleMessage(message);
        }

        /**
         * Sends under the key gotoList the list type plus configParameters holding the eight
         * screen flags; registerParameters is added only when StateClass.isRegisterGotoList is
         * true.
         */
        public void gotoList(PaymentDataRequest jo) throws JSONException {
            Message message = new Message();
            Bundle bundle = new Bundle();
            JSONObject registerParameters = new JSONObject();
            registerParameters.put("terminalId", jo.getTerminalId());
            registerParameters.put("merchantId", jo.getMerchantId());
            registerParameters.put("activationCode", jo.getActivationCode());
            JSONObject getList = new JSONObject();
            getList.put("drawerMenu", jo.getDrawerMenu());
            getList.put("salesButton", jo.getSalesButton());
            getList.put("voidButton", jo.getVoidButton());
            getList.put("refundButton", jo.getRefundButton());
            getList.put("historyButton", jo.getHistoryButton());
            getList.put("settingsButton", jo.getSettingsButton());
            getList.put("tipScreen", jo.getTipScreen());
            getList.put("userPhoto", jo.getUserPhoto());

            JSONObject payment = new JSONObject();
            payment.put("listType", jo.getListType());
            payment.put("configParameters", getList);
            if (StateClass.isRegisterGotoList())
            payment.put("registerParameters", registerParameters);

            bundle.putString("gotoList", String.valueOf(payment));
            Log.e("gotoList", withoutRegisterParameters(payment));
            message.setData(bundle);
            message.what = 1;
            this.handleMessage(message);
        }

        /**
         * Sends only registerParameters and includes it regardless of StateClass, so its log line
         * is the empty object {} once the credentials are stripped.
         */
        public void onlyRegister(PaymentDataRequest jo) throws JSONException {
            Message message = new Message();
            Bundle bundle = new Bundle();
            JSONObject registerParameters = new JSONObject();
            registerParameters.put("terminalId", jo.getTerminalId());
            registerParameters.put("merchantId", jo.getMerchantId());
            registerParameters.put("activationCode", jo.getActivationCode());

            JSONObject payment = new JSONObject();
            payment.put("registerParameters", registerParameters);

            bundle.putString("onlyRegister", String.valueOf(payment));
            Log.e("onlyRegister", withoutRegisterParameters(payment));
            message.setData(bundle);
            message.what = 1;
            this.handleMessage(message);
        }


        public void sendPayment(PaymentDataRequest jo) throws JSONException {
            Message message = new Message();
            Bundle bundle = new Bundle();
            JSONObject registerParameters = new JSONObject();
            registerParameters.put("terminalId", jo.getTerminalId());
            registerParameters.put("merchantId", jo.getMerchantId());
            registerParameters.put("activationCode", jo.getActivationCode());
            JSONObject getList = new JSONObject();
            getList.put("drawerMenu", jo.getDrawerMenu());
            getList.put("salesButton", jo.getSalesButton());
            getList.put("voidButton", jo.getVoidButton());
            getList.put("refundButton", jo.getRefundButton());
            getList.put("historyButton", jo.getHistoryButton());
            getList.put("settingsButton", jo.getSettingsButton());
            getList.put("tipScreen", jo.getTipScreen());
            getList.put("userPhoto", jo.getUserPhoto());

            JSONObject payment = new JSONObject();
            // transactionId is left out for types 200 and 700; for example, type 200 yields only
            // amount, transactionType and configParameters, while any other type also carries
            // transactionId. getTransactionType must not return null, since equals is called on
            // it.
            if (!jo.getTransactionType().equals("200") && !jo.getTransactionType().equals("700"))
                payment.put("transactionId", jo.getTransactionId());
            payment.put("amount", jo.getAmount());
            payment.put("transactionType", jo.getTransactionType());
            payment.put("configParameters", getList);
            if (StateClass.isRegisterPayment())
                payment.put("registerParameters", registerParameters);

            bundle.putString("paymentData", String.valueOf(payment));
            Log.e("paymentData", withoutRegisterParameters(payment));
            message.setData(bundle);
            message.what = 1;
            this.handleMessage(message);
        }
    }
}
