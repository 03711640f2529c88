/*
 * Validates form field values against the rules of a ComponentDrawer section and shows or clears
 * the resulting messages on its views. validateField runs the required, minimum-length,
 * maximum-length and pattern checks and appends at most one InputErrorDetails to the caller's
 * list. showErrors then marks each failing field, and clearErrors resets those fields and empties
 * the list so it can be filled again. Each check builds its message from string resources and
 * binds the drawer, so the error knows which views to mark.
 */
package com.mivirel.android.domiciliosbogota.ui.utils;

import android.content.res.Resources;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers.ComponentDrawer;
import com.mivirel.android.domiciliosbogota.ui.view.exceptions.InputErrorDetails;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

public final class InputValidatorUtils {
    private static final String logTag = InputValidatorUtils.class.getSimpleName();
    private InputValidatorUtils() {}

   public static void validateField(
            String fieldValue,
            ComponentDrawer drawer,
            Resources resources,
            LinkedList<InputErrorDetails> errors,
            ComponentDrawer.VALUE_SECTION_COMPONENT whichValidation
    ){
        // Fields whose section has a null or empty id, or whose view is not currently shown, are
        // skipped entirely, so they add no error.
        if(drawer.getComponent().getSection(whichValidation).getId() != null &&
                !drawer.getComponent().getSection(whichValidation).getId().isEmpty() &&
                drawer.getView().isShown()){
            InputErrorDetails e1;
            InputErrorDetails e2;
            InputErrorDetails e3;
            InputErrorDetails e4;

            // All four checks run, but only the first failure in the order required, min length,
            // max length, pattern is added. E.g. an empty required field with a minimum of 3 gets
            // only the required message. fieldValue must not be null, since the checks call trim
            // on it.
            e1 = checkRequired(fieldValue, drawer,whichValidation,resources);
            e2 = checkMinLength(fieldValue, drawer, whichValidation,resources);
            e3 = checkMaxLength(fieldValue, drawer, whichValidation,resources);
            e4 = checkPattern(fieldValue, drawer, whichValidation,resources);

            if(e1 != null)
                errors.add(e1);
            else if(e2 != null)
                errors.add(e2);
            else if(e3 != null)
                errors.add(e3);
            else if(e4 != null)
                errors.add(e4);
        }
      }

    private static InputErrorDetails checkPattern(
            String fieldValue,
            ComponentDrawer drawer,
            ComponentDrawer.VALUE_SECTION_COMPONENT whichValidation,
            Resources resources
    ){
        InputErrorDetails inputErrorDetail = null;
        // Only DATE sections are checked against their pattern; any other type, or a null or empty
        // pattern, passes.
        if(drawer.getComponent().getSection(whichValidation).getPattern() != null &&
                !drawer.getComponent().getSection(whichValidation).getPattern().isEmpty()){
            switch (drawer.getComponent().getSection(whichValidation).getType()){
                case DATE:
                    inputErrorDetail = checkDateFormat(fieldValue,drawer,whichValidation, resources);
                break;

            }
        }
        return inputErrorDetail;

      }

    private static InputErrorDetails checkDateFormat(
            String fieldValue,
            ComponentDrawer drawer,
            ComponentDrawer.VALUE_SECTION_COMPONENT whichValidation,
            Resources resources
    ) {
        InputErrorDetails inputErrorDetail = null;
        // The section's pattern is used as a SimpleDateFormat pattern. The formatter is lenient by
        // default, so out-of-range parts such as a 13th month roll over instead of failing, and
        // parse may stop before the end of the text without an error. An empty value fails to
        // parse and gets the invalid-data message.
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(drawer.getComponent().getSection(whichValidation).getPattern());
        try{
            Date formattedDate = sdf.parse(fieldValue);
            Log.debug(logTag, "Date formatted: "+formattedDate.toString());
        } catch (ParseException e) {
            inputErrorDetail = new InputErrorDetails(resources.getString(R.string.data_input_invalid));
            inputErrorDetail.bindDrawer(drawer);
            e.printStackTrace();
        }
        return inputErrorDetail;
    }

    private static InputErrorDetails checkMaxLength(
            String fieldValue,
            ComponentDrawer drawer,
            ComponentDrawer.VALUE_SECTION_COMPONENT whichValidation,
            Resources resources
    ) {
        InputErrorDetails inputErrorDetail = null;
        // Length is measured after trimming, e.g. "  abcd  " counts as 4.
        if(drawer.getComponent().getSection(whichValidation).getMaxLength() != null &&
                fieldValue.trim().length() > drawer.getComponent().getSection(whichValidation).getMaxLength()){
            String k = "";
            String params;
            String msgError;
            boolean isMinValueSet = false;
            // When a minimum exists, the message states the full range. E.g. min 3 and max 10 give
            // params made of 3, the and string resource and 10, used with the min-max message;
            // without a minimum, params is just 10, used with the max-only message.
            if(drawer.getComponent().getSection(whichValidation).getMinLength() != null){
                k += (drawer.getComponent().getSection(whichValidation).getMinLength()+" "
                       +resources.getString(R.string.and)+" ");
                isMinValueSet = k.length()>0;
            }
            params = k + (drawer.getComponent().getSection(whichValidation).getMaxLength());
            msgError = isMinValueSet ? resources.getString(R.string.fields_min_max_values_required,params) :
                    resources.getString(R.string.fields_max_values_required,params);
            inputErrorDetail = new InputErrorDetails(msgError);
            inputErrorDetail.bindDrawer(drawer);
        }
        return inputErrorDetail;
    }

    private static InputErrorDetails checkMinLength(
            String fieldValue,
            ComponentDrawer drawer,
            ComponentDrawer.VALUE_SECTION_COMPONENT whichValidation,
            Resources resources
    ){
        InputErrorDetails inputErrorDetail = null;
        // A trimmed length below the minimum fails; with no minimum set, this check always passes.
        if(drawer.getComponent().getSection(whichValidation).getMinLength() != null &&
                fieldValue.trim().length() < drawer.getComponent().getSection(whichValidation).getMinLength()){
            String params = String.valueOf(drawer.getComponent().getSection(whichValidation).getMinLength());
            String msgError;
            boolean isMaxValueSet = false;
            // Appends the maximum when one exists, so the message shows the whole allowed range,
            // as checkMaxLength does.
            if(drawer.getComponent().getSection(whichValidation).getMaxLength() != null){
                params += (" "+resources.getString(R.string.and)+" "+
                        (drawer.getComponent().getSection(whichValidation).getMaxLength()));
                isMaxValueSet = true;
            }

            msgError = isMaxValueSet ? resources.getString(R.string.fields_min_max_values_required,params) :
                        resources.getString(R.string.fields_min_values_required,params);
         inputErrorDetail = new InputErrorDetails(msgError);
        inputErrorDetail.bindDrawer(drawer);
        }
        return inputErrorDetail;
    }

    private static InputErrorDetails checkRequired(
            String fieldValue,
            ComponentDrawer drawer,
            ComponentDrawer.VALUE_SECTION_COMPONENT whichValidation,
            Resources resources
    ) {
        InputErrorDetails inputErrorDetail = null;
        // Input made only of whitespace counts as empty for a required field.
        if(drawer.getComponent().getSection(whichValidation).isRequired() && fieldValue.trim().isEmpty()){
            inputErrorDetail = new InputErrorDetails(resources.getString(R.string.single_field_required));
            inputErrorDetail.bindDrawer(drawer);
        }
        return inputErrorDetail;
    }

    public static void showError(InputErrorDetails error){
        // TextInputLayout fields show the message through the layout's own error slot. Any other
        // field is expected to have a label view holding a content_ui box and an error_tv text
        // view, which are restyled and filled instead.
        if(error.getInputView() instanceof TextInputLayout){
            ((TextInputLayout) error.getInputView()).setError(error.getErrorType());
            ((TextInputLayout) error.getInputView()).setErrorEnabled(true);
            error.getInputView().setBackgroundResource(R.drawable.bkg_edit_text_error);
        }else {
            error.getLabelView().findViewById(R.id.content_ui)
                    .setBackgroundResource(R.drawable.rounded_white_rectangle_red_stroke);
            error.getLabelView().findViewById(R.id.error_tv)
                    .setVisibility(View.VISIBLE);
            ((TextView) error.getLabelView()
                    .findViewById(R.id.error_tv))
                    .setText(error.getErrorType());
        }
    }

     public static void clearError(InputErrorDetails error){
        // Undoes showError for the same kind of view. error_tv is set INVISIBLE rather than GONE,
        // so it keeps its space and the layout does not shift.
        if(error.getInputView() instanceof TextInputLayout){
            error.getInputView().setBackgroundResource(R.drawable.bkg_edit_text_active);
            ((TextInputLayout) error.getInputView()).setErrorEnabled(false);
        }else{
            error.getLabelView().findViewById(R.id.content_ui)
                    .setBackgroundResource(R.drawable.rounded_white_rectangle);
            error.getLabelView().findViewById(R.id.error_tv)
                    .setVisibility(View.INVISIBLE);
        }
    }

    public static void showErrors(LinkedList<InputErrorDetails> errors){
        for(InputErrorDetails error : errors) {
           showError(error);
        }
    }

    public static void clearErrors(LinkedList<InputErrorDetails> errors){
        for(InputErrorDetails error : errors) {
            clearError(error);
        }
        // The list is emptied after the views are reset, so the same list can be passed to the
        // next round of validateField calls without stale entries.
        errors.clear();
    }
}
