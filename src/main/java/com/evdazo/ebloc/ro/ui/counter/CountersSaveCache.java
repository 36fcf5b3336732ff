/*
 * Singleton queue that batches edited counter indexes and pushes them to the server from a
 * background worker thread. Two maps keyed by composeUniqueIdentifier, each guarded by its own
 * monitor, hold pending counters and the batch in flight. toBeSaved and setLiveTypingCounter fill
 * the pending map, and startSavingThread launches the worker only if something is pending. Each
 * second, the worker copies the pending map into the sent map whenever that map is empty and calls
 * saveCountersIndexes. processResponse then settles the batch: it confirms and drops saved items,
 * keeps them for retry, or discards everything, and the worker ends once nothing is pending.
 */
package com.evdazo.ebloc.ro.ui.counter;

import android.util.Log;

import com.evdazo.ebloc.ro.models.request.CounterNewIndex;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.CountersRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountersSaveCache {
    /**
     * Pause between worker passes, so a queue that is still waiting is looked at again at most
     * once per second.
     */
    private final long RETRY_PERIOD_MILLISECONDS = 1000;
    /**
     * Pending counters; a newer entry for the same counter replaces the older one.
     */
    private final Map<String, CounterData> countersToBeSaved = new HashMap<>();
    /**
     * The batch in flight. While it is non-empty the worker sends nothing new, so at most one
     * batch is outstanding until processResponse clears it.
     */
    private final Map<String, CounterData> countersSent = new HashMap<>();
    private final CounterValidator counterValidator = new CounterValidator();
    private final CountersRepository countersRepository;
    private final AuthRepository authRepository;
    private final SavingRunnable savingRunnable;

    private static CountersSaveCache instance = null;
    static final String RESPONSE_NO_INTERNET = "no_internet";
    private CountersSaveCache() {
        countersRepository = CountersRepository.getInstance();
        authRepository = AuthRepository.getInstance();
        savingRunnable = new SavingRunnable();
        savingRunnable.setPriority(Thread.MAX_PRIORITY / 2);
    }

    /**
     * Created lazily, once, under the class lock.
     */
    public static CountersSaveCache getInstance() {
        if (instance == null) {
            synchronized (CountersSaveCache.class) {
                if (instance == null) {
                    instance = new CountersSaveCache();
                }
            }
        }
        return instance;
    }

    /**
     * The unlocked check is repeated under the countersToBeSaved lock so two callers cannot both
     * start the worker. running is set before start, and nothing starts when the queue is empty.
     */
    public void startSavingThread() {
        if (savingRunnable.running) {
            // already running
            return;
        }

        synchronized (countersToBeSaved) {
            if (savingRunnable.running) {
                return;
            }
            if (countersToBeSaved.size() > 0) {
                savingRunnable.running = true;
                savingRunnable.start();
            } else {
                Log.d("E-BLOC.RO: SAVING_CACHE", "[->|] No need to start");
            }
        }
    }

    /**
     * If a valid counter is sent, then we add to the cache,
     * otherwise we remove it from the cache
     */
    public void setLiveTypingCounter(CounterData liveTypingCounter) {
        // Only a VALID result is queued; INVALID, REQUIRES_IMAGE and REQUIRES_CONFIRMATION all
        // remove any queued entry for that counter. CounterValidator returns VALID for an
        // unmodified counter whose index is set, so such a counter is queued as well.
        if (counterValidator.isValid(liveTypingCounter) == ValidationResult.VALID) {
            synchronized (countersToBeSaved) {
                countersToBeSaved.put(liveTypingCounter.composeUniqueIdentifier(), liveTypingCounter);
            }
            printSituation("Added the liveTypingCounter. ID" + liveTypingCounter.composeUniqueIdentifier());
        } else {
            synchronized (countersToBeSaved) {
                countersToBeSaved.remove(liveTypingCounter.composeUniqueIdentifier());
            }
            printSituation("Remvoved liveTypingCounter. ID" + liveTypingCounter.composeUniqueIdentifier());
        }
    }

    /**
     * Queues a user-modified counter for saving; an unmodified counter is dropped from the queue
     */
    public void toBeSaved(CounterData counterData) {
        // Unlike setLiveTypingCounter, this runs no validation; only isUserModified decides.
        if (!counterData.isUserModified()) {
            synchronized (countersToBeSaved) {
                countersToBeSaved.remove(counterData.composeUniqueIdentifier());
            }
            return;
        }
        synchronized (countersToBeSaved) {
            countersToBeSaved.put(counterData.composeUniqueIdentifier(), counterData);
        }
    }

    /**
     * When receiving a response from the server, we remove from Sent list
     */
    public void processResponse(String response, File cacheDir) {
        // A String switch calls hashCode, so a null response throws. "ok" confirms the batch,
        // "no_internet" and "lock_sync" keep the queue for retry, and any other value drops both
        // maps.
        switch (response) {
            case "ok":
                Log.d("E-BLOC.RO: SAVING_CACHE", "[RR]Received save OK. Emptying SentToServer list");
                // The sent batch is copied and cleared under its own lock before the queue lock is
                // taken, so the two locks are not held together here.
                List<CounterData> savedItems = new ArrayList<>();
                synchronized (countersSent) {
                    savedItems.addAll(countersSent.values());
                    countersSent.clear();
                }
                synchronized (countersToBeSaved) {
                    for (CounterData counterData : savedItems) {
                        if (countersToBeSaved.get(counterData.composeUniqueIdentifier()) != null ) {
                            // An entry leaves the queue only when the queued index equals the sent
                            // one. If a separate object holding 140 was queued after 135 was sent,
                            // the queue keeps 140 for the next pass.
                            if (counterData.getIndexNew() == countersToBeSaved.get(counterData.composeUniqueIdentifier()).getIndexNew()) {
                                // Mark as saved and drop it from the queue
                                counterData.onSave();
                                countersToBeSaved.remove(counterData.composeUniqueIdentifier());
                                removeImgFile(counterData.getGuid(), cacheDir);
                            }
                        }
                    }
                    // interrupt only clears the running flag, so the worker leaves its loop after
                    // its current sleep.
                    if (countersToBeSaved.isEmpty()) {
                        savingRunnable.interrupt();
                    }
                }
                printSituation("After OK response");
                break;
            case RESPONSE_NO_INTERNET:
            // Clearing only the sent batch lets the next worker pass resend the whole queue.
            case "lock_sync":
                Log.d("E-BLOC.RO: SAVING_CACHE", "[RE]Received save FAILED(" + response + "). Clear 'SENT' list and keep 'TO SEND' list for retry");
                synchronized (countersSent) {
                    countersSent.clear();
                }
                printSituation("After retry response");
                break;
            default:
                Log.d("E-BLOC.RO: SAVING_CACHE", "[RR]Received save FAILED(" + response + "). Removing items for good");
                // Remove items (fails) from server and then from local counters
                synchronized (countersSent) {
                    countersSent.clear();
                }
                synchronized (countersToBeSaved) {
                    // The queue is dropped too, so failed values are not retried.
                    countersToBeSaved.clear();
                }
                printSituation("After BAD response");
                break;
        }
    }

    /**
     * Expects the composite key from composeUniqueIdentifier and returns -1 when nothing is queued
     * under it.
     */
    public int getCachedValueForCounterId(String counterId) {

        synchronized (countersToBeSaved) {
            if (countersToBeSaved.containsKey(counterId)) {
                return countersToBeSaved.get(counterId).getIndexNew();
            } else {
                return -1;
            }
        }
    }

    /**
     * Does not stop the worker; its next pass finds an empty queue and ends the loop.
     */
    public void clear() {
        synchronized (countersToBeSaved) {
            countersToBeSaved.clear();
        }
        synchronized (countersSent) {
            countersSent.clear();
        }
    }

    /**
     * Looks for guid + ".jpeg" in cacheDir. A null guid or a missing file is skipped, and the
     * delete result is not checked.
     */
    private void removeImgFile(String nameOfImg, File cacheDir) {
        if (nameOfImg != null) {
            File imgFile = new File(cacheDir, nameOfImg + ".jpeg");
            if (imgFile.exists()) {
                imgFile.delete();
            }
        }
    }

    /**
     * Logs one "[X] " per queued entry and one "[>] " per sent entry; two queued and one sent give
     * "TO_SEND: [X] [X] " and "SENT   : [>] ".
     */
    private void printSituation(String when) {
        String text = when + "|\nTO_SEND: ";
        synchronized (countersToBeSaved) {
            for (CounterData counterData : countersToBeSaved.values()) {
                text += "[X] ";
            }
        }
        text += "\nSENT   : ";
        synchronized (countersSent) {
            for (CounterData counterData : countersSent.values()) {
                text += "[>] ";
            }
        }
        Log.d("E-BLOC.RO: SAVING_CACHE", text);
    }

    /**
     * Extends Thread but overrides start to run itself on a new worker Thread. Each start call
     * therefore spawns a fresh thread, and the object can be started again after its loop ends.
     */
    private class SavingRunnable extends Thread implements Runnable {
        @SuppressWarnings("FieldCanBeLocal")
        private volatile Thread worker;
        private volatile boolean running = false;

        public SavingRunnable() {

        }

        @Override
        public void start() {
            worker = new Thread(this);
            worker.start();
        }

        @Override
        public void run() {
            Log.d("E-BLOC.RO: SAVING_CACHE", "[->] Starting save counters thread");
            running = true;
            // The worker comparison lets only the thread from the latest start run the loop.
            while (running && worker == Thread.currentThread()) {
                try {
                    List<CounterData> toBeSaved = new ArrayList<>();
                    synchronized (countersToBeSaved) {
                        if (countersToBeSaved.isEmpty()) {
                            Log.d("E-BLOC.RO: SAVING_CACHE", "[N] Nothing to save");

                            // Clears running; continue jumps to the loop test, which then ends the
                            // loop.
                            this.interrupt();
                            continue;
                        }
                        // The queue is copied under its lock, so the send below works on a
                        // snapshot.
                        toBeSaved.addAll(countersToBeSaved.values());
                    }
                    synchronized (countersSent) {
                        if (countersSent.size() <= 0) {
                            Log.d("E-BLOC.RO: SAVING_CACHE", "Preparing items to be sent");

                            for (CounterData counterData : toBeSaved) {
                                countersSent.put(counterData.composeUniqueIdentifier(), counterData);
                            }
                            List<CounterData> items = new ArrayList<>(countersSent.values());
                            Log.d("E-BLOC.RO: SAVING_CACHE", items.size() + " collected to be saved");
                            if (items.isEmpty()) {
                                this.interrupt();
                            } else {
                                String action = "[>>]Pushing to server:";
                                for (CounterData counterData : items) {
                                    action += "[" + counterData.getIndexNew() + "] ";
                                }
                                // Sends the counters' own request objects with the current session
                                // id. The batch stays in countersSent until processResponse is
                                // called.
                                countersRepository.saveCountersIndexes(authRepository.getSessionId(), getCounterNewIndexes(items));
                                printSituation(action);
                            }
                        }
                    }

                    Thread.sleep(RETRY_PERIOD_MILLISECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    System.out.println("Thread was interrupted, Failed to complete operation");
                }
            }
        }
        @Override
        public void interrupt() {
            // Overrides Thread.interrupt without calling super, so a sleeping worker is not woken;
            // the loop ends when it next checks running.
            running = false;
            Log.d("E-BLOC.RO: SAVING_CACHE", "[I] Interrupting thread");
        }

        /**
         * Gathers each counter's request object, in the order of the given list.
         */
        private List<CounterNewIndex> getCounterNewIndexes(List<CounterData> counterDataList) {
            List<CounterNewIndex> itemsToBeSent = new ArrayList<>();
            for (CounterData counterData : counterDataList) {
                itemsToBeSent.add(counterData.getCounterNewIndex());
            }
            return itemsToBeSent;
        }
    }

}
