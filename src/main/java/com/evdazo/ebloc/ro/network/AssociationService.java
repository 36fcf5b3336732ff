/*
 * Declares the Retrofit endpoints of the association backend, each returning an RxJava 1
 * Observable that sends its request when subscribed. Every path starts with a slash, so Retrofit
 * resolves it against the host of the base URL and drops any path the base URL has. Each path
 * already carries debug=0, and Retrofit appends the @Query values after it, URL-encoded. Every
 * call except getMarketParams and the two @Body POSTs passes a session_id query value, and most
 * also pass id_asoc and often id_ap. JSON replies map to response models, the download calls
 * return a raw ResponseBody, and the uploads use multipart bodies.
 */
package com.evdazo.ebloc.ro.network;

import com.evdazo.ebloc.ro.models.request.AddReceiptRequest;
import com.evdazo.ebloc.ro.models.request.CounterSetIndexesRequest;
import com.evdazo.ebloc.ro.models.response.AddReceiptsDebtInfoResponse;
import com.evdazo.ebloc.ro.models.response.AddReceiptsInfoResponse;
import com.evdazo.ebloc.ro.models.response.AddReceiptsResponse;
import com.evdazo.ebloc.ro.models.response.AppDocumenteGetDataResponse;
import com.evdazo.ebloc.ro.models.response.AssociationInfoResponse;
import com.evdazo.ebloc.ro.models.response.BasicResponse;
import com.evdazo.ebloc.ro.models.response.CounterGetIndexResponse;
import com.evdazo.ebloc.ro.models.response.CounterGetMonthResponse;
import com.evdazo.ebloc.ro.models.response.HomeApartmentInfoResponse;
import com.evdazo.ebloc.ro.models.response.HomeStatsResponse;
import com.evdazo.ebloc.ro.models.response.MarketParamsResponse;
import com.evdazo.ebloc.ro.models.response.PlatesteGetApResponse;
import com.evdazo.ebloc.ro.models.response.avizier.AppAvizierGetDocumentsResponse;
import com.evdazo.ebloc.ro.models.response.contact.ContactGetTicketDataResponse;
import com.evdazo.ebloc.ro.models.response.contact.ContactGetTicketsResponse;
import com.evdazo.ebloc.ro.models.response.contact.FileUploadResponse;
import com.evdazo.ebloc.ro.models.response.email.MailDataResponse;
import com.evdazo.ebloc.ro.models.response.facturi.AppFacturiAddDocumentResponse;
import com.evdazo.ebloc.ro.models.response.facturi.AppFacturiGetDataResponse;
import com.evdazo.ebloc.ro.models.response.istoricPlati.IstoricPlatiApResponse;
import com.evdazo.ebloc.ro.models.response.istoricPlati.IstoricPlatiGetApResponse;
import com.evdazo.ebloc.ro.models.response.istoricPlati.IstoricPlatiGetDetailsResponse;
import com.evdazo.ebloc.ro.models.response.log.LogGetDataResponse;
import com.evdazo.ebloc.ro.models.response.maps.HomeTerminaleResponse;
import com.evdazo.ebloc.ro.models.response.maps.TerminalInfoResponse;
import com.evdazo.ebloc.ro.models.response.norifications.NotificationsGetResponse;
import com.evdazo.ebloc.ro.models.response.norifications.NotificationsSetResponse;
import com.evdazo.ebloc.ro.models.response.persons.GetNrPersResponse;
import com.evdazo.ebloc.ro.models.response.receipts.ReceiptsGetDaysResponse;
import com.evdazo.ebloc.ro.models.response.receipts.ReceiptsGetDetailsResponse;
import com.evdazo.ebloc.ro.models.response.receipts.ReceiptsGetListResponse;
import com.evdazo.ebloc.ro.models.response.receipts.ReceiptsGetMonthsResponse;
import com.evdazo.ebloc.ro.models.response.settings.AppGetAgendaResponse;
import com.evdazo.ebloc.ro.models.response.settings.BasicStatusResponse;
import com.evdazo.ebloc.ro.models.response.settings.GetAccesRightsResponse;
import com.evdazo.ebloc.ro.models.response.settings.GetNotificationsResponse;
import com.evdazo.ebloc.ro.models.response.settings.InfoCodClientResponse;
import com.evdazo.ebloc.ro.models.response.settings.SessionsResponse;
import com.evdazo.ebloc.ro.models.response.solduri.SolduriGetApResponse;
import com.evdazo.ebloc.ro.models.response.solduri.SolduriGetDataResponse;
import com.evdazo.ebloc.ro.models.response.solduri.SolduriGetFondOpResponse;
import com.evdazo.ebloc.ro.models.response.statistici.HomeGetStatLuniResponse;
import com.evdazo.ebloc.ro.models.response.users.AppHomeGetUsersResponse;
import com.evdazo.ebloc.ro.ui.settings.myCards.GetMyCardsResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface AssociationService
{
    /**
     * Takes only the session, so the reply is scoped by session_id alone.
     */
    @GET("/ajax/AppGetInfo.php?debug=0")
    Observable<AssociationInfoResponse> getAssociationInfo(@Query("session_id") String sessionId);

    /**
     * Primitive int query values such as id_asoc are always sent, even when they are 0; only null
     * object values are left out of the URL.
     */
    @GET("/ajax/AppHomeGetAp.php?debug=0")
    Observable<HomeApartmentInfoResponse> getHomeApartmentInfo(@Query("session_id") String sessionId, @Query("id_asoc") int assocId);

    /**
     * Reads IstoricPlatiApResponse for one association; getIstoricPlatiInfo also takes id_ap.
     */
    @GET("/ajax/AppIstoricPlatiGetAp.php?debug=0")
    Observable<IstoricPlatiApResponse> getIstoricPlatiApartmentInfo(@Query("session_id") String sessionId, @Query("id_asoc") int assocId);

    /**
     * Returns PlatesteGetApResponse for the association given by id_asoc.
     */
    @GET("/ajax/AppPlatesteGetAp.php?debug=0")
    Observable<PlatesteGetApResponse> getPlatesteApartmentInfo(@Query("session_id") String sessionId, @Query("id_asoc") int assocId);

    @GET("/ajax/AppGetMarketParams.php?debug=0")
    Observable<MarketParamsResponse> getMarketParams(@Query("tip") int tip);

    /**
     * luna is a String, passed in as sYm; if sYm is null, Retrofit drops the luna key, while the
     * other three values are always sent.
     */
    @GET("/ajax/AppHomeGetStat.php?debug=0")
    Observable<HomeStatsResponse> getHomeStats(@Query("session_id") String sessionId, @Query("id_asoc") int assocId, @Query("id_ap") int apId, @Query("luna") String sYm);

    /**
     * Looks up one terminal by terminal_id, and sends tip beside it as a plain int.
     */
    @GET("/ajax/AppHomeGetInfoTerminal.php?debug=0")
    Observable<TerminalInfoResponse> getInfoTerminal(@Query("session_id") String sessionId, @Query("terminal_id") int terminalId, @Query("tip") int tip);

    /**
     * Keyed by id_asoc, unlike getInfoTerminal and feedbackTerminal, which address a single
     * terminal_id.
     */
    @GET("/ajax/AppHomeGetTerminale.php?debug=0")
    Observable<HomeTerminaleResponse> getTerminale(@Query("session_id") String sessionId, @Query("id_asoc") int assocId);

    /**
     * Returns the HomeGetStatLuniResponse whose aLuni entries become MonthWithTotalPay items;
     * unlike getHomeStats, it sends no luna.
     */
    @GET("/ajax/AppHomeGetStatLuni.php?debug=0")
    Observable<HomeGetStatLuniResponse> getStatisticsMonths(@Query("session_id") String sessionId, @Query("id_asoc") int assocId, @Query("id_ap") int apId);

    /**
     * mesaj goes URL-encoded in the query string of a GET, not in a request body.
     */
    @GET("/ajax/AppHomeFeedbackTerminal.php?debug=0")
    Observable<BasicResponse> feedbackTerminal(@Query("session_id") String sessionId, @Query("terminal_id") int terminalId, @Query("tip") int tip, @Query("mesaj") String mesaj);

    /**
     * The Java parameter nrApartment is sent under the distrib_param key; subject, message and
     * attach_list are query values too, and any String left null is omitted.
     */
    @GET("/ajax/AppHomeSendMail.php?debug=0")
    Observable<BasicResponse> sendMail(@Query("session_id") String sessionId,
                                       @Query("id_asoc") int assocId,
                                       @Query("distrib_for") int distribFor,
                                       @Query("distrib_param") String nrApartment,
                                       @Query("subject") String subject,
                                       @Query("message") String message,
                                       @Query("attach_list") String attachList);

    /**
     * The int is named associationId here but is still sent as id_asoc.
     */
    @GET("/ajax/AppHomeGetMailData.php?debug=0")
    Observable<MailDataResponse> getMailData(@Query("session_id") String sessionId, @Query("id_asoc") int associationId);

    /**
     * Returns CounterGetMonthResponse for id_asoc, with no luna parameter.
     */
    @GET("/ajax/AppContoareGetIndexLuni.php?debug=0")
    Observable<CounterGetMonthResponse> getCounterMonth(@Query("session_id") String sessionId, @Query("id_asoc") int assocId);

    /**
     * The int parameter named id is sent as id_asoc, and luna is passed beside it as a String
     * query value.
     */
    @GET("/ajax/AppContoareGetIndex.php?debug=0")
    Observable<CounterGetIndexResponse> getCounterIndex(@Query("session_id") String sessionId,
                                                        @Query("id_asoc") int id,
                                                        @Query("luna") String luna);

    @POST("/ajax/AppContoareSetIndexes.php?debug=0")
    Observable<BasicResponse> setCounterIndexes(@Body CounterSetIndexesRequest request);

    /**
     * id is sent as id_asoc, and this_user as a plain int.
     */
    @GET("/ajax/AppChitanteGetLuni.php?debug=0")
    Observable<ReceiptsGetMonthsResponse> getReceiptsMonths(@Query("session_id") String sessionId, @Query("id_asoc") int id, @Query("this_user") int thisUser);

    /**
     * Adds luna to the getReceiptsMonths parameters; this_user is again sent as an int.
     */
    @GET("/ajax/AppChitanteGetZile.php?debug=0")
    Observable<ReceiptsGetDaysResponse> getReceiptsDays(@Query("session_id") String sessionId,
                                                        @Query("id_asoc") int id,
                                                        @Query("luna") String luna,
                                                        @Query("this_user") int thisUser);

    /**
     * The Java parameter day is sent under the data key, alongside luna and this_user.
     */
    @GET("/ajax/AppChitanteGetChitante.php?debug=0")
    Observable<ReceiptsGetListResponse> getReceiptsList(@Query("session_id") String sessionId,
                                                        @Query("id_asoc") int id,
                                                        @Query("luna") String luna,
                                                        @Query("data") String day,
                                                        @Query("this_user") int thisUser);

    /**
     * receiptId is sent as id_chit, the same key that deleteReceipt and getIstoricPlatiDetails
     * use.
     */
    @GET("/ajax/AppChitanteGetDetalii.php?debug=0")
    Observable<ReceiptsGetDetailsResponse> getReceiptsDetails(@Query("session_id") String sessionId,
                                                              @Query("id_asoc") int id,
                                                              @Query("id_chit") int receiptId);

    /**
     * Returns AppAvizierGetDocumentsResponse for id_asoc and a String luna.
     */
    @GET("/ajax/AppAvizierGetDocuments.php?debug=0")
    Observable<AppAvizierGetDocumentsResponse> appAvizierGetDocuments(@Query("session_id") String sessionId,
                                                                      @Query("id_asoc") int assocId,
                                                                      @Query("luna") String luna);

    /**
     * Returns the raw ResponseBody instead of a parsed model, so the subscriber reads the bytes
     * and must close the body; the item is chosen by its String guid.
     */
    @GET("/ajax/AppDownloadAvizierDoc.php?debug=0")
    Observable<ResponseBody> appDownloadAvizierDoc(@Query("session_id") String sessionId, @Query("id_asoc") int assocId, @Query("guid") String guid);

    /**
     * Same shape as appDownloadAvizierDoc but on the Documente path; the body is again unparsed
     * and must be closed after reading.
     */
    @GET("/ajax/AppDownloadDocumenteDoc.php?debug=0")
    Observable<ResponseBody> appDownloadDocumenteDoc(@Query("session_id") String sessionId,
                                                     @Query("id_asoc") int assocId,
                                                     @Query("guid") String guid);

    /**
     * all is sent as an int, and the reply is ContactGetTicketsResponse.
     */
    @GET("/ajax/AppContactGetTickets.php?debug=0")
    Observable<ContactGetTicketsResponse> getContactTickets(@Query("session_id") String sessionId, @Query("id_asoc") int assocId, @Query("all") int all);

    /**
     * Addressed by id_ticket alone, with no id_asoc.
     */
    @GET("/ajax/AppContactGetTicketData.php?debug=0")
    Observable<ContactGetTicketDataResponse> getContactTicketData(@Query("session_id") String sessionId, @Query("id_ticket") int id);

    /**
     * Sends titlu, mesaj and attach_list as query values of a GET; ticketId goes out as id_ticket
     * and apId as id_ap.
     */
    @GET("/ajax/AppContactAddTicketReply.php?debug=0")
    Observable<BasicResponse> addTicketReply(@Query("session_id") String sessionId,
                                             @Query("id_asoc") int assocId,
                                             @Query("id_ticket") int ticketId,
                                             @Query("id_ap") int apId,
                                             @Query("titlu") String titlu,
                                             @Query("mesaj") String mesaj,
                                             @Query("attach_list") String attachList);

    /**
     * Returns the unparsed ResponseBody for a guid, with target passed through as an int.
     */
    @GET("/ajax/AppDownloadAttach.php?debug=0")
    Observable<ResponseBody> downloadAttachmentMobile(@Query("session_id") String sessionId, @Query("target") int target, @Query("guid") String guid);

    /**
     * A multipart POST that mixes parts and query values: part is a prebuilt MultipartBody.Part
     * that carries its own name headers, body becomes the part named file, and session_id, target
     * and upload_id stay in the URL.
     */
    @Multipart
    @POST("/ajax/AppUploadAttach.php?debug=0")
    Observable<FileUploadResponse> uploadAttachmentMobile(@Part MultipartBody.Part part,
                                                          @Part("file") RequestBody body,
                                                          @Query("session_id") String sessionId,
                                                          @Query("target") int target,
                                                          @Query("upload_id") int uploadId);

    /**
     * Returns AppDocumenteGetDataResponse for the id_asoc and id_dosar pair.
     */
    @GET("/ajax/AppDocumenteGetData.php?debug=0")
    Observable<AppDocumenteGetDataResponse> appDocumenteGetData(@Query("session_id") String sessionId, @Query("id_asoc") int idAsoc, @Query("id_dosar") int idDosar);

    /**
     * id is sent as id_asoc and description as descriere; id_parent is an int.
     */
    @GET("/ajax/AppDocumenteAddDosar.php?debug=0")
    Observable<BasicResponse> appDocumenteAddDosar(@Query("session_id") String sessionId, @Query("id_asoc") int id, @Query("id_parent") int idParent, @Query("titlu") String titlu, @Query("descriere") String description);

    /**
     * id_item is a String here, unlike the int ids elsewhere in this interface.
     */
    @GET("/ajax/AppDocumenteDelItem.php?debug=0")
    Observable<BasicResponse> appDocumenteDelItem(@Query("session_id") String sessionId, @Query("id_asoc") int idAsoc, @Query("id_item") String idItem);

    /**
     * Scoped by session_id only.
     */
    @GET("/ajax/AppNotificationsGet.php?debug=0")
    Observable<NotificationsGetResponse> getNotificationsHistory(@Query("session_id") String sessionId);

    /**
     * read is sent as an int, so callers pass a number rather than a boolean.
     */
    @GET("/ajax/AppNotificationsSetRead.php?debug=0")
    Observable<NotificationsSetResponse> setNotificationRead(@Query("session_id") String sessionId, @Query("id") int id, @Query("read") int read);

    /**
     * Takes only session_id and returns AppGetAgendaResponse.
     */
    @GET("/ajax/AppGetAgenda.php?debug=0")
    Observable<AppGetAgendaResponse> appGetAgenda(@Query("session_id") String sessionId);

    /**
     * Returns SolduriGetApResponse for id_asoc.
     */
    @GET("/ajax/AppSolduriGetAp.php?debug=0")
    Observable<SolduriGetApResponse> appSolduriGetAp(@Query("session_id") String sessionId, @Query("id_asoc") int idAsoc);

    /**
     * Adds id_ap to the appSolduriGetAp parameters and returns SolduriGetDataResponse.
     */
    @GET("/ajax/AppSolduriGetData.php?debug=0")
    Observable<SolduriGetDataResponse> appSolduriGetData(@Query("session_id") String sessionId, @Query("id_asoc") int idAsoc, @Query("id_ap") int idAp);

    /**
     * request_id is a long, and luna_start is a String passed in as startLuna; a null startLuna
     * drops luna_start from the URL, while every int and the long are always sent.
     */
    @GET("/ajax/AppSolduriGetFondOp.php?debug=0")
    Observable<SolduriGetFondOpResponse> appSolduriGetFondOp(@Query("session_id") String sessionId,
                                                             @Query("id_asoc") int idAsoc,
                                                             @Query("id_fond") int idFond,
                                                             @Query("id_ap") int idAp,
                                                             @Query("mode") int mode,
                                                             @Query("request_id") long requestId,
                                                             @Query("luna_start") String startLuna);


    /**
     * tip, id_item_start and id_item_end are ints, and the long named id is sent as request_id.
     */
    @GET("/ajax/AppLogGetData.php?debug=0")
    Observable<LogGetDataResponse> appLogGetData(@Query("session_id") String sessionId, @Query("id_asoc") int idAsoc,
                                                 @Query("tip") int tip, @Query("id_item_start") int idItemStart,
                                                 @Query("id_item_end") int idItemEnd, @Query("request_id") long id);

    /**
     * Returns GetNrPersResponse for one id_asoc and id_ap pair.
     */
    @GET("/ajax/AppHomeGetNrPers.php?debug=0")
    Observable<GetNrPersResponse> appHomeGetNrPers(@Query("session_id") String sessionId, @Query("id_asoc") int idAsoc, @Query("id_ap") int idAp);

    /**
     * A write carried by a GET: luna and the int nr_pers are query values beside id_asoc and
     * id_ap.
     */
    @GET("/ajax/AppHomeSetNrPers.php?debug=0")
    Observable<BasicResponse> appHomeSetNrPers(@Query("session_id") String sessionId, @Query("id_asoc") int idAsoc,
                                               @Query("id_ap") int idAp, @Query("luna") String luna, @Query("nr_pers") int nrPers);

    /**
     * Returns AppHomeGetUsersResponse for one id_asoc and id_ap pair; User in this document maps
     * an id_right key, the same key appHomeDeleteUser sends.
     */
    @GET("/ajax/AppHomeGetUsers.php?debug=0")
    Observable<AppHomeGetUsersResponse> appHomeGetUsers(@Query("session_id") String sessionId, @Query("id_asoc") int idAsoc, @Query("id_ap") int idAp);

    /**
     * Replies with BasicStatusResponse rather than BasicResponse; titlu_user is an int, and nume
     * is sent as nume_prenume_user.
     */
    @GET("/ajax/AppHomeAddUser.php?debug=0")
    Observable<BasicStatusResponse> appHomeAddUser(@Query("session_id") String sessionId, @Query("id_asoc") int idAsoc,
                                                 @Query("id_ap") int idAp, @Query("email") String email,
                                                 @Query("titlu_user") int titluUser, @Query("nume_prenume_user") String nume);

    /**
     * Identified by id_right alone, with no id_asoc or id_ap.
     */
    @GET("/ajax/AppHomeDeleteUser.php?debug=0")
    Observable<BasicResponse> appHomeDeleteUser(@Query("session_id") String sessionId, @Query("id_right") int idRight);


    /**
     * Shares the email and titlu_user keys with appHomeAddUser, but sends the name under nume and
     * adds cod_client.
     */
    @GET("/ajax/AppSettingsAddAccesCodClient.php?debug=0")
    Observable<BasicStatusResponse> appSettingsAddAccesCodClient(@Query("session_id") String sessionId, @Query("cod_client") String codClient,
                                                               @Query("email") String email, @Query("titlu_user") int titluUser, @Query("nume") String nume);

    /**
     * Same id_right-only shape as appHomeDeleteUser, on the settings path.
     */
    @GET("/ajax/AppSettingsDeleteAccesRight.php?debug=0")
    Observable<BasicResponse> appSettingsDeleteAccesRight(@Query("session_id") String sessionId, @Query("id_right") int idRight);

    /**
     * Takes only session_id and returns GetAccesRightsResponse.
     */
    @GET("/ajax/AppSettingsGetAccesRights.php?debug=0")
    Observable<GetAccesRightsResponse> appSettingsGetAccesRights(@Query("session_id") String sessionId);

    /**
     * cod_client is a String, so a null value leaves it out of the query.
     */
    @GET("/ajax/AppSettingsGetInfoCodClient.php?debug=0")
    Observable<InfoCodClientResponse> appSettingsGetInfoCodClient(@Query("session_id") String sessionId, @Query("cod_client") String codClient);

    /**
     * id_card is a String here, as it is in appSettingsSetTitluCard.
     */
    @GET("/ajax/AppSettingsDeleteCard.php?debug=0")
    Observable<BasicResponse> appSettingsDeleteCard(@Query("session_id") String sessionId, @Query("id_card") String idCard);

    /**
     * Returns GetMyCardsResponse, a type imported from the ui.settings.myCards package rather than
     * the models packages.
     */
    @GET("/ajax/AppSettingsGetCard.php?debug=0")
    Observable<GetMyCardsResponse> appSettingsGetCard(@Query("session_id") String sessionId);

    /**
     * Sends id_card and titlu as String query values.
     */
    @GET("/ajax/AppSettingsSetTitluCard.php?debug=0")
    Observable<BasicResponse> appSettingsSetTitluCard(@Query("session_id") String sessionId, @Query("id_card") String idCard, @Query("titlu") String titlu);

    /**
     * on is an int query value, so the caller passes a number, not a boolean.
     */
    @GET("/ajax/AppSettingsSetFactElectronic.php?debug=0")
    Observable<BasicResponse> appSettingsSetFactElectronic(@Query("session_id") String sessionId, @Query("id_asoc") int idAsoc, @Query("id_ap") int idAp, @Query("on") int on);

    /**
     * Returns AppFacturiGetDataResponse for id_asoc and a String luna.
     */
    @GET("/ajax/AppFacturiGetData.php?debug=0")
    Observable<AppFacturiGetDataResponse> appFacturiGetDataResponse(@Query("session_id") String sessionId,
                                                                    @Query("id_asoc") int idAsoc,
                                                                    @Query("luna") String luna);

    /**
     * The query values stay in the URL while each filesContent element becomes one multipart part
     * that carries its own name; an empty array leaves OkHttp's multipart builder with no parts,
     * which it rejects when building the request.
     */
    @Multipart
    @POST("/ajax/AppFacturiAddDocument.php?debug=0")
    Observable<AppFacturiAddDocumentResponse> appFacturiAddDocument(@Query("session_id") String sessionId,
                                                                   @Query("id_asoc") int idAsoc,
                                                                   @Query("id_fact") int idFact,
                                                                   @Part MultipartBody.Part[] filesContent);

    /**
     * Deletes by a String guid rather than an int id.
     */
    @GET("/ajax/AppFacturiDelItem.php?debug=0")
    Observable<BasicResponse> appFacturiDelItem(@Query("session_id") String sessionId, @Query("id_asoc") int idAsoc, @Query("guid") String guid);

    /**
     * Same multipart pattern as appFacturiAddDocument, with id_parent, titlu and descriere as
     * query values beside the filesContent parts.
     */
    @Multipart
    @POST("/ajax/AppDocumenteUploadDocument.php?debug=0")
    Observable<BasicResponse> appDocumenteUploadDocument(@Query("session_id") String sessionId,
                                                         @Query("id_asoc") int idAsoc,
                                                         @Query("id_parent") int idParent,
                                                         @Query("titlu") String titlu,
                                                         @Query("descriere") String descriere,
                                                         @Part MultipartBody.Part[] filesContent);

    /**
     * idChit is sent as id_chit within the given id_asoc.
     */
    @GET("/ajax/AppChitanteDelete.php?debug=0")
    Observable<BasicResponse> deleteReceipt(@Query("session_id") String sessionId, @Query("id_asoc") int idAsoc, @Query("id_chit") int idChit);

    /**
     * Sends the token under the fcm_token key; a null token drops that key from the query.
     */
    @GET("/ajax/AppSetToken.php?debug=0")
    Observable<BasicResponse> setToken(@Query("session_id") String sessionId, @Query("fcm_token") String token);

    /**
     * Takes only session_id and returns GetNotificationsResponse.
     */
    @GET("/ajax/AppSettingsGetNotifications.php?debug=0")
    Observable<GetNotificationsResponse> getSettingsNotifications(@Query("session_id") String sessionId);

    /**
     * Every value after session_id is a String, activ included, and any of them left null is
     * omitted from the URL.
     */
    @GET("/ajax/AppSettingsSetNotifications.php?debug=0")
    Observable<BasicResponse> setSettingsNotifications(@Query("session_id") String sessionId, @Query("flag_name") String flagName, @Query("activ") String activ, @Query("fb_user_id") String fbUserId, @Query("fb_access_token") String fbAccessToken);

    /**
     * Takes only session_id and returns SessionsResponse.
     */
    @GET("/ajax/AppSettingsGetSessions.php?debug=0")
    Observable<SessionsResponse> getSessionList(@Query("session_id") String sessionId);

    /**
     * Sends no key other than session_id.
     */
    @GET("/ajax/AppSettingsKillSession.php?debug=0")
    Observable<BasicResponse> killSession(@Query("session_id") String sessionId);

    /**
     * Unlike getIstoricPlatiApartmentInfo, this adds id_ap; the int named id is sent as id_asoc.
     */
    @GET("/ajax/AppIstoricPlatiGetPlati.php?debug=0")
    Observable<IstoricPlatiGetApResponse> getIstoricPlatiInfo(@Query("session_id") String sessionId, @Query("id_asoc") int id, @Query("id_ap") int idAp);

    /**
     * Addressed by id_chit within id_asoc.
     */
    @GET("/ajax/AppIstoricPlatiGetDetalii.php?debug=0")
    Observable<IstoricPlatiGetDetailsResponse> getIstoricPlatiDetails(@Query("session_id") String sessionId, @Query("id_asoc") int idAsoc, @Query("id_chit") int idChit);

     /**
      * Returns AddReceiptsInfoResponse for id_asoc.
      */
     @GET("/ajax/AppAddChitGetAp.php?debug=0")
    Observable<AddReceiptsInfoResponse>
    getAddReceiptsInfo(@Query("session_id") String sessionId,
                       @Query("id_asoc") int assocId);

    @POST("/ajax/AppAddChit.php?debug=0")
    Observable<AddReceiptsResponse> sendAddReceipt(
            @Body AddReceiptRequest request);

    /**
     * Adds id_ap to the getAddReceiptsInfo parameters and returns AddReceiptsDebtInfoResponse.
     */
    @GET("/ajax/AppAddChitGetDatAp.php?debug=0")
    Observable<AddReceiptsDebtInfoResponse>
    getAddReceiptsDebtInfo(@Query("session_id") String sessionId,
                       @Query("id_asoc") int assocId,
                       @Query("id_ap") int apId);
}
