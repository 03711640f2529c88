/*
 * Shows a poll as two columns of radio buttons, where only one choice may be checked across both,
 * and reports the chosen id through a listener. The caller sets the two PollValues lists and the
 * listener, then shows the dialog. onViewCreated builds one radio button per value, checks the
 * first option of the first column and hooks both groups to onCheckedChanged. That handler clears
 * the other column whenever one column gets a choice. The send button passes the checked id to the
 * listener and dismisses the dialog.
 */
package com.mivirel.android.domiciliosbogota.ui.view.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.model.dto.post_delivery.poll.PollValues;

import java.util.List;

/**
 * A RadioGroup limits selection within itself only, so the dialog listens to both groups to extend
 * that limit to the pair.
 */
public class PollDialog extends DialogFragment implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.radio_group_first_column)
    RadioGroup mFirstRd;
    @BindView(R.id.radio_group_second_column)
    RadioGroup mSecondRd;
    @BindView(R.id.btn_send_poll)
    Button mSendBtn;
    private List<PollValues> firstColumnValues;
    private List<PollValues> secondColumnValues;
    private PollSelected pollSelectedListener;

    /**
     * Takes no arguments. Both column lists and the listener must be set through the setters
     * before the view is created, because populateRadioGroups and sendPoll use them without null
     * checks; a dialog without lists, as the system recreates it, closes.
     */
    public static PollDialog newInstance() {
        PollDialog dialog = new PollDialog();
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_poll, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated by the system, the dialog has lost the lists and the listener its screen set:
        // it closes, and the recreated screen asks for the poll again.
        if (firstColumnValues == null) {
            dismissAllowingStateLoss();
            return;
        }
        populateRadioGroups();
        mFirstRd.setOnCheckedChangeListener(this);
        mSecondRd.setOnCheckedChangeListener(this);
    }

    /**
     * Only forwards to DialogFragment.show, adding no behaviour.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    public void setFirstColumnValues(List<PollValues> firstColumnValues) {
        this.firstColumnValues = firstColumnValues;
    }

    public void setSecondColumnValues(List<PollValues> secondColumnValues) {
        this.secondColumnValues = secondColumnValues;
    }

    /**
     * Each button takes its PollValues id as its view id, so the id handed to the listener is the
     * poll value's own id, and ids should be distinct across both lists.
     */
    public void populateRadioGroups() {
        for (PollValues pollValue : firstColumnValues) {
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setId(pollValue.getId());
            radioButton.setChecked(true);
            radioButton.setText(pollValue.getValue());
            mFirstRd.addView(radioButton);
        }
        // Checks the first option of the first column by id, so the first list must not be empty.
        // This runs before the checked-change listeners are attached, so the second column is not
        // touched.
        mFirstRd.check(firstColumnValues.get(0).getId());
        for (PollValues pollValue : secondColumnValues) {
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setId(pollValue.getId());
            radioButton.setText(pollValue.getValue());
            mSecondRd.addView(radioButton);
        }
    }

    @OnClick(R.id.btn_send_poll)
    void sendPoll() {
        // Takes the first column's checked id, or the second column's when the first has none, and
        // with neither checked the listener receives -1. Example: checking option 7 in the second
        // column clears the first column, so the first returns -1 and 7 is sent.
        pollSelectedListener.onPollSelected(
                mFirstRd.getCheckedRadioButtonId() != -1
                        ? mFirstRd.getCheckedRadioButtonId()
                        : mSecondRd.getCheckedRadioButtonId());
        dismiss();
    }

    /**
     * Both groups share this handler: the first branch handles a choice in the first column, the
     * second branch a choice in the second.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group == mFirstRd && group.getCheckedRadioButtonId() != -1) {
            // Detaching keeps clearCheck from re-entering this handler. The listener is then
            // restored, so later choices in that column still clear this one.
            mSecondRd.setOnCheckedChangeListener(null);
            mSecondRd.clearCheck();
            mSecondRd.setOnCheckedChangeListener(this);
        } else if (group == mSecondRd && group.getCheckedRadioButtonId() != -1) {
            mFirstRd.setOnCheckedChangeListener(null);
            mFirstRd.clearCheck();
            mFirstRd.setOnCheckedChangeListener(this);
        }
    }

    public void setPollSelectedListener(PollSelected pollSelectedListener) {
        this.pollSelectedListener = pollSelectedListener;
    }

    /**
     * Receives the id of the checked PollValues, or -1 when nothing is checked.
     */
    public interface PollSelected {
        void onPollSelected(int selectedId);
    }

}
