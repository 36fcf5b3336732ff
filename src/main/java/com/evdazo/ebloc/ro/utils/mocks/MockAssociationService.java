/*
 * Simulates the association backend with canned data. Each method builds a response object when it
 * is called and returns an RxJava Observable that emits that object once, after a fixed timer
 * delay; the timer runs on RxJava's computation scheduler unless the caller changes it. The
 * exceptions are getTickets, uploadAttachment and downloadAttachmentMobile, which return the
 * Observables of the real Retrofit service captured when the singleton was built. Callers get the
 * single instance through getInstance and subscribe to what it returns. Nothing is emitted until
 * subscription. Most methods ignore their arguments. appFacturiGetDataResponse picks a data set by
 * month string, and the log and fund-operation methods derive their entries from requestsSoFar or
 * the clock. The fixed result strings ("ok", "nologin", "readonly", "nok", "old" and the deny
 * variants) each give a screen one specific server outcome.
 */
package com.evdazo.ebloc.ro.utils.mocks;

import android.util.Log;

import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.request.CounterSetIndexesRequest;
import com.evdazo.ebloc.ro.models.response.BasicResponse;
import com.evdazo.ebloc.ro.models.response.PlatesteGetApResponse;
import com.evdazo.ebloc.ro.models.response.avizier.AppMonth;
import com.evdazo.ebloc.ro.models.response.contact.ContactGetTicketDataResponse;
import com.evdazo.ebloc.ro.models.response.contact.ContactGetTicketsResponse;
import com.evdazo.ebloc.ro.models.response.contact.FileUploadResponse;
import com.evdazo.ebloc.ro.models.response.email.MailDataResponse;
import com.evdazo.ebloc.ro.models.response.email.MailDest;
import com.evdazo.ebloc.ro.models.response.facturi.AppFacturiAddDocumentResponse;
import com.evdazo.ebloc.ro.models.response.facturi.AppFacturiGetDataResponse;
import com.evdazo.ebloc.ro.models.response.facturi.FactChelt;
import com.evdazo.ebloc.ro.models.response.facturi.FactFond;
import com.evdazo.ebloc.ro.models.response.facturi.FactVenit;
import com.evdazo.ebloc.ro.models.response.norifications.NotificationsGetResponse;
import com.evdazo.ebloc.ro.models.response.norifications.NotificationsSetResponse;
import com.evdazo.ebloc.ro.models.response.receipts.ReceiptsGetDetailsResponse;
import com.evdazo.ebloc.ro.models.response.receipts.ReceiptsGetListResponse;
import com.evdazo.ebloc.ro.models.response.settings.BasicStatusResponse;
import com.evdazo.ebloc.ro.models.response.settings.GetAccesRightsResponse;
import com.evdazo.ebloc.ro.models.response.settings.GetNotificationsResponse;
import com.evdazo.ebloc.ro.models.response.settings.InfoCodClientResponse;
import com.evdazo.ebloc.ro.models.response.solduri.FondOperation;
import com.evdazo.ebloc.ro.models.response.solduri.SolduriGetApResponse;
import com.evdazo.ebloc.ro.models.response.solduri.SolduriGetDataResponse;
import com.evdazo.ebloc.ro.models.response.solduri.SolduriGetFondOpResponse;
import com.evdazo.ebloc.ro.models.response.users.AppHomeGetUsersResponse;
import com.evdazo.ebloc.ro.models.response.users.User;
import com.evdazo.ebloc.ro.network.AssociationService;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.ui.settings.myCards.CreditCard;
import com.evdazo.ebloc.ro.ui.settings.myCards.GetMyCardsResponse;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.mocks.models.MockLogObject;
import com.evdazo.ebloc.ro.utils.mocks.models.MockLoguriGetApResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Part;

import rx.Observable;

/**
 * Holds one shared instance whose mutable state is requestsSoFar and the ticket response field;
 * method calls write both, and nothing in the class resets them.
 */
public class MockAssociationService {

    /**
     * Stays null until the first getInstance call creates the instance.
     */
    private static MockAssociationService instance = null;
    /**
     * Page counter for appLoguriGetAp, which uses it to choose the id range and the empty-result
     * cutoff; it is public, so outside code can read or reset it.
     */
    public int requestsSoFar=0;
    /**
     * Fetched once, when the singleton is constructed; getTickets, uploadAttachment and
     * downloadAttachmentMobile return whatever this service's calls return, not canned data.
     */
    private AssociationService realAssociationService = EBlocApp.getRetrofitAssociationService(false);

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test under the class lock stops two threads that both saw null from each building one.
     */
    public static MockAssociationService getInstance(){
        if (instance == null) {
            synchronized (MockAssociationService.class) {
                if (instance == null) {
                    instance = new MockAssociationService();
                }
            }
        }
        return instance;
    }

    /**
     * Ignores its arguments and, two seconds after subscription, emits a new BasicResponse built
     * from the string deny_all; the three variants below follow the same pattern with deny_user,
     * deny_imported and nologin.
     */
    public Observable<BasicResponse> deleteReceiptWithDenyAll(String session, int asoc_id, int id) {
        return Observable.timer(2000, TimeUnit.MILLISECONDS)
                .map(interval -> new BasicResponse("deny_all"));
    }

    public Observable<BasicResponse> deleteReceiptWithDenyUser(String session, int asoc_id, int id) {
        return Observable.timer(2000, TimeUnit.MILLISECONDS)
                .map(interval -> new BasicResponse("deny_user"));
    }

    public Observable<BasicResponse> deleteReceiptWithDenyImported(String session, int asoc_id, int id) {
        return Observable.timer(2000, TimeUnit.MILLISECONDS)
                .map(interval -> new BasicResponse("deny_imported"));
    }

    public Observable<BasicResponse> deleteReceiptWithNoLogin(String session, int asoc_id, int id) {
        return Observable.timer(2000, TimeUnit.MILLISECONDS)
                .map(interval -> new BasicResponse("nologin"));
    }

    /**
     * The response is built eagerly at call time and captured by the lambda, so every subscription
     * to the returned Observable receives that same instance after two seconds.
     */
    public Observable<ReceiptsGetDetailsResponse> getReceiptsDetailsNoLogin(String session, int asoc_id, int receipt_id) {
        ReceiptsGetDetailsResponse response = new ReceiptsGetDetailsResponse();
        response.setResult("nologin");
        return Observable.timer(2000, TimeUnit.MILLISECONDS)
                .map(interval -> response);
    }

    /**
     * The date range and monthly_via are not read, so every query yields the same nologin
     * response.
     */
    public Observable<ReceiptsGetListResponse> getReceiptsListNoLogin(String session, int asoc_id, String date_start, String date_end, int monthly_via) {
        ReceiptsGetListResponse response = new ReceiptsGetListResponse();
        response.setResult("nologin");
        return Observable.timer(2000, TimeUnit.MILLISECONDS)
                .map(interval -> response);
    }

    /**
     * The MainActivity lookup and the PaymentTestData build run on the calling thread when this
     * method is called, not when the 3.5 second timer fires; the resulting response carries the ok
     * result passed in.
     */
    public Observable<PlatesteGetApResponse> getPlatesteApartmentInfo(String session, int asoc_id) {
        MainActivity mainActivity = MainActivity.getInstance();
        PaymentTestData paymentTestData = new PaymentTestData();
        PlatesteGetApResponse response = paymentTestData.mockPlatesteGetAppResponse("ok", mainActivity);
        return Observable.timer(3500, TimeUnit.MILLISECONDS)
                .map(interval -> response);
    }

    /**
     * Overwritten on every getTickets call and shared by all users of the singleton.
     */
    private ContactGetTicketsResponse response;

    /**
     * Fills the shared field with a nologin response, but the Observable the caller gets is the
     * real service's getContactTickets for the same session, association and page.
     */
    public Observable<ContactGetTicketsResponse> getTickets(String session, int asoc_id, int page) {
        response = new ContactGetTicketsResponse();
        response.setResult("nologin");
        return realAssociationService.getContactTickets(session, asoc_id, page);
    }

    /**
     * Same fixed nologin reply after two seconds; ticket_id is not read.
     */
    public Observable<ContactGetTicketDataResponse>getContactTicketData(String session, int ticket_id) {
        ContactGetTicketDataResponse response = new ContactGetTicketDataResponse();
        response.setResult("nologin");
        return Observable.timer(2000, TimeUnit.MILLISECONDS)
                .map(interval -> response);
    }

    /**
     * The caller receives the real service's uploadAttachmentMobile Observable, called with the
     * two parts first, then session, the constant 1 and ticket_id; keep that argument order in
     * mind when changing either signature.
     */
    public Observable<FileUploadResponse>uploadAttachment(String session, int ticket_id, @Part MultipartBody.Part file, @Part("file") RequestBody filedata){
        FileUploadResponse response = new FileUploadResponse();
        response.setGuid("some_mock_guid");
        response.setFileSize(41000);
        response.setUploadId(ticket_id);
        response.setResult("nologin");
        return realAssociationService.uploadAttachmentMobile(file, filedata, session, 1, ticket_id);
    }

    /**
     * Pure pass-through to the real service; nothing here is simulated.
     */
    public  Observable<ResponseBody>downloadAttachmentMobile(String session, int associationID, String attachment_guid) {
        return realAssociationService.downloadAttachmentMobile(session, associationID, attachment_guid);
    }

    /**
     * Logs every argument under the CONTACT tag, then replies after two seconds; the second
     * setResult overwrites the first, so the emitted result is nologin.
     */
    public Observable<BasicResponse> addTicketReply(String session, int asoc_id, int ticket_id, int appartment_id, String title, String content, String atach_list ){
        BasicResponse response = new BasicResponse();
        Log.d("E-BLOC.RO: CONTACT",
                "Making AddTicketReply call cu: \nassociationId: " + asoc_id + " \ntichetId: " + ticket_id
                + " \nappartmentid: " + appartment_id + " \ntitle: " + title + " \ncontent: " + content + " \natach_list: " + atach_list);
        response.setResult("ok");
        response.setResult("nologin");
        return Observable.timer(2000, TimeUnit.MILLISECONDS)
                .map(interval -> response);
    }

    /**
     * PaymentHistoryTestData is constructed with the application context and run once per call;
     * its result is emitted after one second.
     */
    public Observable<PaymentHistoryTestData.PaymentHistoryGetInfoResponse> getPaymentsHistory(String session, int asoc_id) {
        PaymentHistoryTestData.PaymentHistoryGetInfoResponse response = new PaymentHistoryTestData(EBlocApp.getAppContext()).randomTestData();
        return Observable.timer(1, TimeUnit.SECONDS)
                .map(interval -> response);
    }

    /**
     * Ignores the feedback text and answers readonly after 200 ms.
     */
    public Observable<BasicResponse> feedbackTerminal(String s, int asocID, int appartmentId, String feedbackTerminal) {
        BasicResponse response = new BasicResponse();
        response.setResult("readonly");
        return Observable.timer(200, TimeUnit.MILLISECONDS)
                .map(interval -> response);
    }

    /**
     * Only the result is set; every other notification-settings field is left as
     * GetNotificationsResponse's constructor leaves it.
     */
    public Observable<GetNotificationsResponse> getNotifications(String session) {
        GetNotificationsResponse response = new GetNotificationsResponse();
        response.setResult("ok");
        return Observable.timer(200, TimeUnit.MILLISECONDS)
                .map(interval -> response);
    }

    /**
     * All four setting values are ignored; the reply is readonly after 800 ms.
     */
    public Observable<BasicResponse> setSettingsNotifications(String  s, String blocApi, String alertaBloc, String newsletter, String pieseDePlata) {
        BasicResponse response = new BasicResponse();
        response.setResult("readonly");
        return Observable.timer(800, TimeUnit.MILLISECONDS)
                .map(interval -> response);
    }

    /**
     * Takes no arguments and emits an ok history response with nothing else set, after two
     * seconds.
     */
    public Observable<NotificationsGetResponse> getNotificationsHistory() {
        NotificationsGetResponse notificationsGetResponse = new NotificationsGetResponse();
        notificationsGetResponse.setResult("ok");
        return Observable.timer(2, TimeUnit.SECONDS)
                .map(interval -> notificationsGetResponse);
    }

    /**
     * Answers nok and copies asoc_id into the response id; the id argument itself is not read.
     */
    public Observable<NotificationsSetResponse> setNotificationRead(String s, int asoc_id, int id) {
        NotificationsSetResponse notificationsSetResponse = new NotificationsSetResponse();
        notificationsSetResponse.setResult("nok");
        notificationsSetResponse.setId(asoc_id);
        return Observable.timer(2, TimeUnit.SECONDS)
                .map(interval -> notificationsSetResponse);
    }

    /**
     * Builds one destination entry plus sender details, a default HTML body containing a
     * {Stimabile} placeholder and last-send details. Arrays.asList makes the destination list
     * fixed-size, so adding to or removing from it throws UnsupportedOperationException.
     */
    public Observable<MailDataResponse> getMailData(String session, int asoid) {
        MailDataResponse mailDataResponse = new MailDataResponse();
        MailDest mailDest = new MailDest(); //"toata asociatia, cu id, cu nr apart"
        mailDest.setTitle("TOAT\u0102 ASOCIA\u0162IA");
        mailDest.setEmailNr(10);
        mailDest.setDistribFor(1);
        mailDest.setDistribParam("16");
        mailDataResponse.setResult("ok");
        mailDataResponse.setFromName("Administrator bloc");
        mailDataResponse.setFromEmail("admin@administrator.example");
        mailDataResponse.setDefaultEmail("<body>{Stimabile}<br/><br/> Multumesc, <br/></body>");
        mailDataResponse.setLastEmailDest("10");
        mailDataResponse.setLastEmailOra("10:30");
        mailDataResponse.setMailDestList(Arrays.asList(mailDest));
        return Observable.timer(2, TimeUnit.SECONDS)
                .map(interval -> mailDataResponse);
    }

    /**
     * Every mail field is ignored; the reply is readonly after three seconds.
     */
    public Observable<BasicResponse> sendMail(String s, int asocID, int nrTo, String emailFrom, String emailSubject, String emailMessage, String allAtachments) {
        BasicResponse basicResponse = new BasicResponse();
        basicResponse.setResult("readonly");
        return Observable.timer(3, TimeUnit.SECONDS)
                .map(interval -> basicResponse);
    }

    /**
     * Creates five cards, one for each type value 0 through 4, created in the order 1, 2, 3, 4, 0.
     * Only the type is set, so every other card field keeps CreditCard's initial value.
     */
    public Observable<GetMyCardsResponse> appSettingsGetCard(String session){
        CreditCard visa = new CreditCard();
        visa.setType(1);

        CreditCard amex = new CreditCard();
        amex.setType(2);
        CreditCard electron = new CreditCard();
        electron.setType(3);
        CreditCard maestro = new CreditCard();
        maestro.setType(4);
        CreditCard masterCard = new CreditCard();
        masterCard.setType(0);
        // The list keeps the order in which the cards are passed in here, so the type-0 card comes
        // last.
        List<CreditCard> cardList = Arrays.asList(visa, amex, electron, maestro, masterCard);
        GetMyCardsResponse getMyCardsResponse = new GetMyCardsResponse();
        getMyCardsResponse.setResult("ok");
        getMyCardsResponse.setMyCardList(cardList);
        return Observable.timer(500, TimeUnit.MILLISECONDS)
                .map(interval -> getMyCardsResponse);
    }

    /**
     * Takes no arguments and always answers ok after two seconds.
     */
    public Observable<BasicResponse> saveTitle() {
        BasicResponse basicResponse = new BasicResponse();
        basicResponse.setResult("ok");
        return Observable.timer(2, TimeUnit.SECONDS)
                .map(interval -> basicResponse);
    }

    /**
     * Same fixed two-second ok as saveTitle; no card is identified or removed.
     */
    public Observable<BasicResponse> deleteCard() {
        BasicResponse basicResponse = new BasicResponse();
        basicResponse.setResult("ok");
        return Observable.timer(2, TimeUnit.SECONDS)
                .map(interval -> basicResponse);
    }

    /**
     * Chooses an invoice set by the monthly string. Empty or 2021-10 gives twenty-one expense
     * entries; 2021-11 gives one expense plus five fund payments; 2020-06 gives one expense plus
     * six income entries with rightAdd 0; 1999-05 gives five expense entries with earlier
     * distribution. Any other value keeps the empty lists and rightAdd 1 set first. monthly must
     * not be null, because isEmpty is called on it.
     */
    public Observable<AppFacturiGetDataResponse> appFacturiGetDataResponse(String session, int asoc_id, String monthly) {
        AppFacturiGetDataResponse appFacturiGetDataResponse = new AppFacturiGetDataResponse();
        AppMonth appMonth1 = new AppMonth();

        // The month list is identical for every branch and is emitted in this exact order:
        // 2021-10, 2021-11, 2020-06, 1999-05, 2000-05, 2022-01.
        appMonth1.setMonth("2021-10");
        AppMonth appMonth2 = new AppMonth();
        appMonth2.setMonth("2021-11"); //2021-11
        AppMonth appMonth3 = new AppMonth();
        appMonth3.setMonth("2020-06");
        AppMonth appMonth4 = new AppMonth();
        appMonth4.setMonth("1999-05");
        AppMonth appMonth5 = new AppMonth();
        appMonth5.setMonth("2000-05");
        AppMonth appMonth6 = new AppMonth();
        appMonth6.setMonth("2022-01");

        appFacturiGetDataResponse.setMonthList(Arrays.asList(appMonth1,appMonth2,appMonth3,appMonth4, appMonth5, appMonth6));
        appFacturiGetDataResponse.setResult("ok");
        appFacturiGetDataResponse.setRightAdd(1);
        // These are defaults for all three lists. Each branch replaces only the lists it fills, so
        // an unmatched month yields three empty lists rather than nulls.
        appFacturiGetDataResponse.setFactCheltList(new ArrayList<>());
        appFacturiGetDataResponse.setFactFondList(new ArrayList<>());
        appFacturiGetDataResponse.setFactVenitList(new ArrayList<>());

        // An empty string shares the 2021-10 data, so a request with no month gets the full
        // expense set.
        if(monthly.isEmpty() || monthly.equals("2021-10")) {
            // Each entry starts from defaultFactChelt, and setTip then overrides the id-based
            // type. For id 1 the default is tip 2 (1%3 = 1, plus 1), replaced here by 1, while
            // tipDoc stays 1 because nothing resets it.
            FactChelt factClt1 = defaultFactChelt(1);
            factClt1.setTip(1);
            factClt1.setSuma(10000);
            factClt1.setSumaDistribLuna(0);
            factClt1.setGuid("some guild");
            // canDelAttach 0 with canDelFact 1 is the reverse of entry 3's flags, so the two
            // entries cover the opposite delete permissions.
            factClt1.setCanDelAttach(0);
            factClt1.setCanDelFact(1);

            // The guid is empty and half of suma is distributed (5000 of 10000), between entry 1's
            // 0 and entry 3's full 10000.
            FactChelt factClt2 = defaultFactChelt(2);
            factClt2.setTip(1);
            factClt2.setGuid("");
            factClt2.setFurnizor("Can add document");
            factClt2.setSuma(10000);
            factClt2.setSumaDistribLuna(5000);

            FactChelt factClt3 = defaultFactChelt(3);
            factClt3.setTip(1);
            factClt3.setFurnizor("Cu document atasat");
            factClt3.setDescriere("Se poate sterge atasamentul. can_del_fact=0, can_del_attach=1, are guid") ;
            factClt3.setSuma(10000);
            factClt3.setSumaDistribLuna(10000);
            factClt3.setCanDelFact(0);
            factClt3.setCanDelAttach(1);
            factClt3.setGuid("some guid");

            FactChelt factClt4 = defaultFactChelt(4);
            factClt4.setTip(1);
            factClt4.setFurnizor("Platit X");
            factClt4.setDescriere("FactChelt cu valoare platita care nu a depasit data scadenta");
            factClt4.setSuma(10000);
            factClt4.setSumaDistribLuna(10000);
            // Entries 4 and 5 share suma 10000, full distribution and 5000 paid. They differ only
            // in due date: the default 2022-04-01 here, and 2022-01-01 for entry 5.
            factClt4.setSumaPlatit(5000);


            FactChelt factClt5 = defaultFactChelt(5);
            factClt5.setTip(1);
            factClt5.setFurnizor("Rest de plata X");
            factClt5.setDescriere("FactChelt cu valoare platita cu scadenta depasita");
            factClt5.setSuma(10000);
            factClt5.setSumaDistribLuna(10000);
            factClt5.setSumaPlatit(5000);
            factClt5.setDataScadenta("2022-01-01");

            FactChelt factClt6 = defaultFactChelt(6);
            // Type 2 entries 6 and 7 share suma 20000; distributing 5000 versus 20000 gives one
            // partial and one complete distribution.
            factClt6.setTip(2);
            factClt6.setGuid("");
            factClt6.setFurnizor("Colectare fond");
            factClt6.setDescriere("FactChelt de colectare fond cu distributie incompleta. Tip 2 fara guid. Nu trebuie sa arate butonul de atasare");
            factClt6.setSuma(20000);
            factClt6.setSumaDistribLuna(5000);

            FactChelt factClt7 = defaultFactChelt(7);
            factClt7.setTip(2);
            factClt7.setFurnizor("Colectare fond");
            factClt7.setDescriere("FactChelt de colectare fond cu distributie completa");
            factClt7.setSuma(20000);
            factClt7.setSumaDistribLuna(20000);

            FactChelt factClt8 = defaultFactChelt(8);
            // Type 3 set: entry 8 is fully distributed with 10000 of 30000 paid. Entry 9 has the
            // same payment but nothing distributed. Entry 16 is fully distributed and fully paid.
            factClt8.setTip(3);
            factClt8.setFurnizor("Salarii");
            factClt8.setDescriere("FactChelt cu cheltuieli de salarii cu distributie completa, platita incomplet");
            factClt8.setSuma(30000);
            factClt8.setSumaDistribLuna(30000);
            factClt8.setSumaPlatit(10000); //partial platita

            FactChelt factClt9 = defaultFactChelt(9);
            factClt9.setTip(3);
            factClt9.setFurnizor("Salarii neplatite");
            factClt9.setDescriere("FactChelt cu cheltuieli de salarii cu nedistribuita pe luna curenta cu rest de plata");
            factClt9.setSuma(30000);
            factClt9.setSumaDistribLuna(0); //nedistribuita
            factClt9.setSumaPlatit(10000); //partial platita

            FactChelt factClt16 = defaultFactChelt(16);
            factClt16.setTip(3);
            factClt16.setFurnizor("Salarii platite complet");
            factClt16.setDescriere("FactChelt cu cheltuieli de salarii platite si distribuite complet");
            factClt16.setSuma(30000);
            factClt16.setSumaDistribLuna(30000);
            factClt16.setSumaPlatit(30000);

            FactChelt factClt10 = defaultFactChelt(10);
            factClt10.setTip(1);
            factClt10.setDescriere("Factura de tip 1 cu valoare negativa");
            factClt10.setData("2021-11-19");
            factClt10.setDataScadenta("2021-11-19");
            // Negative amounts: this entry distributes the full -27000, the next one distributes
            // 0, and the one after distributes a positive 20000 against the same negative suma.
            factClt10.setSuma(-27000);
            factClt10.setSumaDistribLuna(-27000);
            factClt10.setSumaPlatit(0);


            FactChelt factClt15 = defaultFactChelt(14);
            factClt15.setTip(1);
            factClt15.setDescriere("Factura de tip 1 cu valoare negativa si nedistribuita");
            factClt15.setData("2021-11-19");
            factClt15.setDataScadenta("2021-11-19");
            factClt15.setSuma(-27000);
            factClt15.setSumaDistribLuna(0);
            factClt15.setSumaPlatit(0);

            FactChelt factClt14 = defaultFactChelt(15);
            factClt14.setTip(1);
            factClt14.setDescriere("Factura de tip 1 cu valoare negativa distribuita cu valoare pozitiva. Ar trebui sa ne existe situatia asta");
            factClt14.setData("2021-11-19");
            factClt14.setDataScadenta("2021-11-19");
            factClt14.setSuma(-27000);
            factClt14.setSumaDistribLuna(20000);
            factClt14.setSumaPlatit(0);


            FactChelt factClt=defaultFactChelt(11);
            factClt.setTip(1);
            factClt.setDescriere("Intrdusa intr-o luna anterioara. Este distribuita si platita complet");
            factClt.setData("2021-11-16");
            factClt.setDataScadenta("2021-12-16");
            factClt.setSuma(20000);
            factClt.setSumaDistribLuna(20000);
            factClt.setSumaPlatit(20000);
            // introdusAnterior 1 marks the entries with ids 11 to 13 and 17 to 21. Each of them
            // has suma 20000, distributed in full.
            factClt.setIntrodusAnterior(1);

            FactChelt factClt11=defaultFactChelt(12);
            factClt11.setTip(1);
            factClt11.setDescriere("Intrdusa intr-o luna anterioara. Platita incomplet");
            factClt11.setData("2022-03-02");
            factClt11.setDataScadenta("2022-05-02");
            factClt11.setSuma(20000);
            factClt11.setSumaDistribLuna(20000);
            factClt11.setSumaPlatit(10000);
            factClt11.setIntrodusAnterior(1);

            FactChelt factClt12 = defaultFactChelt(13);
            factClt12.setFurnizor("De sters");
            factClt12.setTip(1);
            factClt12.setDescriere("Intrdusa intr-o luna anterioara. Platita incomplet cu data scadenta depasita");
            factClt12.setData("2022-02-02");
            factClt12.setDataScadenta("2022-02-02");
            factClt12.setSuma(20000);
            factClt12.setSumaDistribLuna(20000);
            factClt12.setSumaPlatit(10000);
            factClt12.setIntrodusAnterior(1);
            factClt12.setCanDelAttach(0);
            factClt12.setCanDelFact(1);


            // Ids 17 to 21 share amounts and dates but vary tip (1, 2, 3), numar (set or empty)
            // and guid (empty, or non-empty for id 21). Both delete flags are 0 throughout.
            FactChelt factClt13 = defaultFactChelt(17);
            factClt13.setTip(1);
            factClt13.setFurnizor("FactChelt Tip 1 fara document");
            factClt13.setDescriere("guid='', numar AB555, tip=1, can_del_attach=0, can_del_fact=0. Ar trebui sa arate butonul de adaugare document");
            factClt13.setNumar("AB555");
            factClt13.setData("2022-02-02");
            factClt13.setDataScadenta("2022-02-02");
            factClt13.setSuma(20000);
            factClt13.setSumaDistribLuna(20000);
            factClt13.setSumaPlatit(10000);
            factClt13.setIntrodusAnterior(1);
            factClt13.setCanDelAttach(0);
            factClt13.setCanDelFact(0);

            FactChelt factClt17 = defaultFactChelt(18);
            factClt17.setTip(2);
            factClt17.setFurnizor("FactChelt Tip 2 fara document");
            factClt17.setDescriere("guid='', numar AB556, tip=2, can_del_attach=0, can_del_fact=0. Nu ar trebui sa arate butonul de adaugare document");
            factClt17.setNumar("AB556");
            factClt17.setData("2022-02-02");
            factClt17.setDataScadenta("2022-02-02");
            factClt17.setSuma(20000);
            factClt17.setSumaDistribLuna(20000);
            factClt17.setSumaPlatit(10000);
            factClt17.setIntrodusAnterior(1);
            factClt17.setCanDelAttach(0);
            factClt17.setCanDelFact(0);

            FactChelt factClt18 = defaultFactChelt(19);
            factClt18.setTip(3);
            factClt18.setFurnizor("FactChelt Tip 3 fara document");
            factClt18.setDescriere("guid='', numar AB557, tip=3, can_del_attach=0, can_del_fact=0. Nu ar trebui sa arate butonul de adaugare document");
            factClt18.setNumar("AB557");
            factClt18.setData("2022-02-02");
            factClt18.setDataScadenta("2022-02-02");
            factClt18.setSuma(20000);
            factClt18.setSumaDistribLuna(20000);
            factClt18.setSumaPlatit(10000);
            factClt18.setIntrodusAnterior(1);
            factClt18.setCanDelAttach(0);
            factClt18.setCanDelFact(0);

            FactChelt factClt19 = defaultFactChelt(20);
            factClt19.setTip(1);
            factClt19.setFurnizor("FactChelt Tip 1 fara document si fara numar");
            factClt19.setDescriere("guid='', numar gol , tip=1, can_del_attach=0, can_del_fact=0. Nu ar trebui sa arate butonul de adaugare document");
            factClt19.setNumar("");
            factClt19.setData("2022-02-02");
            factClt19.setDataScadenta("2022-02-02");
            factClt19.setSuma(20000);
            factClt19.setSumaDistribLuna(20000);
            factClt19.setSumaPlatit(10000);
            factClt19.setIntrodusAnterior(1);
            factClt19.setCanDelAttach(0);
            factClt19.setCanDelFact(0);

            FactChelt FactClt20 = defaultFactChelt(21);
            FactClt20.setTip(1);
            FactClt20.setFurnizor("21. FactChelt Tip 1 cu document care nu poate fi sters");
            FactClt20.setDescriere("guid='am document', numar=AB521 , tip=1, can_del_attach=0, can_del_fact=0. Are document, ar trebuie sa arate butonul de vizualizare dar nu de stergere");
            FactClt20.setNumar("AB521");
            FactClt20.setGuid("am document");
            FactClt20.setData("2022-02-02");
            FactClt20.setDataScadenta("2022-02-02");
            FactClt20.setSuma(20000);
            FactClt20.setSumaDistribLuna(20000);
            FactClt20.setSumaPlatit(10000);
            FactClt20.setIntrodusAnterior(1);
            FactClt20.setCanDelAttach(0);
            FactClt20.setCanDelFact(0);



            // Display data keeps this exact list order, which is not id order: ids 1 to 9, then
            // 16, 10, 14, 15, 11, 12, 13, then 17 to 21. The list is fixed-size.
            List<FactChelt> factCheltList = Arrays.asList(factClt1,
                    factClt2,
                    factClt3,
                    factClt4,
                    factClt5,
                    factClt6,
                    factClt7,
                    factClt8,
                    factClt9,
                    factClt16,
                    factClt10,
                    factClt15,
                    factClt14,
                    factClt,
                    factClt11,
                    factClt12,
                    factClt13,
                    factClt17,
                    factClt18,
                    factClt19,
                    FactClt20);

            appFacturiGetDataResponse.setFactCheltList(factCheltList);
        } else if(monthly.equals("2021-11")) {
                // Keeps rightAdd at 1 for this month.
                appFacturiGetDataResponse.setRightAdd(1);
                FactChelt factClt = defaultFactChelt(1);
                factClt.setTip(1);
                factClt.setSuma(10000);
                factClt.setSumaDistribLuna(0);
                List<FactChelt> factCheltList = Arrays.asList(factClt);
                appFacturiGetDataResponse.setFactCheltList(factCheltList);

                // Fund entries start from defaultFactFond: suma 10000, nothing paid, plataFond 1
                // and empty guid.
                FactFond factFond1 = defaultFactFond(2);
                factFond1.setDescriere("Plata din fonduri. Cu numar si fara GUID. Ar trebui sa arate butonul de adaugare factura.");
                factFond1.setNumar("AB123 ");
                factFond1.setGuid("");

                FactFond factFond2 = defaultFactFond(3);
                factFond2.setDescriere("Plata din fonduri - factura de penalizare furnizor. De ex: Penalizare gaze naturale ... ");
                // Zero plataFond and zero paid set this entry apart from the other four, which
                // keep plataFond 1.
                factFond2.setPlataFond(0);
                factFond2.setSumaPlatit(0);

                // Ids 4 to 6 share suma 20000 and due date 2022-01-01 and differ only in
                // sumaPlatit: 10000, 0 and 20000.
                FactFond factFond3 = defaultFactFond(4);
                factFond3.setDescriere("Plata din fonduri cu rest de plata, data scadenta depasita. Ar trebui sa scrie: Rest de plata... cu rosu");
                factFond3.setSuma(20000);
                factFond3.setSumaPlatit(10000);
                factFond3.setDataScadenta("2022-01-01");

                FactFond factFond4 = defaultFactFond(5);
                factFond4.setDescriere("Plata din fonduri cu rest de plata, data scadenta depasita. Ar trebui sa scrie: Rest de plata, toata suma cu rosu");
                factFond4.setSuma(20000);
                factFond4.setSumaPlatit(0);
                factFond4.setDataScadenta("2022-01-01");

                FactFond factFond5 = defaultFactFond(6);
                factFond5.setDescriere("Platita complet si cu data scadenta depasita. Ar trebui sa scrie: Platita complet cu negru");
                factFond5.setSuma(20000);
                factFond5.setSumaPlatit(20000);
                factFond5.setDataScadenta("2022-01-01");

                appFacturiGetDataResponse.setFactFondList(Arrays.asList(factFond1, factFond2, factFond3, factFond4, factFond5));

            }

        else if(monthly.equals("2020-06")) {
            // This is the only branch that sets rightAdd to 0.
            appFacturiGetDataResponse.setRightAdd(0);
            FactChelt facturaClt = defaultFactChelt(1);
            facturaClt.setTip(1);
            facturaClt.setSuma(10000);
            facturaClt.setSumaDistribLuna(0);
            List<FactChelt> factCheltList = Arrays.asList(facturaClt);
            appFacturiGetDataResponse.setFactCheltList(factCheltList);

            // Income entries start from defaultFactVenit: suma 10000, nothing distributed or
            // collected, due date 2022-04-10. Entry 2 brings all three amounts to 20000.
            FactVenit factVenit1 = defaultFactVenit(2);
            factVenit1.setDescriere("Cel mai intalnit tip: valoare pozitiva, distribuit si repartizat complet");
            factVenit1.setSuma(20000);
            factVenit1.setSumaDistrib(20000);
            factVenit1.setSumaIncasat(20000);

            // Partly distributed (3300 of 10000) and partly collected (1800). The due date
            // 2022-01-10 is earlier than the issue date 2022-02-20. Entry 6 repeats these amounts
            // with a later due date.
            FactVenit factVenit2 = defaultFactVenit(3);
            factVenit2.setDescriere("Repartizata incomplet, platita incomplet si data scadenta depasita. Ar trebui sa scrie: Rest de incasat cu rosu");
            factVenit2.setSuma(10000);
            factVenit2.setSumaDistrib(3300);
            factVenit2.setSumaIncasat(1800);
            factVenit2.setData("2022-02-20");
            factVenit2.setDataScadenta("2022-01-10");

            FactVenit factVenit3 = defaultFactVenit(4);
            factVenit3.setDescriere("Cu valoare negativa. Ar trebui sa nu mai apara informatii de distributie sau de plata. Data scadenta nu e depasita");
            // Ids 4 and 5 carry a negative suma of -1800 while still holding positive distributed
            // and collected amounts. They differ only in due date: 2022-04-28 versus 2022-01-28.
            factVenit3.setSuma(-1800);
            factVenit3.setData("2022-02-28");
            factVenit3.setDataScadenta("2022-04-28");
            factVenit3.setSumaDistrib(3300);
            factVenit3.setSumaIncasat(1800);

            FactVenit factVenit4 = defaultFactVenit(5);
            factVenit4.setDescriere("Cu valoare negativa. Ar trebui sa nu mai apara informatii de distributie sau de plata. Data scadenta e depasita!");
            factVenit4.setSuma(-1800);
            factVenit4.setData("2022-02-28");
            factVenit4.setDataScadenta("2022-01-28");
            factVenit4.setSumaDistrib(3300);
            factVenit4.setSumaIncasat(1800);

            FactVenit factVenit5 = defaultFactVenit(6);
            factVenit5.setDescriere("Repartizata incomplet, platita incomplet. Data scadenta nu e depasita. Ar trebui sa scrie: Incasat cu negru");
            factVenit5.setSuma(10000);
            factVenit5.setSumaDistrib(3300);
            factVenit5.setSumaIncasat(1800);
            factVenit5.setData("2022-02-20");
            factVenit5.setDataScadenta("2022-04-10");

            FactVenit factVenit6 = defaultFactVenit(7);
            // Same amounts as id 6; only the client and description text differ.
            factVenit6.setClient("Factura venit fara guid");
            factVenit6.setDescriere("guid gol. Nu trebuie sa arate buton de stergere pentru ca nu are guid");
            facturaClt.setGuid("");
            factVenit6.setSuma(10000);
            factVenit6.setSumaDistrib(3300);
            factVenit6.setSumaIncasat(1800);
            factVenit6.setData("2022-02-20");
            factVenit6.setDataScadenta("2022-04-10");


            appFacturiGetDataResponse.setFactVenitList(Arrays.asList(factVenit1, factVenit2, factVenit3, factVenit4, factVenit5, factVenit6));
        } else if(monthly.equals("1999-05")) {
            // All five share suma 500000, 450000 paid and 400000 distributed earlier. They vary in
            // sumaDistribLuna (0, 50000, 100000); for id 3, 100000 plus 400000 covers the full
            // suma.
            FactChelt factClt1 = defaultFactChelt(1);
            factClt1.setTip(1);
            factClt1.setDescriere("Nedistribuita luna aceasta dar distribuita anterior ");
            factClt1.setSuma(500000);
            factClt1.setSumaPlatit(450000);
            factClt1.setSumaDistribLuna(0);
            factClt1.setSumaDistribAnterior(400000);

            FactChelt factClt2 = defaultFactChelt(2);
            factClt2.setTip(1);
            factClt2.setDescriere("Distribuita luna aceasta si distribuita anterior ");
            factClt2.setSuma(500000);
            factClt2.setSumaPlatit(450000);
            factClt2.setSumaDistribLuna(50000);
            factClt2.setSumaDistribAnterior(400000);

            FactChelt factClt3 = defaultFactChelt(3);
            factClt3.setTip(1);
            factClt3.setDescriere("Distribuita complet si distribuita anterior ");
            factClt3.setSuma(500000);
            factClt3.setSumaPlatit(450000);
            factClt3.setSumaDistribLuna(100000);
            factClt3.setSumaDistribAnterior(400000);

            FactChelt factClt4 = defaultFactChelt(4);
            factClt4.setTip(1);
            factClt4.setDescriere("Nedistribuita luna aceasta. Cu distributie anterioara, Cu rest de plata. Depasita data scadenta. Sa scrie cu rosu");
            factClt4.setSuma(500000);
            factClt4.setSumaPlatit(450000);
            factClt4.setSumaDistribLuna(0);
            factClt4.setSumaDistribAnterior(400000);
            // Ids 4 and 5 both have a due date ten days before their issue date; only id 5 also
            // sets introdusAnterior.
            factClt4.setData("2022-02-20");
            factClt4.setDataScadenta("2022-02-10");

            FactChelt factClt5 = defaultFactChelt(5);
            factClt5.setTip(1);
            factClt5.setDescriere("Este introdusa intr-o luna anterioara. Nedistribuita luna aceasta. Cu distributie anterioara, Cu rest de plata. Depasita data scadenta. Sa scrie cu rosu");
            factClt5.setSuma(500000);
            factClt5.setSumaPlatit(450000);
            factClt5.setSumaDistribLuna(0);
            factClt5.setSumaDistribAnterior(400000);
            factClt5.setData("2022-02-20");
            factClt5.setDataScadenta("2022-02-10");
            factClt5.setIntrodusAnterior(1);

            appFacturiGetDataResponse.setFactCheltList(Arrays.asList(factClt1,factClt2,factClt3,factClt4,factClt5));
        } else if(monthly.equals("2022-01")) {
        }

        // Every branch, including the empty 2022-01 one, reaches this two-second emission of the
        // response built above.
        return Observable.timer(2, TimeUnit.SECONDS)
                .map(interval -> appFacturiGetDataResponse);
    }

    /**
     * Emits a body holding the JSON text {} after two seconds. One body is made per call and
     * OkHttp bodies can be read only once, so a second subscription to the same Observable gets an
     * already-consumed body.
     */
    public Observable<ResponseBody> facturaDownload(String s, int asocID, String facturaId) {
        MediaType mediaType = MediaType.get("application/json; charset=utf-8");
        String someJson = "{}";
        ResponseBody body = ResponseBody.create(mediaType, someJson);
        return Observable.timer(2, TimeUnit.SECONDS)
                .map(interval -> body);
    }

    /**
     * The parts and ids are not read; the reply is ok after one second.
     */
    public Observable<AppFacturiAddDocumentResponse> appFacturiAddDocument(String session, int idFactura, int tipfactura, MultipartBody.Part[] part) {
        AppFacturiAddDocumentResponse appFacturiAddDocumentResponse = new AppFacturiAddDocumentResponse();
        appFacturiAddDocumentResponse.setResult("ok");
        return Observable.timer(1, TimeUnit.SECONDS)
                .map(interval -> appFacturiAddDocumentResponse);
    }

    /**
     * Emits ok only after ten seconds, the longest delay in this class together with
     * appSettingsGetInfoCodClient.
     */
    public Observable<BasicResponse> appFacturiDelItem(String session, int billtype, String billId) {
        BasicResponse basicResponse = new BasicResponse();
        basicResponse.setResult("ok");
        return Observable.timer(10, TimeUnit.SECONDS)
                .map(interval -> basicResponse);
    }

    /**
     * Answers ok with an empty access list rather than null, after three seconds.
     */
    public Observable<GetAccesRightsResponse> appSettingsGetAccesRights(String session) {
        GetAccesRightsResponse getAccesRightsResponse = new GetAccesRightsResponse();
        getAccesRightsResponse.setResult("ok");
        getAccesRightsResponse.setAccesAsocList(new ArrayList<>());
        return Observable.timer(3, TimeUnit.SECONDS)
                .map(interval -> getAccesRightsResponse);
    }


    /**
     * Sets status rather than result and fills in a mock association name. The code argument is
     * ignored, and the reply arrives after ten seconds.
     */
    public Observable<InfoCodClientResponse> appSettingsGetInfoCodClient(String session, String cod) {
        InfoCodClientResponse infoCodClientResponse = new InfoCodClientResponse();
        infoCodClientResponse.setStatus("ok");
        infoCodClientResponse.setAsoc("Asoc Proprierari Mock");
        return Observable.timer(10, TimeUnit.SECONDS)
                .map(interval -> infoCodClientResponse);
    }


    /**
     * Fixed ok after one second; the status argument is not read.
     */
    public Observable<BasicResponse> appFacturaElectronica(String session, int asocID, int status) {
        BasicResponse basicResponse = new BasicResponse();
        basicResponse.setResult("ok");
        return Observable.timer(1000, TimeUnit.MILLISECONDS)
                .map(interval -> basicResponse);
    }

    /**
     * Answers readonly after one second, whatever the state argument is.
     */
    public Observable<BasicResponse> appSettingsSetFactElectronic(String s, int asocID, int apId, int state) {
        BasicResponse basicResponse = new BasicResponse();
        basicResponse.setResult("readonly");
        return Observable.timer(1000, TimeUnit.MILLISECONDS)
                .map(interval -> basicResponse);
    }


    /**
     * Fixed ok after one second; no access right is identified by anything beyond the ignored
     * asocId.
     */
    public Observable<BasicResponse> appSettingsDeleteAccesRight(String s, int asocId) {
        BasicResponse basicResponse = new BasicResponse();
        basicResponse.setResult("ok");
        return Observable.timer(1000, TimeUnit.MILLISECONDS)
                .map(interval -> basicResponse);
    }

    /**
     * Fixed ok status after one second; the code, password and type are not checked.
     */
    public Observable<BasicStatusResponse> appSettingsAddAccesCodClient(String s, String cod, String pass, int asocId, String tip) {
        BasicStatusResponse basicStatusResponse = new BasicStatusResponse();
        basicStatusResponse.setStatus("ok");
        return Observable.timer(1000, TimeUnit.MILLISECONDS)
                .map(interval -> basicStatusResponse);
    }

    /**
     * Base expense entry: numar and tipDoc depend on the id, dates and texts are fixed, and the
     * amounts are 100 or 0. For id 12, tipdoc is 0, tip is 1 and numar is CHELT 0012. Callers
     * override whatever their scenario needs.
     */
    private FactChelt defaultFactChelt(int id) {

        FactChelt factClt = new FactChelt();
        factClt.setId(id);
        int tipdoc = id%3;
        // the invoice type cycles with the id
        factClt.setTip(tipdoc+1);
        factClt.setSuma(100);
        factClt.setSumaDistribAnterior(0);
        factClt.setSumaDistribLuna(0);
        factClt.setIntrodusAnterior(0);
        factClt.setSumaPlatit(0);
        // Plain string concatenation: id 5 gives CHELT 005 and id 21 gives CHELT 0021.
        factClt.setNumar("CHELT 00"+id);
        factClt.setData("2022-03-01");
        factClt.setDataScadenta("2022-04-01");
        factClt.setFurnizor("Furnizor default");
        factClt.setDescriere("Intretinere ascensor luna Februarie 2022");
        factClt.setGuid("");
        factClt.setTipDoc(tipdoc);

        return factClt;
    }


    /**
     * Fund entry defaults. tipDoc is id%3 directly (id 4 gives 1), without the +1 type step that
     * defaultFactChelt applies.
     */
    private FactFond defaultFactFond(int id) {

        FactFond factFond = new FactFond();
        factFond.setId(id);
        factFond.setSuma(10000);
        factFond.setSumaPlatit(0);
        factFond.setPlataFond(1);
        factFond.setNumar("FOND 00" + id);
        factFond.setData("2022-03-01");
        factFond.setDataScadenta("2022-04-01");
        factFond.setFurnizor("Furnizor default");
        factFond.setDescriere("Intretinere ascensor luna Februarie 2022");
        factFond.setGuid("");
        factFond.setTipDoc(id%3);

        return factFond;
    }

    /**
     * Income entry defaults. Unlike the other two builders it sets no guid or tipDoc, so those
     * keep FactVenit's initial values.
     */
    private FactVenit defaultFactVenit(int id) {

        FactVenit factVenit = new FactVenit();
        factVenit.setId(id);
        factVenit.setSuma(10000);
        factVenit.setSumaIncasat(0);
        factVenit.setSumaDistrib(0);
        factVenit.setNumar("VENIT " + id);
        factVenit.setData("2022-03-01");
        factVenit.setDataScadenta("2022-04-10");
        factVenit.setClient("Client");
        factVenit.setDescriere("Factura venit default");
        return factVenit;
    }

    /**
     * Puts one default User into a nok response, so the user list is non-empty even though the
     * result is not ok.
     */
    public Observable<AppHomeGetUsersResponse> appHomeGetUsers(String s, int asoc_id, int apartament_id) {
        User user = new User();
        AppHomeGetUsersResponse appHomeGetUsersResponse = new AppHomeGetUsersResponse();
        appHomeGetUsersResponse.setResult("nok");
        appHomeGetUsersResponse.setUsers(Arrays.asList(user));

        return Observable.timer(2, TimeUnit.SECONDS)
                .map(interval -> appHomeGetUsersResponse);
    }

    /**
     * Answers readonly after two seconds; the user id is not read.
     */
    public Observable<BasicResponse> appHomeDeleteUser(String s, int id) {
        BasicResponse basicResponse = new BasicResponse();
        basicResponse.setResult("readonly");
        return Observable.timer(2000, TimeUnit.MILLISECONDS)
                .map(interval -> basicResponse);
    }

    /**
     * Answers with status old after one second; the user details are not read.
     */
    public Observable<BasicStatusResponse> appHomeAddUser(String s, int asocId, int apartId, String name, int type, String email) {
        BasicStatusResponse basicStatusResponse = new BasicStatusResponse();
        basicStatusResponse.setStatus("old");
        return Observable.timer(1000, TimeUnit.MILLISECONDS)
                .map(interval -> basicStatusResponse);
    }

    /**
     * Fixed nologin reply after one second.
     */
    public Observable<SolduriGetApResponse> appSolduriGetAp(String s, int asocId) {
        SolduriGetApResponse solduriGetApResponse = new SolduriGetApResponse();
        solduriGetApResponse.setResult("nologin");
        return Observable.timer(1000, TimeUnit.MILLISECONDS)
                .map(interval -> solduriGetApResponse);
    }

    /**
     * Fixed nologin reply after one second; the apartment id is not read.
     */
    public Observable<SolduriGetDataResponse> appSolduriGetData(String s, int asocId, int apartId) {
        SolduriGetDataResponse solduriGetDataResponse = new SolduriGetDataResponse();
        solduriGetDataResponse.setResult("nologin");
        return Observable.timer(1000, TimeUnit.MILLISECONDS)
                .map(interval -> solduriGetDataResponse);
    }

    /**
     * Builds a single fund operation whose number, title, type and paging marker all come from the
     * current clock second. requestId is echoed unchanged into the response.
     */
    public Observable<SolduriGetFondOpResponse> appSolduriGetFondOp(String s, int asocId, int apartmentId, int fondId, int year, long requestId, String lunaNext) {
        // Five labels indexed 0 to 4; the index used below is numar%5, so every label can be
        // reached.
        String[] tipuriFond = {AppUtils.getString(R.string.solduri_toate_operatiunile),
                AppUtils.getString(R.string.solduri_incasari_fond),
                AppUtils.getString(R.string.solduri_venituri_fond),
                AppUtils.getString(R.string.solduri_restituiri_fond),
                AppUtils.getString(R.string.solduri_cheltuieli_fond)};
        Calendar current = Calendar.getInstance();

        FondOperation fondOperation = new FondOperation();
        // numar is the current second plus one (1 to 60), stored as a string and parsed back for
        // each use below. At second 12, numar is 13, and 13%5 = 3 gives the fourth label and tip
        // 3.
        fondOperation.setNumar((current.get(Calendar.SECOND) + 1) + "");
        fondOperation.setTitlu(tipuriFond[Integer.parseInt(fondOperation.getNumar())%5]);
        fondOperation.setDate("2018-01-03");
        fondOperation.setTip(Integer.parseInt(fondOperation.getNumar())%5);

        fondOperation.setDescriere("Some detaliu");

        SolduriGetFondOpResponse solduriGetFondOpResponse = new SolduriGetFondOpResponse();
        solduriGetFondOpResponse.setResult("ok");
        // Only numar 50 (second 49) gives an empty lunaNext. Every other second gives a marker
        // such as "id 13, mai urmeaza".
        if ((Integer.parseInt(fondOperation.getNumar())%50) == 0)
            solduriGetFondOpResponse.setLunaNext("");
        else
            solduriGetFondOpResponse.setLunaNext("id " + fondOperation.getNumar() + ", mai urmeaza");
        solduriGetFondOpResponse.setRequestId(requestId);
        solduriGetFondOpResponse.setData(Collections.singletonList(fondOperation));

        return Observable.timer(1, TimeUnit.SECONDS)
                .map(interval -> solduriGetFondOpResponse);
    }

    /**
     * Returns pages of fake log entries driven by requestsSoFar. On a fresh instance the first
     * call returns ids 20 down to 11 and leaves the counter at 1. After that, calls return empty
     * lists unless requestsSoFar is changed from outside.
     */
    public Observable<MockLoguriGetApResponse> appLoguriGetAp(String tokenID, int asociatieID, long requestId, boolean newLogs) {

        MockLoguriGetApResponse appLogGetApResponse = new MockLoguriGetApResponse();
        appLogGetApResponse.setResult("ok");
        appLogGetApResponse.setRequestId(requestId);
        List<MockLogObject> loguri = new ArrayList<>();

        // Association 0, or a counter of exactly 1, returns an empty list without incrementing, so
        // once the counter reaches 1 it stays there.
        if(asociatieID == 0 || requestsSoFar == 1) {
            appLogGetApResponse.setLogs(loguri);
            return Observable.timer(1, TimeUnit.SECONDS)
                    .map(interval -> appLogGetApResponse);
        }


        // Both modes count down from startAt to endAt+1. With newLogs, counter 0 gives 20..11 and
        // counter 2 gives 40..31. For older logs, counter 0 also gives 20..11 and counter 2 gives
        // 0..-9.
        int startAt = 0, endAt = 0;
        if(newLogs) {
            startAt = 10*(requestsSoFar+2);
            endAt = 10*(requestsSoFar+1);
        } else {
            startAt = 2*10 - requestsSoFar * 10;
            endAt = 10 - requestsSoFar * 10;
        }
        for(int i = startAt; i > endAt;i--) {

            // Java's % keeps the dividend's sign, so tip is 1..10 for positive ids (20 gives 1, 19
            // gives 10) but -8..1 for ids 0 and below. Only ids -1, -11 and so on give 0 and are
            // skipped, and Math.abs below turns -4 (from id -5) into 4.
            int tip = i % 10 + 1;
            if(tip == 0) {
                continue;
            }

            MockLogObject avizieriLogObject = new MockLogObject();
            avizieriLogObject.setId(i);
            avizieriLogObject.setUser("Some user");
            avizieriLogObject.setTime(1383191234L);
            avizieriLogObject.setDescription("Some description");
            tip = Math.abs(tip);
            avizieriLogObject.setTip(tip);
            loguri.add(avizieriLogObject);
        }
        appLogGetApResponse.setLogs(loguri);

        // Incremented only on this path, after the list is built; the next call uses the new value
        // to pick its range.
        requestsSoFar++;

        return Observable.timer(1, TimeUnit.SECONDS)
                .map(interval -> appLogGetApResponse);
    }

    /**
     * Metoda care se va ocupa cu simularea unui apel catre server pentru a seta indexii la contoare
     * Intoarce un raspuns gol
     *
     * @return obiectul de tip Observable.
     */
    public Observable<BasicResponse> setCounterIndexes(CounterSetIndexesRequest request) {
        // The request is never read; the ok reply arrives after one second.
        BasicResponse basicResponse = new BasicResponse();
        basicResponse.setResult("ok");
        return Observable.timer(1, TimeUnit.SECONDS)
                .map(interval -> basicResponse);
    }
}
