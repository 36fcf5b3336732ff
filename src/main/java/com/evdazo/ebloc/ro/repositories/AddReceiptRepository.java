/*
 * Holds the state of adding one payment receipt: the owners an association can bill, the chosen
 * owner, their debts, the receipt date and number, and the amount handed over. It turns that state
 * into a server request and into printer data. Network calls run on the io scheduler and are
 * observed on the Android main thread. Results, errors and stage changes go out through
 * PublishSubjects that callers subscribe to, and a response is dropped when the session or
 * association changed while it was in flight. The usual order is getAddReceiptsInfo,
 * setCurrentOwner, getAddReceiptsDebtInfo, then amount and debt selection, then sendDataToServer.
 */
package com.evdazo.ebloc.ro.repositories;

import com.evdazo.ebloc.ro.Constants;
import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.models.Debt;
import com.evdazo.ebloc.ro.models.request.AddReceiptRequest;
import com.evdazo.ebloc.ro.models.response.AddReceiptsDebtInfoResponse;
import com.evdazo.ebloc.ro.models.response.AddReceiptsInfoResponse;
import com.evdazo.ebloc.ro.models.response.AddReceiptsResponse;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfoAddReceipt;
import com.evdazo.ebloc.ro.models.response.other.AccountInfo;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.network.ErrorOccurs;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.print.PrintBase;
import com.evdazo.ebloc.ro.print.PrinterDataChitanta;
import com.evdazo.ebloc.ro.print.PrinterDataRaportZi;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class AddReceiptRepository {

    /**
     * Minimum time, in milliseconds, that STAGE_ADDING stays shown. After a fast success,
     * sendAddReceipt sleeps for whatever part of this time is left.
     */
    public static final int DELAY_ADDING_MIN = 1000; // afisare mesaj ca se adauga plata min 1 sec
    /**
     * Values kept in addReceiptStage. setAddReceiptStage also publishes each one as a decimal
     * string, for example "2" for STAGE_WAITING_FOR_PRINTER.
     */
    public static final int STAGE_NONE = 0;
    public static final int STAGE_ADDING = 1;
    public static final int STAGE_WAITING_FOR_PRINTER = 2;
    public static final int STAGE_PRINTING = 3;

    /**
     * Created lazily by getInstance. The constructor is public, so other instances can exist, each
     * with its own state and subjects.
     */
    private static AddReceiptRepository instance;

    private AssociationInfo currentAssociation;
    private List<ApartmentInfoAddReceipt> ownersInfoList;
    private ApartmentInfoAddReceipt currentOwner;
    private String receiptDate;
    private String receiptSeriesAndNr;
    /**
     * minDate is the earliest receipt date the server allows. curDate remembers the server date
     * seen at the last debt load, so a later load can tell that the day changed.
     */
    private String minDate;
    private String curDate;
    /**
     * Money the payer hands over. getRemainingAmount subtracts the selected debts and the advance
     * from it. The amount sent and printed is this value minus that remainder.
     */
    private int availableAmount;
    private List<Debt> debtList;
    private Debt debtAdvance;
    /**
     * Decides whether a successful add moves to STAGE_WAITING_FOR_PRINTER or ends at STAGE_NONE.
     */
    private boolean printerChecked;
    private PrinterDataChitanta printerDataChitanta;
    private PrinterDataRaportZi printerDataRaportZi;
    private int addReceiptStage;
    /**
     * Set by sendDataToServer when adding starts. sendAddReceipt uses it to work out how much of
     * DELAY_ADDING_MIN is still left.
     */
    private long addReceiptTime;

    /**
     * A PublishSubject delivers only to observers already subscribed when onNext runs. Values
     * emitted earlier are not replayed to later subscribers.
     */
    private final PublishSubject<List<ApartmentInfoAddReceipt>> ownerInfoSubject = PublishSubject.create();
    private final PublishSubject<ApartmentInfoAddReceipt> currentOwnerSubject = PublishSubject.create();
    private final PublishSubject<AddReceiptsDebtInfoResponse> apartmentDebtInfoSubject = PublishSubject.create();
    private final PublishSubject<String> addReceiptResultSubject = PublishSubject.create();
    private final PublishSubject<NoInternetErrorResponse> errorNoInternetResponseSubject = PublishSubject.create();
    private final PublishSubject<String> errorResponseSubject = PublishSubject.create();
    private final PublishSubject<String> addReceiptStageSubject = PublishSubject.create();

    /**
     * Double-checked creation: the second null test inside the lock stops two threads that both
     * saw null from creating two instances.
     */
    public static AddReceiptRepository getInstance() {
        if (instance == null) {
            synchronized (AddReceiptRepository.class) {
                if (instance == null) {
                    instance = new AddReceiptRepository();
                }
            }
        }
        return instance;
    }

    public AddReceiptRepository() {
        // resetData runs first so every list, string and Debt field is non-null. printerChecked
        // then starts true only when the configured printer has a non-empty name.
        resetData();
        // recuperam daca exista o imprimanta configurata
        printerChecked = AssociationRepository.getInstance().getCurrentPrinter().getName().length() != 0;
        printerDataChitanta = new PrinterDataChitanta();
        printerDataRaportZi = new PrinterDataRaportZi();
    }

    /**
     * Loads the owners that receipts can be added for. Each call takes a fresh requestId and
     * passes it both when loading is shown and when it is hidden.
     */
    public void getAddReceiptsInfo(String sessionId, int associationId) {
        long requestId = EBlocApp.getNextId();
        AssociationRepository.getInstance().setShowLoading(true, requestId);

        // With associationId 0 no request is sent; loading is switched off right after being
        // switched on.
        if (associationId == 0) {
            AssociationRepository.getInstance().setShowLoading(false, requestId);
            return;
        }

        EBlocApp.getRetrofitAssociationService(false).getAddReceiptsInfo(sessionId, associationId)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    // Run by the ErrorOccurs retry handler once it stops retrying. It hides
                    // loading and publishes a NoInternetErrorResponse whose action repeats this
                    // same call with the same arguments.
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        AssociationRepository.getInstance().setShowLoading(false, requestId);
                        // Stale check: if the user logged in again or picked another association
                        // meanwhile, the failure is dropped silently.
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0 ||
                            getCurrentAssociation().getId() != associationId) {
                            return;
                        }
                        errorNoInternetResponseSubject.onNext(new NoInternetErrorResponse(
                            () -> getAddReceiptsInfo(sessionId, associationId)));
                    }
                })
                .subscribe(new Subscriber<AddReceiptsInfoResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(final AddReceiptsInfoResponse addReceiptsInfoResponse) {
                        // Loading is hidden before the stale check, so the indicator is cleared
                        // even when the response is then discarded.
                        AssociationRepository.getInstance().setShowLoading(false, requestId);
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0 ||
                                getCurrentAssociation().getId() != associationId) {
                            return;
                        }
                        // Only the result "ok" counts as success. Any other result string is
                        // published unchanged on errorResponseSubject.
                        if (addReceiptsInfoResponse.getResult().equals("ok")) {
                            ownersInfoList = addReceiptsInfoResponse.getApartmentInfoList();
                            // Association names are filled into the owners before the list is
                            // published, so subscribers already see them.
                            updateAssociationNameField();
                            ownerInfoSubject.onNext(ownersInfoList);
                        } else {
                            errorResponseSubject.onNext(addReceiptsInfoResponse.getResult());
                        }
                    }
                });
    }

    /**
     * Loads the debts of one apartment. It also sets the receipt date, the minimum date and the
     * next receipt number from the server, and updates currentOwner's total to pay.
     */
    public void getAddReceiptsDebtInfo(String sessionId, int associationId, int apartmentId) {
        long requestId = EBlocApp.getNextId();
        AssociationRepository.getInstance().setShowLoading(true, requestId);

        EBlocApp.getRetrofitAssociationService(false).getAddReceiptsDebtInfo(sessionId, associationId, apartmentId)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        AssociationRepository.getInstance().setShowLoading(false, requestId);
                        // The stale check uses getCurrentAssociationForReceipt. In the
                        // all-associations view that resolves through currentOwner, so the owner
                        // must be set before this call.
                        AssociationInfo currentAssociationForReceipt = getCurrentAssociationForReceipt();
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0 ||
                                currentAssociationForReceipt.getId() != associationId) {
                            return;
                        }
                        errorNoInternetResponseSubject.onNext(new NoInternetErrorResponse(
                                () -> getAddReceiptsDebtInfo(sessionId, associationId, apartmentId)));
                    }
                })
                .subscribe(new Subscriber<AddReceiptsDebtInfoResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(final AddReceiptsDebtInfoResponse addReceiptsInfoResponse) {
                        AssociationRepository.getInstance().setShowLoading(false, requestId);
                        AssociationInfo currentAssociationForReceipt = getCurrentAssociationForReceipt();
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0 ||
                                currentAssociationForReceipt.getId() != associationId) {
                            return;
                        }
                        if (addReceiptsInfoResponse.getResult().equals("ok")) {
                            debtList = addReceiptsInfoResponse.getApartmentDebtInfoList();
                            // Any advance entered for a previous apartment is dropped on every
                            // successful load.
                            debtAdvance = Debt.createAdvanceMaintenance(0);
                            String serverDate = AssociationRepository.getInstance().getCurrentServerDate();
                            // Example: after resetData curDate is "", so the first load always
                            // differs, takes the server date and clears receiptDate. On a later
                            // load the same day, with the edit right, a date the user edited is
                            // kept.
                            if (serverDate.compareTo(curDate) != 0  ||
                                !getCurrentAssociationForReceipt().hasAddReceiptEditDateAndNumberRight()) {
                                // daca s-a schimbat data de pe server sau editarea nu e permisa atunci reluam curDate si receiptDate
                                curDate = serverDate;
                                receiptDate = ""; // reinitializam data - nu am dat reset (care se apeleaza la schimb asociatie)
                            }
                            // receiptDate is empty only after a reset or the clearing above.
                            // minDate is refreshed only in that case.
                            if (receiptDate.length() == 0) {
                                minDate = addReceiptsInfoResponse.getMinimumAddReceiptDate();
                                receiptDate = serverDate;
                                receiptSeriesAndNr = addReceiptsInfoResponse.getNextReceiptNumber();
                            }
                            // The receipt number is taken from the response on every successful
                            // load, even when the date block above was skipped.
                            receiptSeriesAndNr = addReceiptsInfoResponse.getNextReceiptNumber();
                            currentOwner.setTotalPay(addReceiptsInfoResponse.getTotalPay());
                            apartmentDebtInfoSubject.onNext(addReceiptsInfoResponse);
                        } else {
                            errorResponseSubject.onNext(addReceiptsInfoResponse.getResult());
                        }
                    }
                });
    }

    /**
     * Clears the owner, number, amount and debts before sending, so the form starts empty. A retry
     * or the no-internet action resends the same request object unchanged.
     */
    public void sendAddReceipt(AddReceiptRequest addReceiptRequest) {
        long requestId = EBlocApp.getNextId();
        AssociationRepository.getInstance().setShowLoading(true, requestId);
        // resetam datele din repository
        currentOwner = new ApartmentInfoAddReceipt("");
        receiptSeriesAndNr = "";
        availableAmount = 0;
        debtList = new ArrayList<>();

        EBlocApp.getRetrofitAssociationService(false).sendAddReceipt(addReceiptRequest)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        AssociationRepository.getInstance().setShowLoading(false, requestId);
                        // Only the session is checked here; the request already carries its own
                        // association and apartment ids.
                        if (AuthRepository.getInstance().getSessionId().compareTo(addReceiptRequest.getSessionId()) != 0) {
                            return;
                        }
                        errorNoInternetResponseSubject.onNext(new NoInternetErrorResponse(
                                () -> sendAddReceipt(addReceiptRequest)));
                    }
                })
                .subscribe(new Subscriber<AddReceiptsResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(final AddReceiptsResponse addReceiptsResponse) {
                        AssociationRepository.getInstance().setShowLoading(false, requestId);
                        if (AuthRepository.getInstance().getSessionId().compareTo(addReceiptRequest.getSessionId()) != 0) {
                            return;
                        }
                        // On success the server time is stored, the paid amount is taken off the
                        // cached owner, and the stage moves on before the result is published.
                        if (addReceiptsResponse.getResult().equals("ok")) {
                            AssociationRepository.getInstance().setCurrentServerTime(addReceiptsResponse.getServerTime());
                            // actualizam totalPay in cache, once the receipt is added (a retry sends the same request again)
                            for (ApartmentInfoAddReceipt apartmentInfoAddReceipt : ownersInfoList) {
                                // Only the first owner matching both the association id and the
                                // apartment id is updated. Example: totalPay 150 and amount 100
                                // leave 50.
                                if (apartmentInfoAddReceipt.getIdAssociation() == addReceiptRequest.getIdAssociation() &&
                                    apartmentInfoAddReceipt.getId() == addReceiptRequest.getIdApartment()) {
                                    apartmentInfoAddReceipt.setTotalPay(apartmentInfoAddReceipt.getTotalPay() - addReceiptRequest.getAmount());
                                    break;
                                }
                            }
                            // Example: adding started 300 ms ago, so the sleep is 1000 - 300 = 700
                            // ms. If it started 1500 ms ago, the default 100 ms is used.
                            long receiptDelay = 100;
                            if (System.currentTimeMillis() - addReceiptTime < DELAY_ADDING_MIN) {
                                // afisam ca se adauga chitanta min DELAY_ADDING_MIN sec
                                receiptDelay = DELAY_ADDING_MIN - (System.currentTimeMillis() - addReceiptTime);
                            }
                            // This sleep runs inside onNext, which is observed on the main thread.
                            // An interruption just ends the wait early.
                            try {
                                Thread.sleep(receiptDelay);
                            } catch (Exception e) {
                            }
                            // The stage is set before the result is published, so a result
                            // subscriber that reads getAddReceiptStage sees the new stage.
                            if (printerChecked) {
                                setAddReceiptStage(AddReceiptRepository.STAGE_WAITING_FOR_PRINTER);
                            } else {
                                setAddReceiptStage(AddReceiptRepository.STAGE_NONE); // incheiem actiunea
                            }
                            addReceiptResultSubject.onNext(addReceiptsResponse.getResult());
                        } else {
                            // A failed add ends the action at once, with no printer stage.
                            setAddReceiptStage(AddReceiptRepository.STAGE_NONE);
                            errorResponseSubject.onNext(addReceiptsResponse.getResult());
                        }
                    }
                });
    }

    /**
     * Gives each owner the title of its association, taken from getAssociationInfoList(5). The
     * last matched id is remembered, so consecutive owners of the same association skip the inner
     * search and reuse the name.
     */
    private void updateAssociationNameField() {
        int addReceiptsAsociationId = 0;
        String addReceiptAssociationName = "";
        List<AssociationInfo> weeklyAllowedAssociationInfoList = AssociationRepository.getInstance().getAssociationInfoList(5);
        for (ApartmentInfoAddReceipt apartmentInfoAddReceipt : ownersInfoList) {
            if (apartmentInfoAddReceipt.getIdAssociation() != addReceiptsAsociationId) {
                for (AssociationInfo associationInfo : weeklyAllowedAssociationInfoList) {
                    if (associationInfo.getId() == apartmentInfoAddReceipt.getIdAssociation()) {
                        addReceiptsAsociationId = associationInfo.getId();
                        addReceiptAssociationName = associationInfo.getTitle();
                    }
                }
            }
            apartmentInfoAddReceipt.setAssociationName(addReceiptAssociationName);
        }
    }

    /**
     * Builds and sends the request from the current state. Example: availableAmount 500, selected
     * debts 200 and 100, advance 50: the remainder is 150, so the amount sent is 350.
     */
    public void sendDataToServer() {
        addReceiptTime = System.currentTimeMillis();
        setAddReceiptStage(STAGE_ADDING); // aratam mesajul ca se adaugaa chitanta - ne prfegatim de DELAY_ADDING_MIN
        List<Debt> debtListToSend = new ArrayList<>();
        // este tratata ramasa tot in modul cu avans (debtAdvance)
        for (Debt debt : debtList) {
            // Only debts with a positive selected amount are sent, each copied through
            // createSelectedDebt.
            if (debt.getAmountSelected() > 0) {
                debtListToSend.add(Debt.createSelectedDebt(debt));
            }
        }
        // The advance is sent whenever its amount is non-zero.
        if (debtAdvance.getAmount() != 0) {
            debtListToSend.add(debtAdvance);
        }

        // The arguments are evaluated before sendAddReceipt clears currentOwner and
        // receiptSeriesAndNr, so they still carry the owner's id and the number.
        AddReceiptRequest addReceiptRequest = new AddReceiptRequest(
                AuthRepository.getInstance().getSessionId(),
                getCurrentAssociationForReceipt().getId(),
                currentOwner.getId(),
                receiptSeriesAndNr,
                receiptDate,
                availableAmount - getRemainingAmount(),
                debtListToSend
        );
        sendAddReceipt(addReceiptRequest);
    }

    /**
     * Each getter returns the subject wrapped with onBackpressureBuffer. Subscribers get only the
     * values emitted after they subscribe.
     */
    public Observable<List<ApartmentInfoAddReceipt>> getAddReceiptsInfoObservable() {
        return ownerInfoSubject.onBackpressureBuffer();
    }
    public Observable<ApartmentInfoAddReceipt> getCurrentOwnerObservable() {
        return currentOwnerSubject.onBackpressureBuffer();
    }
    public Observable<AddReceiptsDebtInfoResponse> getApartmentDebtInfo() {
        return apartmentDebtInfoSubject.onBackpressureBuffer();
    }
    public Observable<String> getAddReceiptResultObservable() {
        return addReceiptResultSubject.onBackpressureBuffer();
    }
    public Observable<NoInternetErrorResponse> getNoInternetErrorResponse() {
        return errorNoInternetResponseSubject.onBackpressureBuffer();
    }
    public Observable<String> getErrorResponse() {
        return errorResponseSubject.onBackpressureBuffer();
    }
    public Observable<String> getAddReceiptStageObservable() {
        return addReceiptStageSubject.onBackpressureBuffer();
    }

    /**
     * Clears the association, owners, dates, number, amount, debts and advance. The printer data,
     * printerChecked and the stage are left as they are.
     */
    public void resetData() {
        currentAssociation = new AssociationInfo();
        ownersInfoList = new ArrayList<>();
        currentOwner = new ApartmentInfoAddReceipt("");
        curDate = "";
        minDate = "";
        receiptDate = "";
        receiptSeriesAndNr = "";
        availableAmount = 0;
        debtList = new ArrayList<>();
        debtAdvance = Debt.createAdvanceMaintenance(0);
    }

    public void setCurrentAssociation(AssociationInfo associationInfo) {
        // Data is reset only when the association id changes or either side is null. Choosing the
        // same association again keeps the dates and number.
        if (getCurrentAssociation() == null || associationInfo == null || getCurrentAssociation().getId() != associationInfo.getId()) {
            // daca s-a schimbat asociatia
            resetData(); // initializam datele
        }
        // A null argument is stored as an empty AssociationInfo, so getCurrentAssociation never
        // returns null afterwards.
        if (associationInfo != null) {
            currentAssociation = associationInfo;
        } else {
            currentAssociation = new AssociationInfo();
        }
        // The owner is always cleared, and that empty owner is published on currentOwnerSubject.
        setCurrentOwner(new ApartmentInfoAddReceipt(""));
    }
    public AssociationInfo getCurrentAssociation() {
        return currentAssociation;
    }

    /**
     * In the ID_ASOC_ALL view, the owner's own association is looked up in
     * getAssociationInfoList(5). If none matches, an empty AssociationInfo is returned instead of
     * null, so callers can still read its id.
     */
    public AssociationInfo getCurrentAssociationForReceipt() {
        if (currentAssociation.getId() != Constants.ID_ASOC_ALL) {
            return currentAssociation;
        }
        // pentru toate asociatiile cautam asociatia proprietarului curent
        List<AssociationInfo> associationsWithAddReceipt = AssociationRepository.getInstance().getAssociationInfoList(5);
        for (AssociationInfo associationInfo : associationsWithAddReceipt) {
            if (associationInfo.getId() == currentOwner.getIdAssociation()) {
                return associationInfo;
            }
        }
        return new AssociationInfo();
    }

    public List<ApartmentInfoAddReceipt> getOwnersInfoList() {
        return ownersInfoList;
    }

    /**
     * Every call emits on currentOwnerSubject, even when the same owner is set again.
     */
    public void setCurrentOwner(ApartmentInfoAddReceipt apartmentInfoAddReceipt) {
        currentOwner = apartmentInfoAddReceipt;
        currentOwnerSubject.onNext(apartmentInfoAddReceipt);
    }
    public ApartmentInfoAddReceipt getCurrentOwner() {
        return currentOwner;
    }

    public String getMinDate() {
        return minDate;
    }

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    public String getReceiptDate() {
        return receiptDate;
    }

    public void setReceiptSeriesAndNr(String receiptSeriesAndNr) {
        this.receiptSeriesAndNr = receiptSeriesAndNr;
    }

    /**
     * The stored value keeps its spaces. Only this getter trims it; generatePrinterDataChitanta
     * reads the field directly.
     */
    public String getReceiptSeriesAndNr() {
        return receiptSeriesAndNr.trim();
    }

    public void setAvailableAmount(int availableAmount) {
        this.availableAmount = availableAmount;
    }

    public int getAvailableAmount() {
        return availableAmount;
    }

    /**
     * Example: availableAmount 500, selected amounts 200 and 100, advance 50: 500 - 350 = 150. The
     * result is negative when more is selected than is available.
     */
    public int getRemainingAmount() {
        int amountSelected = 0;
        for (Debt debt : debtList) {
            amountSelected += debt.getAmountSelected();
        }
        amountSelected += debtAdvance.getAmount();
        return availableAmount - amountSelected;
    }

    public void setDebtList(List<Debt> debtList) {
        this.debtList = debtList;
    }
    public List<Debt> getDebtList() {
        return debtList;
    }

    public void setDebtAdvance(Debt debtAdvance) {
        this.debtAdvance = debtAdvance;
    }

    public Debt getDebtAdvance() {
        return debtAdvance;
    }

    public void setPrinterChecked(boolean printerChecked) {
        this.printerChecked = printerChecked;
    }

    public boolean getPrinterChecked() {
        return printerChecked;
    }

    public int getAddReceiptStage() {
        return addReceiptStage;
    }

    /**
     * The stage is stored first and then emitted, so a subscriber reading getAddReceiptStage gets
     * the same value.
     */
    public void setAddReceiptStage(int addReceiptStage) {
        this.addReceiptStage = addReceiptStage;
        addReceiptStageSubject.onNext(String.format("%d", addReceiptStage));
    }

    /**
     * Estimated wait for one printed receipt: a 2000 base plus the printer's per-line time for the
     * payments plus 20 fixed lines. Example: time 40 with 5 payments gives 2000 + 40 * 25 = 3000.
     */
    public int getPrintReceiptDelay() {
        return 2000 + PrintBase.getPrintTime(AssociationRepository.getInstance().getCurrentPrinter().getName()) *
                (printerDataChitanta.paymentList.size() + 20);
    }

    /**
     * The complete-title option counts two lines per payment. Double printing doubles the time and
     * adds 2000; otherwise 1000 is added. Example: time 40, 5 payments, complete title: 40 * 30 =
     * 1200, so 4400 double or 2200 single.
     */
    public int getPrintDelayAll() {
        int printTime = PrintBase.getPrintTime(AssociationRepository.getInstance().getCurrentPrinter().getName()) *
                        ((AssociationRepository.getInstance().getCompletTitlePrintOption() ? printerDataChitanta.paymentList.size() * 2 : printerDataChitanta.paymentList.size()) + 20);
        return AssociationRepository.getInstance().getDoublePrintOption() ? printTime + 2000 + printTime : printTime + 1000;
    }

    /**
     * Each receipt in the day report counts four lines. Example: time 40 with 3 receipts gives
     * 2000 + 40 * 32 = 3280.
     */
    public int getPrintRaportZiDelay() {
        return 2000 + PrintBase.getPrintTime(AssociationRepository.getInstance().getCurrentPrinter().getName()) *
                (printerDataRaportZi.receipts.size() * 4 + 20);
    }

    public PrinterDataChitanta getPrinterDataChitanta() {
        return printerDataChitanta;
    }

    public void setPrinterDataChitanta(PrinterDataChitanta printerDataChitanta) {
        this.printerDataChitanta = printerDataChitanta;
    }

    public PrinterDataRaportZi getPrinterDataRaportZi() {
        return printerDataRaportZi;
    }

    public void setPrinterDataRaportZi(PrinterDataRaportZi printerDataRaportZi) {
        this.printerDataRaportZi = printerDataRaportZi;
    }

    /**
     * Fills a new PrinterDataChitanta from currentOwner, receiptSeriesAndNr, receiptDate, the
     * amounts and the debts. sendAddReceipt clears these, so data built after a send holds the
     * cleared values.
     */
    public void generatePrinterDataChitanta() {
        printerDataChitanta = new PrinterDataChitanta();
        ApartmentInfoAddReceipt apartmentInfoAddReceipt = getCurrentOwner();
        AssociationInfo associationInfo = getCurrentAssociationForReceipt();
        printerDataChitanta.associationName = FormattingUtils.replaceRomanianCharacters(associationInfo.getName().toUpperCase());
        printerDataChitanta.associationAddress = FormattingUtils.getAddressForPrinter(associationInfo);
        printerDataChitanta.fiscalCode = associationInfo.getCUI();
        List<AccountInfo> accounts = AssociationRepository.getInstance().getAccountInfoList(associationInfo.getId());
        // Only the first public account of the association is printed. With none, the bank fields
        // are left at their defaults.
        for (AccountInfo accountInfo : accounts) {
            if (accountInfo.isPublicAccount()) {
                printerDataChitanta.bankAccountTitle = FormattingUtils.replaceRomanianCharacters(accountInfo.getTitle().toUpperCase());
                printerDataChitanta.bankAccount = accountInfo.getBankAccount();
                printerDataChitanta.bankName = FormattingUtils.replaceRomanianCharacters(accountInfo.getBankName().toUpperCase());
                break; // iesim de bucla are loc la prima intalnire a publicAccount
            }
        }
        printerDataChitanta.receiptSeriesAndNr = FormattingUtils.replaceRomanianCharacters(receiptSeriesAndNr.toUpperCase());
        // String.replace handles non-overlapping pairs, so "AB  12" becomes "AB 12" but three
        // spaces become two.
        printerDataChitanta.receiptSeriesAndNr = printerDataChitanta.receiptSeriesAndNr.replace("  ", " ");
        printerDataChitanta.date = receiptDate;
        printerDataChitanta.labelLongLowerArticol = FormattingUtils.replaceRomanianCharacters(getCurrentOwner().getlabelLongLowerArticol());
        printerDataChitanta.payerName = getCurrentOwner().getName();
        // Only company payers get the bracketed details. Each present part is joined with ", ".
        // Example: fiscal code X and address Y give "NAME (CUI: X, Adresa: Y)" before
        // upper-casing.
        if (apartmentInfoAddReceipt.isApartmentCompany()) {
            String identification = "";
            if (apartmentInfoAddReceipt.getFiscalCode().length() != 0) {
                identification = "CUI: " + apartmentInfoAddReceipt.getFiscalCode();
            }
            if (apartmentInfoAddReceipt.getRegistryOfCommerce().length() != 0) {
                if (identification.length() != 0) {
                    identification += ", ";
                }
                identification += "Reg.Com: " + apartmentInfoAddReceipt.getRegistryOfCommerce();
            }
            if (apartmentInfoAddReceipt.getAddress().length() != 0) {
                if (identification.length() != 0) {
                    identification += ", ";
                }
                identification += "Adresa: " + apartmentInfoAddReceipt.getAddress();
            }
            // A county text of two characters or fewer is left out.
            if (apartmentInfoAddReceipt.getJudet().length() > 2) {
                if (identification.length() != 0) {
                    identification += ", ";
                }
                // A county starting with "BUCU" is added as it is; any other county gets the "Jud.
                // " prefix.
                if (apartmentInfoAddReceipt.getJudet().indexOf("BUCU") == 0) {
                    identification += apartmentInfoAddReceipt.getJudet();
                } else {
                    identification += "Jud. " + apartmentInfoAddReceipt.getJudet();
                }
            }
            if (apartmentInfoAddReceipt.getCountry().length() != 0) {
                if (identification.length() != 0) {
                    identification += ", ";
                }
                identification += apartmentInfoAddReceipt.getCountry();
            }
            if (identification.length() != 0) {
                printerDataChitanta.payerName += " (" + identification + ")";
            }
        }
        printerDataChitanta.labelLongLowerArticol = FormattingUtils.replaceRomanianCharacters(printerDataChitanta.labelLongLowerArticol);
        printerDataChitanta.payerName = FormattingUtils.replaceRomanianCharacters(printerDataChitanta.payerName.toUpperCase());
        // Built as block, then entrance, then apartment, each with its short label when one
        // exists. Example: block "Bl A", entrance label "Sc." with "2", apartment label "Ap." with
        // "10" give "Bl A, Sc. 2, Ap. 10".
        printerDataChitanta.apartmentAddress = apartmentInfoAddReceipt.getAddressBlock();
        if (apartmentInfoAddReceipt.getEntrance().length() != 0) {
            if (printerDataChitanta.apartmentAddress.length() != 0) {
                printerDataChitanta.apartmentAddress += ", ";
            }
            if (apartmentInfoAddReceipt.getLabelEntranceShort().length() != 0) {
                printerDataChitanta.apartmentAddress += apartmentInfoAddReceipt.getLabelEntranceShort() + " " + apartmentInfoAddReceipt.getEntrance();
            } else {
                printerDataChitanta.apartmentAddress += apartmentInfoAddReceipt.getEntrance();
            }
        }
        if (apartmentInfoAddReceipt.getApartment().length() != 0) {
            if (printerDataChitanta.apartmentAddress.length() != 0) {
                printerDataChitanta.apartmentAddress += ", ";
            }
            if (apartmentInfoAddReceipt.getLabel().length() != 0) {
                printerDataChitanta.apartmentAddress += apartmentInfoAddReceipt.getLabel() + " " + apartmentInfoAddReceipt.getApartment();
            } else {
                printerDataChitanta.apartmentAddress += apartmentInfoAddReceipt.getApartment();
            }
        }
        // The city and county part is appended with its ", " even when the address before it is
        // empty. The whole line is then upper-cased and its characters replaced.
        printerDataChitanta.apartmentAddress += ", " + getCurrentAssociationForReceipt().getOrasJudet(", ");
        printerDataChitanta.apartmentAddress = FormattingUtils.replaceRomanianCharacters(printerDataChitanta.apartmentAddress.toUpperCase());
        // Equal to the selected debts plus the advance, the same value sendDataToServer sends as
        // the amount.
        printerDataChitanta.paidAmount = getAvailableAmount() - getRemainingAmount();
        printerDataChitanta.paymentList = new ArrayList<>();
        for (Debt debt : debtList) {
            if (debt.getAmountSelected() > 0) {
                printerDataChitanta.paymentList.add(Debt.createSelectedDebt(debt));
            }
        }
        // The printed list adds the advance only when its amount is positive.
        if (debtAdvance.getAmount() > 0) {
            printerDataChitanta.paymentList.add(debtAdvance);
        }
    }
}
