/*
 * Renders each counter as an expandable ListView row with its previous index, its current index
 * and its consumption, and keeps at most one row expanded through the `expandedId` field. Typing
 * in either the current index or the consumption field recalculates the other field and hands the
 * counter to the shared `CountersSaveCache` as live typing. Collapsing a row, pressing the
 * keyboard action or tapping save runs `onSave`. `onSave` validates the counter and then queues it
 * on the cache's saving thread, or shows a dialog that may expand the row again. The torch state
 * is stored in shared preferences. Photo capture, preview and opening are passed to
 * `AttachmentActions`, and `previewDownloading` keeps a spinner on the matching row until
 * `onPreviewReady` runs.
 */
package com.evdazo.ebloc.ro.ui.counter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdazo.ebloc.ro.models.response.other.CounterIndex;
import com.evdazo.ebloc.ro.models.response.other.CounterInfo;
import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.CountersRepository;
import com.evdazo.ebloc.ro.ui.base.views.CustomEditText;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;

public class CountersListAdapter extends ArrayAdapter<CounterData>
{
    /**
     * The same list is given to the superclass, so the positions that `getView` receives index
     * straight into it.
     */
    private final List<CounterData> counters;
    private final LayoutInflater inflater;
    private final Context context;
    private final Torchlight torchlight;
    private final CountersSaveCache countersSaveCache;
    private final CountersRepository countersRepository;
    private final CounterValidator counterValidator;
    private final AttachmentActions attachmentActions;
    /**
     * Holds the parent from the latest `getView` call and is null before the first one. Several
     * callbacks cast it to `ListView`, so they rely on a row having been built inside a
     * `ListView`.
     */
    private ViewGroup scrollView = null;
    private final SharedPreferences sharedPreferences;
    private final SharedPreferences.Editor editor;
    /**
     * Holds the unique identifier of the single expanded row. An empty string means no row is
     * expanded, and every rebuild compares each row's identifier against it.
     */
    private String expandedId = "";
    private boolean openKeyboard = false;
    /**
     * `previewDownloading` holds the guid of the counter whose image is being fetched. It holds
     * this marker string when nothing is being fetched.
     */
    private final static String PREVIEW_DOWNLOADING_NONE = "not_downloading";
    private String previewDownloading = PREVIEW_DOWNLOADING_NONE;
    /**
     * Rotation of the dropdown arrow, in degrees, when its row is expanded.
     */
    private final static float DROPDOWN_ARROW_ANIMATION_DOWN = 180f;
    /**
     * Length of the arrow rotation animation, in milliseconds.
     */
    private final static int DROPDOWN_ARROW_RATATION_DURATION = 300;

    /**
     * Keeps the callbacks and takes the process-wide save cache and counters repository. It also
     * opens the "e-bloc" shared preferences, which hold the torch preference.
     */
    CountersListAdapter(List<CounterData> counters, Context context, Torchlight torchlight,
                        AttachmentActions attachmentActions)
    {
        // Layout resource 0 is never inflated by the superclass, because `getView` is overridden
        // and inflates its own layout.
        super(context, 0, counters);

        this.counters = counters ;
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.torchlight = torchlight;
        countersSaveCache = CountersSaveCache.getInstance();
        countersRepository = CountersRepository.getInstance();
        counterValidator = new CounterValidator();
        this.attachmentActions = attachmentActions;
        sharedPreferences = EBlocApp.getAppContext().getSharedPreferences("e-bloc", Context.MODE_PRIVATE);
        // A single editor is reused for every torch preference write, and each write is followed
        // by `apply`.
        editor = sharedPreferences.edit();
    }

    /**
     * Builds a complete row on every call and ignores `convertView`, so each call creates new
     * views and new listeners. Any `notifyDataSetChanged` therefore rebuilds the visible rows from
     * `counters` plus this adapter's state.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Stored on every call so that dialogs, delayed tasks and `updateTorchBtnForOpenCounter`
        // can reach the list later.
        scrollView = parent;
        final View listItem = inflater.inflate(R.layout.item_appartment_counter,
                parent, false);

        final View dropdownSection = listItem.findViewById(R.id.dropdown_section_cl);
        final View torchBt = listItem.findViewById(R.id.torch_bt);
        final ImageView lanternaImg = listItem.findViewById(R.id.torch_iv);
        final View cameraImg = listItem.findViewById(R.id.camera_rl);
        final ImageView cameraImg_EMS = listItem.findViewById(R.id.camera_iv);
        final View progressBarCameraImg_EMS = listItem.findViewById(R.id.progressBar);
        final View progressBarOpenImg_EMS = listItem.findViewById(R.id.progressBarOpenImage);
        final Button openButton_EMS = listItem.findViewById(R.id.save_bt);
        final Button openButtonOpenImg_EMS = listItem.findViewById(R.id.open_image_bt);
        final View torchCameraLl_EMS = listItem.findViewById(R.id.torch_camera_ll);

        // `position` indexes `counters` directly, so the list must not change size between the
        // moment `notifyDataSetChanged` runs and the moment the rows are rebuilt.
        final CounterData tempCounter = counters.get(position);

        // The row root carries its counter as a tag. Listeners recover the counter by walking up
        // from the clicked view, and the text watchers read it when they are created, so this must
        // happen before they are attached below.
        listItem.setTag(tempCounter);

        TextView counterNameTv = listItem.findViewById(R.id.counter_name_tv);
        counterNameTv.setText(tempCounter.getCounterTypeTitle());

        // -999999999 marks an index that has not been set
        if(tempCounter.getIndexOld() == CounterIndex.INDEX_NOT_SET)
        {
            ((CustomEditText) listItem.findViewById(R.id.index_precedent_et)).setText("");
        }
        else
        {
            ((CustomEditText) listItem.findViewById(R.id.index_precedent_et)).setText(FormattingUtils.formatNumberToString(tempCounter.getIndexOld(), 3));
        }

        // A value held in the save cache takes precedence over the counter's own new index, so a
        // rebuilt row shows what was last cached for it.
        int indexNew = getValueFromCacheOrUse(tempCounter);

        // With no current index, both the current index and consumption fields are cleared and the
        // header gets the neutral card colour. Otherwise the header is tinted as read.
        if(indexNew == CounterIndex.INDEX_NOT_SET)
        {
            ((CustomEditText) listItem.findViewById(R.id.index_current_et)).setText("");
            ((CustomEditText) listItem.findViewById(R.id.consum_et)).setText("");
            listItem.findViewById(R.id.header_ll).setBackgroundColor( context.getResources().getColor(R.color.card_background, null));
        }
        else
        {
            ((CustomEditText) listItem.findViewById(R.id.index_current_et)).setText(FormattingUtils.formatNumberToString(indexNew, 3));
            // Consumption is the new index minus the old one, and an unset old index counts as 0.
            // For example, new 13250 and old 12500 give 750, while new 13250 with an unset old
            // index gives 13250.
            int consumTemp = indexNew - (tempCounter.getIndexOld() == CounterIndex.INDEX_NOT_SET ? 0 : tempCounter.getIndexOld());
            ((CustomEditText) listItem.findViewById(R.id.consum_et)).setText(FormattingUtils.formatNumberToString(consumTemp, 3));
            listItem.findViewById(R.id.header_ll).setBackgroundColor( context.getResources().getColor(R.color.counter_index_read, null));

        }

        chooseIconForType(tempCounter.getCounterInfo().getCounterType(), listItem);

        ImageView arrowImageView = listItem.findViewById(R.id.arrow_iv);

        // Only the row whose identifier matches `expandedId` shows its dropdown. The arrow
        // animation restarts on every rebuild of that row, because the row view is new each time.
        if(tempCounter.composeUniqueIdentifier().equals(expandedId))
        {
            dropdownSection.setVisibility(View.VISIBLE);
            ObjectAnimator animation = ObjectAnimator.ofFloat(arrowImageView, "rotation", 0F, DROPDOWN_ARROW_ANIMATION_DOWN);
            animation.setDuration(DROPDOWN_ARROW_RATATION_DURATION);
            animation.start();
            arrowImageView.setRotation(DROPDOWN_ARROW_ANIMATION_DOWN);
            // The torch button is refreshed here because the row is new and carries no torch state
            // of its own.
            updateTorchButtonColor(torchBt, lanternaImg);
            if(!tempCounter.isReadOnly())
            {
                // Only rows that are not read-only take focus on the current index field.
                listItem.findViewById(R.id.index_current_et).requestFocus();
                if(openKeyboard)
                {
                    openKeyboard = false;
                    AppUtils.openKeyboard(MainActivity.getInstance(), listItem.findViewById(R.id.index_current_et));
                }
            }
        }
        else
        {
            dropdownSection.setVisibility(View.GONE);
            arrowImageView.setRotation(0F);
        }

        // Tapping the header of the expanded row switches the torch off if it is lit and runs the
        // save flow, which normally collapses the row. Tapping another header first runs the save
        // flow for the row that was open, then expands the tapped row and makes the torch match
        // the stored "counter_camera_torch" preference. Either way the list then scrolls to this
        // position.
        listItem.findViewById(R.id.header_ll).setOnClickListener(v ->
        {
            // The header's parent is expected to be the tagged row root, so this yields the same
            // counter as `tempCounter`.
            CounterData counter = (CounterData)((View)v.getParent()).getTag();
            if(expandedId.equals(tempCounter.composeUniqueIdentifier()))
            {
                if(torchlight.isOn())
                {
                    torchlight.toggle();
                    updateTorchButtonColor(torchBt, lanternaImg);
                }
                // `onSave` only builds a listener, and calling `onClick` runs it at once with this
                // header as the clicked view.
                onSave(counter, false).onClick(v);
            }
            else
            {
                if(!expandedId.equals(""))
                {
                    // If no counter matches, a placeholder counter from
                    // `getCounterWithUniqueIdentifier` is saved instead of null.
                    CounterData openedCounter = getCounterWithUniqueIdentifier(expandedId);
                    onSave(openedCounter, false).onClick(v);
                }
                expandedId = counter.composeUniqueIdentifier();
                // Rows are rebuilt on a later layout pass. The new expanded row reads the torch
                // state in `getView` and so reflects the toggle that follows.
                notifyDataSetChanged();
                boolean cameraTorch = sharedPreferences.getBoolean("counter_camera_torch", false);
                if(torchlight.isOn() != cameraTorch)
                {
                    torchlight.toggle();
                    updateTorchButtonColor(torchBt, lanternaImg);
                }
            }
            ((ListView)scrollView).smoothScrollToPosition(position);
        });

        ((CustomEditText) dropdownSection.findViewById(R.id.index_current_et)).addTextChangedListener(
                onCurrentIndexChanged(dropdownSection));

        ((CustomEditText)dropdownSection.findViewById(R.id.index_current_et)).setOnEditorActionListener((TextView v, int actionId, KeyEvent event) ->
        {
            // The edit text sits three levels below the tagged row root. Returning false leaves
            // the default editor-action handling in place.
            CounterData counter = (CounterData)((View)v.getParent().getParent().getParent()).getTag();
            onSave(counter, false).onClick(v);
            return false;
        });

        ((CustomEditText) dropdownSection.findViewById(R.id.index_current_et)).clearFocus();

        ((CustomEditText) dropdownSection.findViewById(R.id.consum_et)).addTextChangedListener(
                onConsumptionChanged(dropdownSection));

        ((CustomEditText) dropdownSection.findViewById(R.id.consum_et)).setOnEditorActionListener((TextView v, int actionId, KeyEvent event) ->
        {
            // Same lookup as for the current index field, three levels up to the tagged row root.
            CounterData counter = (CounterData)((View)v.getParent().getParent().getParent()).getTag();
            onSave(counter, false).onClick(v);
            return false;
        });

        // The repository keeps the identifier of a row whose keyboard should open after a rebuild;
        // the "no" answers in the confirmation dialogs set it. That row takes focus and opens the
        // keyboard.
        if(tempCounter.composeUniqueIdentifier().equals(countersRepository.getOpenKeyboardForCounter()) &&
                !tempCounter.isReadOnly())
        {
            listItem.findViewById(R.id.index_current_et).requestFocus();
            listItem.findViewById(R.id.index_current_et).setSelected(true);
            AppUtils.openKeyboard(MainActivity.getInstance(), listItem.findViewById(R.id.index_current_et));
            // A no-op focus listener used to replace the one below once it has fired.
            View.OnFocusChangeListener emptyOnFocusChangeListener = (v, hasFocus) ->
            {
            };

            // The first loss of focus hides the keyboard, clears the repository request and then
            // disables itself, so the keyboard request is honoured only once.
            listItem.findViewById(R.id.index_current_et).setOnFocusChangeListener((v, hasFocus) ->
            {
                if(!hasFocus)
                {
                    AppUtils.hideKeyboard(MainActivity.getInstance());
                    countersRepository.setOpenKeyboardForCounter("");
                    listItem.findViewById(R.id.index_current_et).setOnFocusChangeListener(emptyOnFocusChangeListener);
                }
            });
        }

        // Only the save button passes true. That flag matters only for an unset index, which then
        // asks for confirmation instead of saving silently.
        openButton_EMS.setOnClickListener(onSave(tempCounter, true));

        // Each toggle also stores the torch state, and that stored value is what the next header
        // tap uses to switch the torch on or off.
        torchBt.setOnClickListener(View ->
        {
            torchlight.toggle();
            updateTorchButtonColor(torchBt, lanternaImg);
            editor.putBoolean("counter_camera_torch", torchlight.isOn());
            editor.apply();
        });

        // A counter with a guid already has an image, so the camera button requests a preview and
        // swaps its icon for a spinner. Without a guid it asks for a new capture.
        cameraImg.setOnClickListener(v ->
        {
            if(tempCounter.hasGuid())
            {
                // Recording the guid lets later rebuilds keep the spinner on this row until
                // `onPreviewReady` resets it.
                previewDownloading = tempCounter.getGuid();
                progressBarCameraImg_EMS.setVisibility(View.VISIBLE);
                cameraImg_EMS.setVisibility(View.INVISIBLE);
                attachmentActions.onPreviewRequired(tempCounter);
            }
            else
            {
                attachmentActions.onCaptureRequired(tempCounter);
            }
        });

        openButtonOpenImg_EMS.setOnClickListener(v ->
        {
            if(tempCounter.hasGuid())
            {
                previewDownloading = tempCounter.getGuid();
                progressBarOpenImg_EMS.setVisibility(View.VISIBLE);
                openButtonOpenImg_EMS.setText("");
                // The rebuild started here shows the spinner through `previewDownloading`, because
                // the views changed just above are discarded.
                notifyDataSetChanged();
                attachmentActions.onOpenImageRequired(tempCounter);
            }
        });

        // The camera button style shows whether an image is already attached.
        if(tempCounter.hasGuid())
        {
            cameraImg_EMS.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_camera_blue));
            cameraImg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_camera_button));
        }
        else
        {
            cameraImg_EMS.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_camera));
            cameraImg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rounded_blue_button));
        }


        // A counter that cannot be edited gets greyed, unfocusable inputs and no torch, camera or
        // save controls. The torch and save listeners are replaced with no-ops, and the open-image
        // button appears only when an image exists.
        if(!tempCounter.canBeEdited())
        {
            deactivateInputViews(listItem);
            torchCameraLl_EMS.setVisibility(View.GONE);
            openButton_EMS.setVisibility(View.GONE);

            if(tempCounter.hasGuid())
                openButtonOpenImg_EMS.setVisibility(View.VISIBLE);

            torchBt.setOnClickListener(v -> {});
            openButton_EMS.setOnClickListener(v -> {});
        }

        // The spinner state comes from `previewDownloading` rather than from the views, so it
        // survives the rebuilds.
        if(previewDownloading.equals(tempCounter.getGuid()))
        {
            progressBarCameraImg_EMS.setVisibility(View.VISIBLE);
            cameraImg_EMS.setVisibility(View.INVISIBLE);
            progressBarOpenImg_EMS.setVisibility(View.VISIBLE);
            openButtonOpenImg_EMS.setText("");
        }
        else
        {
            progressBarCameraImg_EMS.setVisibility(View.INVISIBLE);
            cameraImg_EMS.setVisibility(View.VISIBLE);
            progressBarOpenImg_EMS.setVisibility(View.GONE);
            openButtonOpenImg_EMS.setText(context.getResources().getString(R.string.counters_open_image_btn));
        }

        // On a non-editable row, `getIndexCitit` 1 selects the read label and 3 the plain label;
        // any other value selects the estimated label. Editable rows always use the plain label.
        if(!tempCounter.canBeEdited() && tempCounter.getIndexCitit() != 3)
        {
            if(tempCounter.getIndexCitit() == 1)
            {
                ((TextView) listItem.findViewById(R.id.index_curent_tv)).setText(AppUtils.getString(R.string.current_index_citit_label));
            }
            else
            {
                ((TextView) listItem.findViewById(R.id.index_curent_tv)).setText(AppUtils.getString(R.string.current_index_estimat_label));
            }
        }
        else
        {
            ((TextView) listItem.findViewById(R.id.index_curent_tv)).setText(AppUtils.getString(R.string.current_index_label));
        }

        // From API level 34 on, the header padding and the icon and field heights are reset from
        // dimension resources through `AppUtils`.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
        {
            AppUtils.adjustGenericLayout(getContext(), listItem.findViewById(R.id.header_ll), R.dimen.sp_12, Dimension.PADDING_START);
            AppUtils.adjustGenericLayout(getContext(), listItem.findViewById(R.id.header_ll), R.dimen.sp_4, Dimension.PADDING_TOP);
            AppUtils.adjustGenericLayout(getContext(), listItem.findViewById(R.id.header_ll), R.dimen.sp_12, Dimension.PADDING_END);
            AppUtils.adjustGenericLayout(getContext(), listItem.findViewById(R.id.header_ll), R.dimen.sp_4, Dimension.PADDING_BOTTOM);
            AppUtils.adjustGenericLayout(getContext(), listItem.findViewById(R.id.icon_iv), R.dimen.sp_50, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), listItem.findViewById(R.id.index_precedent_tiet), R.dimen.sp_38, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), listItem.findViewById(R.id.index_current_tiet), R.dimen.sp_38, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), listItem.findViewById(R.id.consum_tiet), R.dimen.sp_38, Dimension.HEIGHT);
        }


        return listItem;
    }

    /**
     * Marks every counter read-only and rebuilds, so no row requests focus on its current index
     * field afterwards.
     */
    public void setReadOnly()
    {
        for(CounterData counterData : counters)
        {
            counterData.setReadOnly();
        }

        notifyDataSetChanged();
    }

    /**
     * Expands the given counter and scrolls to it, matching it through `contains` and `indexOf`.
     * If the counter is not in the list, only a debug line is logged and the expanded row stays as
     * it was.
     */
    public void openCounter(CounterData counterData, ListView listView)
    {
        if(counters.contains(counterData))
        {
            expandedId = counterData.composeUniqueIdentifier();
            notifyDataSetChanged();
            listView.smoothScrollToPosition(counters.indexOf(counterData));
        }
        else
        {
            Log.d("EBLOC_BARCODE_READER", "Operation to open counter failed because cannot find the given counter in the adapter's provided data");
        }
    }

    /**
     * True while any row is expanded, meaning `expandedId` is not empty.
     */
    public boolean anyCounterOpen()
    {
        return !expandedId.equals("");
    }

    /**
     * Disables and greys the current index and consumption inputs. The previous index field is
     * left unchanged.
     */
    private void deactivateInputViews(View listItem)
    {
        listItem.findViewById(R.id.index_current_et).setClickable(false);
        listItem.findViewById(R.id.index_current_et).setLongClickable(false);
        listItem.findViewById(R.id.index_current_et).setFocusable(false);
        ((CustomEditText)listItem.findViewById(R.id.index_current_et)).setTextColor(ContextCompat.getColor(getContext(), R.color.text_bottom_menu_light_grey));
        listItem.findViewById(R.id.index_current_tiet).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rounded_light_grey_button));

        listItem.findViewById(R.id.consum_et).setClickable(false);
        listItem.findViewById(R.id.consum_et).setLongClickable(false);
        listItem.findViewById(R.id.consum_et).setFocusable(false);
        ((CustomEditText)listItem.findViewById(R.id.consum_et)).setTextColor(ContextCompat.getColor(getContext(), R.color.text_bottom_menu_light_grey));
        listItem.findViewById(R.id.consum_tiet).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rounded_light_grey_button));
    }

    /**
     * Builds the watcher for the consumption field. `listItem` here is the dropdown section, and
     * its parent must be the tagged row root when the watcher is created, otherwise `counter` is
     * taken from the wrong tag.
     */
    private TextWatcher onConsumptionChanged(View listItem)
    {
        CustomEditText consumptionEditText = listItem.findViewById(R.id.consum_et);
        CustomEditText indexOldEditText = listItem.findViewById(R.id.index_precedent_et);
        CounterData counter = (CounterData)((View)listItem.getParent()).getTag();

        return new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Only typing in a focused field counts. Text that `getView` fills in, and text
                // written by the current index watcher, is ignored, so the two watchers do not
                // feed each other.
                if(!consumptionEditText.hasFocus())
                    return;

                String oldString = consumptionEditText.getText().toString();
                // Normalises the typed text. If normalising changed it, the new text is written
                // back and the cursor moves to the end; that write triggers this watcher again
                // with the already normalised text.
                String newString = FormattingUtils.adjustTextNumberFormat(oldString, 6, 3, false);

                if(oldString.compareTo(newString) != 0)
                {
                    consumptionEditText.setText(newString);
                    consumptionEditText.setSelection(newString.length(), newString.length());
                }

                // An empty field, a lone space or a lone minus sign clears the new index and the
                // current index field.
                if(oldString.equals("") || oldString.equals(" ") || oldString.equals("-"))
                {
                    counter.setIndexNew(CounterIndex.INDEX_NOT_SET);
                    countersSaveCache.setLiveTypingCounter(counter);
                    ((CustomEditText) listItem.findViewById(R.id.index_current_et)).setText("");
                    Log.d("MY_RUNNABLE", "text input changed to NOT SET ");
                    return;
                }

                String indexOldString = indexOldEditText.getText().toString();
                int consumption = FormattingUtils.unformatNumber(newString, 6, 3);
                int oldIndex = FormattingUtils.unformatNumber(indexOldString, 6, 3);

                // The current index is the old index plus the consumption. For example, 12500 and
                // 750 give 13250, which is shown in the current index field and stored as the
                // counter's new index.
                int newIndex = consumption + oldIndex;

                ((CustomEditText) listItem.findViewById(R.id.index_current_et)).setText(FormattingUtils.formatNumberToString(newIndex, 3));

                counter.setIndexNew(newIndex);
                // The cache receives the counter after every accepted change, so a rebuilt row
                // shows the typed value through `getValueFromCacheOrUse`.
                countersSaveCache.setLiveTypingCounter(counter);
            }

            @Override
            public void afterTextChanged(Editable s){}
        };
    }

    /**
     * Mirrors `onConsumptionChanged` for the current index field, and likewise captures its fields
     * and counter when the watcher is created.
     */
    private TextWatcher onCurrentIndexChanged(View listItem)
    {
        return new TextWatcher()
        {
            final CustomEditText indexCurrentEditText = listItem.findViewById(R.id.index_current_et);
            final CustomEditText indexOldEditText = listItem.findViewById(R.id.index_precedent_et);
            final CounterData counter = (CounterData)((View)listItem.getParent()).getTag();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Ignoring unfocused changes keeps programmatic updates from the consumption
                // watcher from looping back here.
                if(!indexCurrentEditText.hasFocus())
                    return;

                String oldString = indexCurrentEditText.getText().toString();

                String newString = FormattingUtils.adjustTextNumberFormat(oldString, 6, 3, false);

                Log.d("MY_RUNNABLE", "text input changed: " + newString);

                if(oldString.compareTo(newString) != 0)
                {
                    indexCurrentEditText.setText(newString);
                    indexCurrentEditText.setSelection(newString.length(), newString.length());
                }

                // Clearing the current index also clears the consumption field and stores
                // `INDEX_NOT_SET` as the new index.
                if(oldString.equals("") || oldString.equals(" ") || oldString.equals("-"))
                {
                    counter.setIndexNew(CounterIndex.INDEX_NOT_SET);
                    countersSaveCache.setLiveTypingCounter(counter);
                    ((CustomEditText) listItem.findViewById(R.id.consum_et)).setText("");
                    return;
                }

                String indexOldString = indexOldEditText.getText().toString();

                int currentIndex = FormattingUtils.unformatNumber(newString, 6, 3);
                int oldIndex = FormattingUtils.unformatNumber(indexOldString, 6, 3);
                // The result may be negative. For example, current 12000 and old 12500 give -500,
                // which `onSave` later handles through validation.
                int consumption = currentIndex - oldIndex;

                ((CustomEditText) listItem.findViewById(R.id.consum_et)).setText(FormattingUtils.formatNumberToString(consumption, 3));

                counter.setIndexNew(currentIndex);

                countersSaveCache.setLiveTypingCounter(counter);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        };

    }

    /**
     * Runs the save flow for the counter 500 ms later on the main thread. The row's child index is
     * its list position minus the first visible position; a row out of view yields null from
     * `getChildAt`, and the list itself then serves as the clicked view.
     */
    public void onImageAttached(CounterData counter)
    {
        new Handler(Looper.getMainLooper()).postDelayed(() ->
        {
            ListView listView = (ListView)scrollView;
            View view = listView.getChildAt(counters.indexOf(counter) - listView.getFirstVisiblePosition());
            onSave(counter, false).onClick(view != null ? view : listView);
        },500);
    }

    /**
     * Returns a listener that runs the save flow for `counter`. A counter that cannot be edited
     * just collapses. Otherwise the `CounterValidator` result picks between an error message, a
     * confirmation branch, an image request or a direct save. Every path that saves queues the
     * counter in the cache and then starts the cache's saving thread.
     */
    private View.OnClickListener onSave(CounterData counter, boolean fromSaveButton)
    {
        return view ->
        {
            // Nothing is saved here; only the expanded row and the keyboard request are cleared.
            if(!counter.canBeEdited())
            {
                expandedId = "";
                countersRepository.setOpenKeyboardForCounter("");
                notifyDataSetChanged();
                return;
            }

            ValidationResult result = counterValidator.isValid(counter);

            if(result == ValidationResult.INVALID)
            {
                countersRepository.setOpenKeyboardForCounter("");

                int messageId;
                // For negative consumption, global users with the right to edit any apartment get
                // the "minim" message and others get the "negativ" message. Invalid input without
                // negative consumption gets the "maxim" message.
                if(counter.calculateConsumption() < 0)
                {
                    if(countersRepository.getCurrentAssociation().isUserGlobal() && countersRepository.getCurrentAssociation().hasCountersEditAnyApartment())
                        messageId = R.string.save_on_invalid_counter_minim;
                    else
                        messageId = R.string.save_on_invalid_counter_negativ;
                }
                else
                {
                    messageId = R.string.save_on_invalid_counter_maxim;
                }
                // When the message is dismissed, the row is expanded again and scrolled into view
                // so the value can be corrected.
                AppUtils.messageBoxInfo(getContext(), messageId,
                        () ->
                        {
                            expandedId = counter.composeUniqueIdentifier();
                            notifyDataSetChanged();
                            ((ListView)scrollView).smoothScrollToPosition(counters.indexOf(counter));
                        });
                return;
            }
            else if(result == ValidationResult.REQUIRES_CONFIRMATION)
            {
                countersRepository.setOpenKeyboardForCounter("");

                // With no value entered, the save button asks first. A header tap, keyboard action
                // or attachment save stores the empty value at once and collapses the row.
                if(counter.getIndexNew() == CounterIndex.INDEX_NOT_SET)
                {
                    if(fromSaveButton)
                    {
                        onEmptyInput(counter);
                    }
                    else
                    {
                        displaySaveToast(counter);
                        countersSaveCache.toBeSaved(counter);
                        countersSaveCache.startSavingThread();
                        expandedId = "";
                        countersRepository.setOpenKeyboardForCounter("");
                        notifyDataSetChanged();
                    }
                    return;
                }
                else if(counter.calculateConsumption() < 0)
                {
                    // `onConsumptionNegative` decides, based on the user's rights, whether a
                    // negative consumption can be confirmed.
                    onConsumptionNegative(counter);
                    return;
                }
                else
                {
                    // If the cache already holds this exact index, nothing new is queued and the
                    // row only collapses.
                    int cachedIndex = countersSaveCache.getCachedValueForCounterId(counter.composeUniqueIdentifier());
                    if(cachedIndex == counter.getIndexNew())
                    {
                        expandedId = "";
                        countersRepository.setOpenKeyboardForCounter("");
                        notifyDataSetChanged();
                        return;
                    }

                    // Formats the index in groups of thousands for the question. For example,
                    // 13250 becomes "13,250", and 13000 becomes "13,000", which the replace step
                    // shortens to "13".
                    String msgText = String.format("%d,%03d", counter.getIndexNew() / 1000, counter.getIndexNew() % 1000);
                    msgText = msgText.replace(",000", "");

                    // An association setting decides whether a value reaching this point needs an
                    // extra yes/no question before saving.
                    boolean avertConsumExagerat = AssociationRepository.getInstance().getAvertizareConsumExagerat();
                    if(avertConsumExagerat)
                    {
                        // "No" keeps the row expanded and sets a keyboard request for it. "Yes"
                        // saves the value and sets `expandedId` from the tag of the clicked view's
                        // parent, so a header tap keeps that header's row expanded, and a null tag
                        // collapses every row.
                        AppUtils.messageBoxQuestion(getContext(), EBlocApp.getAppContext().getResources().getString(R.string.save_on_improbable_counter) + " " + msgText + " ?", R.string.button_no, R.string.button_yes, false,
                                () -> //must stay open
                                {
                                    expandedId = counter.composeUniqueIdentifier();
                                    notifyDataSetChanged();
                                    ((ListView)scrollView).smoothScrollToPosition(counters.indexOf(counter));
                                    countersRepository.setOpenKeyboardForCounter(expandedId);
                                    AppUtils.hideKeyboard(MainActivity.getInstance());
                                },
                                () -> // continue
                                {
                                    displaySaveToast(counter);
                                    countersSaveCache.toBeSaved(counter);
                                    countersSaveCache.startSavingThread();

                                    // Run after the user answers, so the row state chosen here
                                    // replaces any state set in between.
                                    CounterData counterData = (CounterData)((View)view.getParent()).getTag();
                                    if (counterData != null) {
                                        expandedId = counterData.composeUniqueIdentifier();
                                    } else {
                                        expandedId = "";
                                        countersRepository.setOpenKeyboardForCounter("");
                                    }
                                    notifyDataSetChanged();
                                });
                        return;
                    }

                    // Without the warning setting, the value is saved at once, using the same rule
                    // for which row stays expanded.
                    displaySaveToast(counter);
                    countersSaveCache.toBeSaved(counter);
                    countersSaveCache.startSavingThread();

                    CounterData counterData = (CounterData)((View)view.getParent()).getTag();
                    if (counterData != null) {
                        expandedId = counterData.composeUniqueIdentifier();
                    } else {
                        expandedId = "";
                        countersRepository.setOpenKeyboardForCounter("");
                    }
                    notifyDataSetChanged();
                    return;
                }
            }
            else if(result == ValidationResult.REQUIRES_IMAGE)
            {
                // "No" does nothing. "Yes" starts a capture and expands and scrolls to the row
                // only if `onCaptureRequired` reports success.
                AppUtils.messageBoxQuestion(this.getContext(), R.string.counters_error_image_required, R.string.button_no, R.string.button_yes, true,
                        ()->{},
                        ()->
                        {
                            boolean success = attachmentActions.onCaptureRequired(counter);
                            if(success)
                            {
                                expandedId = counter.composeUniqueIdentifier();
                                notifyDataSetChanged();
                                ((ListView)scrollView).smoothScrollToPosition(counters.indexOf(counter));
                            }
                        });
                return;
            }

            // A valid result saves the counter and collapses every row.
            displaySaveToast(counter);
            countersSaveCache.toBeSaved(counter);
            countersSaveCache.startSavingThread();
            expandedId = "";
            countersRepository.setOpenKeyboardForCounter("");
            notifyDataSetChanged();
        };
    }

    /**
     * Reached only from the save button with an unset index. As in the other questions, "no"
     * reopens the row and asks for the keyboard on it; "yes" saves the empty value and collapses
     * the row.
     */
    private void onEmptyInput(CounterData counter)
    {
        AppUtils.messageBoxQuestion(this.getContext(), R.string.confirm_empty_counter_value, R.string.button_no, R.string.button_yes, true,
                () ->
                {
                    expandedId = counter.composeUniqueIdentifier();
                    notifyDataSetChanged();
                    // `openCounter` expands the row again and also scrolls to it, which needs
                    // `scrollView` to be a `ListView`.
                    openCounter(counter, (ListView)scrollView);
                    countersRepository.setOpenKeyboardForCounter(expandedId);
                    AppUtils.hideKeyboard(MainActivity.getInstance());
                },
                () ->
                {
                    displaySaveToast(counter);
                    countersSaveCache.toBeSaved(counter);
                    countersSaveCache.startSavingThread();
                    expandedId = "";
                    countersRepository.setOpenKeyboardForCounter("");
                    notifyDataSetChanged();
                });
    }

    /**
     * A negative consumption can be confirmed only by a global user who may edit any apartment.
     * Anyone else gets an information message and the row is expanded again for correction.
     */
    private void onConsumptionNegative(CounterData counter)
    {
        if(!countersRepository.getCurrentAssociation().isUserGlobal() ||
                !countersRepository.getCurrentAssociation().hasCountersEditAnyApartment())
        {
            AppUtils.messageBoxInfo(this.getContext(), R.string.save_on_invalid_counter_negativ,
                    () ->
                    {
                        expandedId = counter.composeUniqueIdentifier();
                        notifyDataSetChanged();
                        ((ListView)scrollView).smoothScrollToPosition(counters.indexOf(counter));
                    });
            return;
        }

        // "No" expands the row again and sets a keyboard request for it. "Yes" saves the negative
        // value and collapses every row.
        AppUtils.messageBoxQuestion(this.getContext(), R.string.confirm_negative_counter_value, R.string.button_no, R.string.button_yes, true,
                () ->
                {
                    expandedId = counter.composeUniqueIdentifier();
                    notifyDataSetChanged();
                    openCounter(counter, (ListView)scrollView);
                    countersRepository.setOpenKeyboardForCounter(expandedId);
                    AppUtils.hideKeyboard(MainActivity.getInstance());
                },
                () ->
                {
                    displaySaveToast(counter);
                    countersSaveCache.toBeSaved(counter);
                    countersSaveCache.startSavingThread();
                    expandedId = "";
                    countersRepository.setOpenKeyboardForCounter("");
                    notifyDataSetChanged();
                });
    }

    /**
     * Sets the torch icon and button background from the live torch state, not from the stored
     * preference.
     */
    private void updateTorchButtonColor(View torchBt, ImageView lanternaImg)
    {
        if(torchlight.isOn())
        {
            lanternaImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_lanterna_deschisa_albastru));
            torchBt.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.torch_button_background_on));
        }
        else
        {
            lanternaImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_lanterna_inchisa_alb));
            torchBt.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rounded_blue_button));
        }
    }

    /**
     * Picks the row icon from the counter type. Any type not listed, type 1 included, gets the
     * cold-water icon.
     */
    private void chooseIconForType(int counterType, View listItem)
    {
        ImageView counterTypeIcon = listItem.findViewById(R.id.icon_iv);
        switch (counterType)
        {
            case CounterInfo.COUNTER_TYPE_HEAT:
                counterTypeIcon.setImageResource(R.drawable.contor_caldura);
                break;
            case CounterInfo.COUNTER_TYPE_COOLING:
                counterTypeIcon.setImageResource(R.drawable.contor_racire);
                break;
            case CounterInfo.COUNTER_TYPE_POWER:
                counterTypeIcon.setImageResource(R.drawable.contor_energie_electrica);
                break;
            case CounterInfo.COUNTER_TYPE_ELECTRONIC:
                counterTypeIcon.setImageResource(R.drawable.repartitor_caldura);
                break;
            case CounterInfo.COUNTER_TYPE_GAS:
                counterTypeIcon.setImageResource(R.drawable.contor_gaz);
                break;
            case CounterInfo.COUNTER_TYPE_HOT_WATER:
                counterTypeIcon.setImageResource(R.drawable.contor_apa_calda);
                break;
            default:    //case 1 included
                counterTypeIcon.setImageResource(R.drawable.contor_apa_rece);
        }
    }

    /**
     * Only -1 from the cache falls through to the counter's own value. A cached `INDEX_NOT_SET` is
     * returned as it is and shows an empty current index.
     */
    private int getValueFromCacheOrUse(CounterData counter)
    {
        int cacheIndex = countersSaveCache.getCachedValueForCounterId(counter.composeUniqueIdentifier());
        int counterNewIndex = counter.getIndexNew();

        // -1 means the counter has no cached value
        if(cacheIndex != -1)
            return cacheIndex;

        return counterNewIndex;
    }

    /**
     * Linear search by unique identifier. When nothing matches, it returns the placeholder from
     * `VoidReceivedCounter` instead of null.
     */
    private CounterData getCounterWithUniqueIdentifier(String uniqueId)
    {
        CounterData counter = CounterData.VoidReceivedCounter();

        for(CounterData tempCounter : counters)
        {
            if(tempCounter.composeUniqueIdentifier().equals(uniqueId))
            {
                counter = tempCounter;
                break;
            }
        }

        return counter;
    }

    /**
     * Shows a toast only for counters the user changed. An unset index gets the empty-value
     * message; any other index is formatted as in `onSave`, for example 13250 as "13,250", and
     * inserted into the saved-value template.
     */
    private void displaySaveToast(CounterData counter)
    {
        if(! counter.isUserModified())
        {
            return;
        }

        final MainActivity mainActivity = MainActivity.getInstance();
        String msgText;
        if(counter.getIndexNew() == CounterIndex.INDEX_NOT_SET)
        {
            msgText = mainActivity.getResources().getString(R.string.index_salvat_vid);
        }
        else
        {
            msgText = String.format("%d,%03d", counter.getIndexNew() / 1000, counter.getIndexNew() % 1000);
            msgText = msgText.replace(",000", "");
            msgText = String.format(mainActivity.getResources().getString(R.string.index_salvat), msgText);
        }

        MainActivity.getInstance().showTost(msgText);
    }

    /**
     * Refreshes the torch button of the expanded row among the currently visible children only.
     * Each child is expected to carry a `CounterData` tag, and the search stops at the first
     * matching row that has a torch button.
     */
    public void updateTorchBtnForOpenCounter()
    {
        if(!expandedId.isEmpty())
        {
            for(int i = 0; i < scrollView.getChildCount(); i++)
            {
                View view = scrollView.getChildAt(i);
                CounterData counterData = (CounterData) view.getTag();
                if(expandedId.equals(counterData.composeUniqueIdentifier()))
                {
                    View torchBtn = view.findViewById(R.id.torch_bt);
                    ImageView torchIcon = view.findViewById(R.id.torch_iv);

                    if(torchBtn != null)
                    {
                        updateTorchButtonColor(torchBtn, torchIcon);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Clears the download marker, and the rebuild that follows removes every preview spinner.
     */
    public void onPreviewReady()
    {
        previewDownloading = PREVIEW_DOWNLOADING_NONE;
        notifyDataSetChanged();
    }

    /**
     * Callbacks for image work. The boolean returned by `onCaptureRequired` decides in `onSave`
     * whether the row is expanded again after the image-required question.
     */
    public interface AttachmentActions
    {
        boolean onCaptureRequired(CounterData counterData);
        void onPreviewRequired(CounterData counterData);
        void onOpenImageRequired(CounterData counterData);
    }
}
