/*
 * Builds the text input for one section of a UI component and reads its trimmed text back as a
 * Bundle. createView inflates an AppCompatEditText and then either hides it or sets its input
 * type, hint, transparent background and checkout icons, plus live month/year formatting for DATE
 * sections. The credit-card camera icon reports touches through OnInputActionClicked, and
 * setEditorActionListener forwards only the GO keyboard action. createView must run before
 * getValue, hideInput, setEditorActionListener or getView, because they read the view fields it
 * sets.
 */
package com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponent;
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponentSection;
import com.mivirel.android.domiciliosbogota.ui.custom.listener.RightDrawableOnTouchListener;

public class InputDrawer extends ComponentDrawer {

    /**
     * When true, createView returns the inflated input set to GONE, skipping hint, input type and
     * icon setup.
     */
    private final boolean hidden;
    private AppCompatEditText editText;
    private TextInputLayout inputLayout;

    /**
     * Notified when the camera icon of a credit-card checkout input is touched; it may stay null,
     * and then the touch reports false.
     */
    private OnInputActionClicked actionListener;

    protected InputDrawer(Context context, UiComponent component, VALUE_SECTION_COMPONENT valueSectionComponent, boolean hidden) {
        super(context, component, valueSectionComponent);
        this.hidden = hidden;

    }

    /**
     * Builds a visible input whose camera-icon touches go to actionListener.
     */
    protected InputDrawer(Context context, UiComponent component, VALUE_SECTION_COMPONENT valueSectionComponent, OnInputActionClicked actionListener) {
        this(context, component, valueSectionComponent, false);
        setActionListener(actionListener);
    }

    public void setActionListener(OnInputActionClicked actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public Bundle getValue() {
        Bundle bundle = new Bundle();
        // A section without an id yields an empty Bundle, so callers must handle a missing
        // VALUE_COMPONENT_UI key.
        if (getComponent().getSection(getSectionType()).getId() != null) {

            if (editText != null) {
                bundle.putString("VALUE_COMPONENT_UI", editText.getText().toString().trim());
            } else {
                bundle.putString("VALUE_COMPONENT_UI", inputLayout.getEditText().getText().toString().trim());
            }
        }

        return bundle;
    }

    @Override
    @NonNull
    protected View createView(ViewGroup parent, LinearLayout.LayoutParams layoutParams) {
        if (getStyleType() == STYLE_TYPE.HINT_AND_BACKGROUND) {
            editText = (AppCompatEditText) getInflater().inflate(R.layout.component_edit_text, null);
        } else {
            editText = (AppCompatEditText) getInflater().inflate(R.layout.component_edit_text, null);
        }
        // A hidden drawer never runs setupEditText, so it gets no hint, input type or icons, but
        // getValue still reads its text.
        return hidden ? hideInput() : (editText != null ? setupEditText(layoutParams) : setupTextInputLayout(layoutParams));

    }

    /**
     * A validate value of numeric or text, matched ignoring case, picks the keyboard. Any other
     * non-null validate value changes nothing, so the numeric type set earlier in setupEditText
     * stays. Without validate, DATE sections get a numeric keyboard and all other types get text
     * with sentence capitalisation.
     */
    private void applyInputType(EditText editText) {
        if (getComponent().getSection(getSectionType()).getValidate() != null) {
            if (getComponent().getSection(getSectionType()).getValidate().equalsIgnoreCase("numeric")) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);

            } else if (getComponent().getSection(getSectionType()).getValidate().equalsIgnoreCase("text")) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

            }

        } else {
            switch (getComponent().getSection(getSectionType()).getType()) {

                case DATE:
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                default:

                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

            }

        }
    }

    public View hideInput() {
        View element;
        if (editText != null) {
            editText.setVisibility(View.GONE);
            element = editText;
        } else {
            inputLayout.setVisibility(View.GONE);
            element = inputLayout;
        }
        return element;
    }

    @SuppressLint("ClickableViewAccessibility")
    public View setupEditText(LinearLayout.LayoutParams params) {
        // Baseline type that applyInputType may replace; it only survives when validate holds an
        // unrecognised value.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        //se asigna el margen para todo
        editText.setLayoutParams(params);

        applyInputType(editText);//aplicamos  el type de input
        editText.setHint(getComponent().getSection(getSectionType()).getHint());
        //se elinima el background por defecto para todos
        editText.setBackground(ContextCompat.getDrawable(getContext(), android.R.color.transparent));


        // Icons are added only in checkout sections; a credit-card input gets the card and camera
        // icons instead of any configured left drawable.
        if (getSectionType() == VALUE_SECTION_COMPONENT.SECTION_CHECKOUT) {

            UiComponentSection currentSection = getComponent().getSection(getSectionType());

            if (currentSection.isCreditCardInput()) {

                //setear el estilo para la credit card input
                setupCreditCardInput();
            } else {
            /*Si tiene Drawable se asigna*/
                applyLeftDrawable(currentSection);
            }
        }
        switch (getComponent().getSection(getSectionType()).getType()) {
            case DATE:
                // This also sets the keyboard action to SEND; a later setEditorActionListener call
                // replaces it with GO.
                applyDateFormat(editText);
                break;
            default:
                break;
        }


        return editText;

    }

    private void applyLeftDrawable(UiComponentSection currentSection) {

        // The left drawable is a resource id; null means no icon and no padding change.
        if (currentSection.getLeftDrawable() != null) {
            editText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), currentSection.getLeftDrawable()),
                    null, null, null);
            editText.setCompoundDrawablePadding((int) getContext().getResources().getDimension(R.dimen.condensed_horizontal_margin));
        }
    }

    private void setupCreditCardInput() {
        editText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_online_gray),
                null, ContextCompat.getDrawable(getContext(), R.drawable.ic_camera), null);
        editText.setCompoundDrawablePadding((int) getContext().getResources().getDimension(R.dimen.condensed_horizontal_margin));
        // Touches on the right-hand camera icon return whether a listener was notified.
        editText.setOnTouchListener(new RightDrawableOnTouchListener(editText) {

            @Override
            public boolean onDrawableTouch(final MotionEvent event) {
                return notifyAction(editText);
            }
        });
    }

    /**
     * Returns true only when a listener exists and has been called; the view argument is never
     * read.
     */
    private boolean notifyAction(View view) {
        boolean fired = false;
        if (actionListener != null) {
            actionListener.onActionClicked();
            fired = true;
        }

        return fired;
    }

    private void applyDateFormat(EditText editText) {
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // Reshapes input toward MM/YYYY as the user types. Each setText inside onTextChanged runs
        // the watcher again, so selfChange marks that nested call, which only clears the flag and
        // moves the cursor to the end.
        editText.addTextChangedListener(new TextWatcher() {
            int previousLength = 0;

            boolean selfChange = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // Length before the edit, compared with the new length to tell typing from
                // deleting.
                previousLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!selfChange) {
                    // A lone digit from 2 to 9 can only be a one-digit month, so typing 3 turns
                    // the text into 03/.
                    if (s.toString().matches("([2-9])") && previousLength < s.length()) {
                        selfChange = true;
                        editText.setText("0" + s + "/");
                    } else if (s.toString().matches("((0[1-9])|(1[0-2]))")) {
                        selfChange = true;
                        if (previousLength > s.length()) {
                            editText.setText(s.subSequence(0, 1));
                        } else {
                            editText.setText(s + "/");
                        }


                    } else if (!s.toString().matches("([0-1])|((0[1-9])|(1[0-2]))/(2|(20)|(20[1-2])|(20[1-2][0-9]))")) { //Nos aseguramos que cada entrada valide los 4 dígitos y no el caracter '/'


                        // Growing text that fits none of the allowed shapes loses its last
                        // character: 12/3 falls back to 12/, and 00 falls back to 0. The year part
                        // may only be 2, 20, 201, 202 or 2010 to 2029. Shrinking text is never
                        // trimmed here.
                        if (previousLength < s.length()) {
                            selfChange = true;
                            editText.setText(s.subSequence(0, s.length() - 1));
                        }
                    }

                } else {

                    selfChange = false;
                    editText.setSelection(s.length());
                }


                Log.debug("REGEX!", s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    private View setupTextInputLayout(LinearLayout.LayoutParams params) {


        // Runs only when no AppCompatEditText was inflated; the layout gets the caller's width and
        // the shared input height.
        inputLayout.getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);

        if (getComponent().getSection(getSectionType()).isCreditCardInput()) {
            inputLayout.getEditText().setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_online_gray),
                    null, ContextCompat.getDrawable(getContext(), R.drawable.ic_camera), null);

        }

        int height = (int) getContext().getResources().getDimension(R.dimen.height_text_input_layout);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(params.width, height);
        inputLayout.setLayoutParams(layoutParams);
        inputLayout.setHint(getComponent().getSection(getSectionType()).getHint());
        return inputLayout;
    }

    /**
     * Implementar el ime de input para cuado se presiona "enter" en el input
     */
    public void setEditorActionListener(TextView.OnEditorActionListener actionListener) {
        // Only the GO action reaches actionListener; any other action id returns false without
        // calling it. Setting GO here replaces the NEXT or SEND option set during createView.
        if (editText != null) {
            editText.setImeOptions(EditorInfo.IME_ACTION_GO);
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return actionId == EditorInfo.IME_ACTION_GO && actionListener.onEditorAction(v, actionId, event);

                }
            });
        } else {
            inputLayout.getEditText().setImeOptions(EditorInfo.IME_ACTION_GO);
            inputLayout.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return actionId == EditorInfo.IME_ACTION_GO && actionListener.onEditorAction(v, actionId, event);

                }
            });

        }
    }


    @Override
    public STYLE_TYPE getStyleType() {
        // A non-blank hint selects HINT_AND_BACKGROUND; a null or whitespace-only hint gives
        // DEFAULT.
        return (getComponent().getSection(getSectionType()).getHint() != null && !getComponent().getSection(getSectionType()).getHint().trim().isEmpty()) ? STYLE_TYPE.HINT_AND_BACKGROUND : STYLE_TYPE.DEFAULT;
    }

    @Override
    public View getView() {
        // Prefers the edit text and returns inputLayout only when no edit text was inflated.
        return (editText != null) ? editText : inputLayout;
    }

    public interface OnInputActionClicked {
        void onActionClicked();
    }
}
