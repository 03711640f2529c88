/*
 * Static helpers for Android screens: binding item lists to spinners through the app's adapters,
 * resolving colors and drawables across API levels, and arranging dynamically drawn components
 * into horizontal lines. For layout, a caller gets a line with room for a view from
 * obtainLayoutLine and then places the view with addComponentToLine. Each line's tag holds the
 * running sum of its children's widths in pixels, starting at 0 when the line is created, and it
 * is compared with the parent's width. Section visibility, width percentage and div grouping are
 * read from UiComponent sections selected by VALUE_SECTION_COMPONENT. The remaining helpers cover
 * the soft keyboard, swipe refresh, dp conversion, screen diagonal and a simple message dialog.
 */
package com.mivirel.android.domiciliosbogota.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponent;
import com.mivirel.android.domiciliosbogota.model.ui_component.UiComponentSection;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.AddressNameAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.AddressSpinnerAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.CitySpinnerAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.CountrySpinnerAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.CreditCardSpinnerAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.QualificationSpinnerAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers.ComponentDrawer;
import com.mivirel.android.domiciliosbogota.ui.view.common.components_drawers.InputDrawer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static methods, and the private constructor below keeps it from being instantiated.
 */
public final class ViewUtils {

    private static final String TAG = ViewUtils.class.getSimpleName();

    private ViewUtils() {

    }

    public static <T> void bindListToSpinner(Context context,
                                             Spinner spinner,
                                             List<T> items) {
        // ArrayAdapter writes each item's toString() into the view with id component_spinner_tv,
        // for both the closed row and the dropdown rows, so layout_single_item must also contain a
        // TextView with that id.
        ArrayAdapter<T> spinnerArrayAdapter = new ArrayAdapter<>(context, R.layout.component_rounded_spinner, R.id.component_spinner_tv, items);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.layout_single_item);
        spinner.setAdapter(spinnerArrayAdapter);

    }

    public static <T> void bindCitySpinner(Context context, Spinner spinner, List<T> items) {
        // The raw List cast skips generic checking, so the elements must already be of the type
        // CitySpinnerAdapter expects; the same holds for the other adapter binders below.
        CitySpinnerAdapter citySpinnerAdapter = new CitySpinnerAdapter(context, (List) items);
        spinner.setAdapter(citySpinnerAdapter);
    }

    public static <T> void bindCountrySpinner(Context context, Spinner spinner, List<T> items) {
        CountrySpinnerAdapter countrySpinnerAdapter = new CountrySpinnerAdapter(context, (List) items);
        spinner.setAdapter(countrySpinnerAdapter);
    }

    public static void bindAddressNameSpinner(Context context, Spinner spinner) {
        AddressNameAdapter addressNameAdapter = new AddressNameAdapter(context);
        spinner.setAdapter(addressNameAdapter);
    }

    public static <T> void bindAddressSpinner(Context context, Spinner spinner, List<T> items) {
        AddressSpinnerAdapter addressSpinnerAdapter = new AddressSpinnerAdapter(context, (List) items);
        spinner.setAdapter(addressSpinnerAdapter);
    }

    /**
     * Returns the adapter so the caller can keep a reference to it after binding.
     */
    public static <T> CreditCardSpinnerAdapter bindCreditCardSpinner(Context context, Spinner spinner, List<T> items) {
        CreditCardSpinnerAdapter addressSpinnerAdapter = new CreditCardSpinnerAdapter(context, (List) items);
        spinner.setAdapter(addressSpinnerAdapter);
        return addressSpinnerAdapter;
    }

    /**
     * Binds a QualificationSpinnerAdapter over items.
     */
    public static <T> void setupSpinner(Context context, Spinner spinner, List<T> items) {
        QualificationSpinnerAdapter adapter = new QualificationSpinnerAdapter(context, (List) items);
        spinner.setAdapter(adapter);
    }

    public static @ColorInt
    int getColorCompat(Context context, @ColorRes int resId) {
        // Context.getColor only exists from API 23 (M); older devices fall back to the deprecated
        // Resources.getColor, which ignores the theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColor(resId);
        } else {
            return context.getResources().getColor(resId);
        }
    }

    /**
     * Same API-level split as getColorCompat, applied to drawables.
     */
    public static Drawable getDrawableCompat(Context context, @DrawableRes int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getDrawable(resId);
        } else {
            return context.getResources().getDrawable(resId);
        }
    }

    /**
     * Gives 0 when the component has no section of that kind or the section has no width
     * percentage, so callers can treat the result as a plain int.
     */
    public static int getSectionWidthPercentage(final UiComponent uiComponent,
                                                final ComponentDrawer.VALUE_SECTION_COMPONENT valueSectionComponent) {
        UiComponentSection section = uiComponent.getSection(valueSectionComponent);
        Integer percentage;
        if (section != null) {
            percentage = section.getWidthPercentage();
        } else {
            percentage = null;
        }
        return percentage == null ? 0 : percentage;
    }

    /**
     * Multiplies before dividing so integer truncation happens only once; for example, a 1080 px
     * parent at 33 gives 35640 / 100 = 356. A null parent gives 0, and a parent that has not been
     * laid out yet reports width 0.
     */
    public static int getPercentageWidth(final ViewGroup parent, final int percentage) {
        if (parent == null) {
            return 0;
        }
        return parent.getWidth() * percentage / 100;

    }

    /**
     * Gives false for a null component, a null display flag, or a missing section. In the missing
     * case the repeated lookup throws NullPointerException, and the catch turns that into false.
     */
    public static boolean isSectionDisplayed(final UiComponent uiComponent,
                                             final ComponentDrawer.VALUE_SECTION_COMPONENT valueSectionComponent) {
        if (uiComponent != null) {
            UiComponentSection section = uiComponent.getSection(valueSectionComponent);
            Boolean display;
            try {
                if (section != null) {
                    display = section.getDisplay();
                } else {
                    display = uiComponent.getSection(valueSectionComponent).getDisplay();
                }
            } catch (NullPointerException e) {
                display = false;
            }
            return display == null ? false : display;
        } else {
            return false;
        }
    }

    /**
     * When status is true it shows the keyboard for the focused view. When false it hides the
     * keyboard, but only if some view has focus, because that view's window token is needed.
     */
    public static void toggleSoftKeyboard(Activity activity, boolean status) {
        View viewForFocus = activity.getCurrentFocus();
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            if (status) {
                inputMethodManager.showSoftInput(viewForFocus, InputMethodManager.SHOW_IMPLICIT);
            } else {
                if (viewForFocus != null) {
                    inputMethodManager.hideSoftInputFromWindow(viewForFocus.getWindowToken(), 0);
                }
            }
        }
    }

    public static void configureSwipeRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        // The trigger distance 450 is passed as a raw value and is not converted from dp here; the
        // spinner cycles between the primary and accent colors.
        swipeRefreshLayout.setDistanceToTriggerSync(450);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);
    }

    /**
     * Only the checkout and search sections are recognised; every other section kind reports
     * false.
     */
    public static boolean hasSection(UiComponent uiComponent, ComponentDrawer.VALUE_SECTION_COMPONENT section) {
        switch (section) {
            case SECTION_CHECKOUT:
                return hasSectionCheckout(uiComponent);
            case SECTION_SEARCH:
                return hasSectionSearch(uiComponent);
            default:
                return false;
        }
    }

    /**
     * Gives true only when the component has a non-null search section; the catch only logs.
     */
    private static boolean hasSectionSearch(UiComponent uiComponent) {
        boolean result = false;
        try {
            if (uiComponent.getSectionSearch() != null) {
                result = true;
            }
        } catch (NullPointerException e) {
            if (uiComponent.getSectionSearch() != null) {
                Log.debug(TAG, "cant reach the value getSearch() in POJO UiComponent: " +
                        uiComponent.getSectionSearch().getName() + ", id: " + uiComponent.getSectionSearch().getId());
            } else {
                Log.debug(TAG, "cant reach the value getCheckout() in POJO UiComponent: section search NULL");
            }
        }
        return result;
    }

    /**
     * Same as hasSectionSearch, but for the checkout section.
     */
    private static boolean hasSectionCheckout(UiComponent uiComponent) {
        boolean result = false;
        try {
            if (uiComponent.getSectionCheckout() != null) {
                result = true;
            }
        } catch (NullPointerException e) {
            if (uiComponent.getSectionCheckout() != null) {
                Log.debug(TAG, "cant reach the value getCheckout() in POJO UiComponent: " +
                        uiComponent.getSectionCheckout().getName() + ", id: " + uiComponent.getSectionCheckout().getId());
            } else {
                Log.debug(TAG, "cant reach the value getCheckout() in POJO UiComponent: section checkout NULL");
            }
        }
        return result;
    }

    public static int dpToPx(int dp, Resources resources) {
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Scales by the logical display density and rounds. For example,
        // density 2.0 and 8 dp give 16 px.
        int px = Math.round(displayMetrics.density * dp);
        return px;
    }

    /**
     * Reuses the current line while its tag, the summed child widths, plus the new view's width
     * still fits in the parent. For example, with a 1000 px parent and tag 600, a 400 px view
     * stays on the line (1000 <= 1000) and a 401 px view starts a new one. A null currentLayout
     * always starts a new line.
     */
    public static LinearLayout obtainLayoutLine(View newView, ComponentDrawer.STYLE_TYPE style, LinearLayout currentLayout,
                                                final ViewGroup parent, Resources resources, LayoutInflater inflater) {
        int newWidth = (newView instanceof TextInputLayout) ? (int) newView.getLayoutParams().width
                : newView.getLayoutParams().width;
        if (currentLayout != null && (((Integer) currentLayout.getTag()) + newWidth) <= parent.getWidth()) {
            return currentLayout;
        } else {
            // get new layout line
            currentLayout = createLineForStyle(parent, style, resources, inflater);
            // Replaces the width set at creation with the parent's current pixel width, so the
            // line spans the parent.
            currentLayout.getLayoutParams().width = parent.getWidth();
            return currentLayout;
        }
    }

    /**
     * Only SINGLE_TEXT_LINE_SUBTITLE gets a wrapping line; every other style, listed or not, gets
     * the default line.
     */
    private static LinearLayout createLineForStyle(ViewGroup parent, ComponentDrawer.STYLE_TYPE style, Resources resources, LayoutInflater inflater) {
        switch (style) {
            case HINT_AND_BACKGROUND:
                return createDefaultLine(parent, resources, inflater);
            case NO_HINT_UNDERLINE:
                return createDefaultLine(parent, resources, inflater);
            case SINGLE_TEXT_LINE_SUBTITLE:
                return createWrapLine(parent, resources, inflater);
            default:
                return createDefaultLine(parent, resources, inflater);
        }
    }

    /**
     * The line is inflated without a root, so it has no layout params until addView gives it the
     * parent's default ones. That is why addView must come before getLayoutParams, and the cast
     * needs a parent that produces LinearLayout.LayoutParams, such as a LinearLayout.
     */
    private static LinearLayout createDefaultLine(ViewGroup parent, Resources resources, LayoutInflater inflater) {
        LinearLayout linearLayout = (LinearLayout) inflater.
                inflate(R.layout.layout_ui_component_line, null);
        parent.addView(linearLayout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        // getDimension returns pixels as a float, and the cast truncates them.
        int bottomMargin = (int) resources.getDimension(R.dimen.extra_thin_horizontal_margin);
        layoutParams.setMargins(0, 0, 0, bottomMargin);
        layoutParams.width = 0;
        linearLayout.setLayoutParams(layoutParams);
        // A tag of 0 starts the width sum that obtainLayoutLine and addComponentToLine read and
        // grow.
        linearLayout.setTag(0);
        return linearLayout;
    }

    /**
     * Built like the default line but from the wrap layout, and its width param ends as
     * WRAP_CONTENT.
     */
    private static LinearLayout createWrapLine(ViewGroup parent, Resources resources, LayoutInflater inflater) {
        LinearLayout linearLayout = (LinearLayout) inflater.
                inflate(R.layout.layout_ui_component_line_wrap, null);
        parent.addView(linearLayout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        int bottomMargin = (int) resources.getDimension(R.dimen.extra_thin_horizontal_margin);
        layoutParams.setMargins(0, 0, 0, bottomMargin);
        layoutParams.width = 0;
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setTag(0);
        return linearLayout;
    }

    /**
     * Debug output only. The percentage comes straight from the search or the checkout section, so
     * the component must have the section for the given type.
     */
    private static void logWidthInfo(View newView, ComponentDrawer component, ViewGroup parent,
                                     LinearLayout currentLayout, ComponentDrawer.VALUE_SECTION_COMPONENT type) {
        Integer percentage;
        if (type == ComponentDrawer.VALUE_SECTION_COMPONENT.SECTION_SEARCH) {
            percentage = component.getComponent().getSectionSearch().getWidthPercentage();
        } else {
            percentage = component.getComponent().getSectionCheckout().getWidthPercentage();
        }
        Log.debug(TAG, "width parent: " + parent.getWidth() + ", width sum: " + currentLayout.getTag() +
                ", width component: " + newView.getLayoutParams().width + ", name: "
                + component.getComponent().getSection(type).getName() + ", %: "
                + percentage + " ,total %: " +
                ((float) currentLayout.getLayoutParams().width) / parent.getWidth() * 100 +
                ", type: " + component.getComponent().getSection(type).getType()
                .toString());

    }

    /**
     * Expects a line from obtainLayoutLine, whose tag is an Integer and which contains a
     * content_ui container. The view goes into that inner container, the tag grows by the view's
     * width param, and the drawer keeps a reference to the line.
     */
    public static void addComponentToLine(View newView, ComponentDrawer component,
                                          LinearLayout currentLayout,
                                          final ViewGroup parent,
                                          ComponentDrawer.VALUE_SECTION_COMPONENT type) {
        int widthSum = ((Integer) currentLayout.getTag());
        LinearLayout content = (LinearLayout) currentLayout.findViewById(R.id.content_ui);
        content.addView(newView);
        currentLayout.setTag(widthSum + newView.getLayoutParams().width);
        component.setLayout(currentLayout);
        // The whole line is hidden only when a hidden section would take exactly 100% of the
        // width, because narrower hidden sections may share the line with visible ones. GONE also
        // drops the line's bottom margin from the layout.
        if (!isSectionDisplayed(component.getComponent(), type) &&
                getSectionWidthPercentage(component.getComponent(), type) == 100) {
            currentLayout.setVisibility(View.GONE);
        }
        logWidthInfo(newView, component, parent, currentLayout, type);
    }

    /**
     * True only for InputDrawer instances whose section is displayed.
     */
    public static boolean isInputSectionDisplayed(ComponentDrawer component,
                                                  ComponentDrawer.VALUE_SECTION_COMPONENT sectionCheckout) {
        return component instanceof InputDrawer &&
                isSectionDisplayed(component.getComponent(), sectionCheckout);
    }

    /**
     * Maps each div key to the components that list it, in input order. A component with several
     * keys lands in several groups, one with an empty div list is skipped, and the section and its
     * div list must be non-null. For example, A with [x, y] and B with [y] give x: [A] and y: [A,
     * B].
     */
    public static HashMap<String, List<UiComponent>> groupComponentsByDiv(
            List<UiComponent> uiComponents, ComponentDrawer
            .VALUE_SECTION_COMPONENT sectionCheckout) {
        HashMap<String, List<UiComponent>> groups = new HashMap<>();
        for (UiComponent uiComponent : uiComponents) {
            if (!uiComponent.getSection(sectionCheckout).getDiv().isEmpty()) {
                addComponentToDivGroups(groups, uiComponent, sectionCheckout);
            }
        }
        return groups;
    }

    private static void addComponentToDivGroups(final HashMap<String, List<UiComponent>> groups,
                                                final UiComponent uiComponent,
                                                final ComponentDrawer.VALUE_SECTION_COMPONENT sectionCheckout) {
        // A key repeated within one component's div list adds that component to the group once for
        // each repetition.
        for (String key : uiComponent.getSection(sectionCheckout).getDiv()) {
            if (groups.containsKey(key)) {
                groups.get(key).add(uiComponent);
            } else {
                List<UiComponent> components = new ArrayList<>();
                components.add(uiComponent);
                groups.put(key, components);
            }
        }
    }

    /**
     * Converts the pixel size to inches with densityDpi, the generalized density bucket rather
     * than the exact physical DPI, so the result is approximate. For example, 1080x1920 at 480 dpi
     * gives 2.25 and 4.0 inches, and sqrt(5.0625 + 16) is about 4.589.
     */
    public static String getScreenDiagonalInches(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        int density = displayMetrics.densityDpi;
        double wi = (double) width / (double) density;
        double hi = (double) height / (double) density;
        double x = Math.pow(wi, 2);
        double y = Math.pow(hi, 2);
        double diagonalInches = Math.sqrt(x + y);
        // Rounds to one decimal: 4.589 becomes 45.89, which rounds to 46 and gives 4.6, returned
        // as "4.6".
        diagonalInches = Math.round(diagonalInches * 10) / 10d;
        return "" + diagonalInches;

    }

    /**
     * Builds a dialog without showing it, so the caller must call show(). It can be dismissed with
     * back or an outside touch, and its single negative "accept" button simply cancels it.
     */
    public static AlertDialog buildMessageDialog(String title, String message, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setNegativeButton(context.getResources().getString(R.string.accept), (dialog, id) -> {
            dialog.cancel();
        });
        return builder.create();
    }



}
