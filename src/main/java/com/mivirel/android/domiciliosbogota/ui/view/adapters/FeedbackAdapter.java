/*
 * Builds the post-checkout feedback form as a RecyclerView list: a header with the establishment
 * name, one row per category qualification, and a footer with a comment field and send button.
 * Rows occupy position 0 for the header, 1 to n for qualifications and n + 1 for the footer. Each
 * body row writes rating, selected option and reason text straight into its CategoryQualification
 * through listeners, so the list holds the form state across scrolling and rebinding. The footer
 * takes its starting comment and the send button's enabled state from the FeedBackView and reports
 * comment edits back to it.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.CategoriesQualificationInfo;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.CategoryQualification;
import com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.feedback.FeedBackView;
import com.mivirel.android.domiciliosbogota.ui.utils.ViewUtils;

import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<CategoryQualification> qualifications;
    private final FeedBackView view;
    private final Context context;
    private final String establishmentName;
    /**
     * View type ids are header 0, footer 1 and body 3; onCreateViewHolder builds a body holder for
     * any type that is neither header nor footer.
     */
    private final int headerType = 0;
    private final int footerType = 1;
    private final int spareViewType = 2;
    private final int bodyType = 3;

    public FeedbackAdapter(List<CategoryQualification> qualifications, String establishmentName, Context context, FeedBackView view) {
        this.qualifications = qualifications;
        this.context = context;
        this.view = view;
        this.establishmentName = establishmentName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return viewType == headerType ? createHeaderHolder(parent) :
            viewType == footerType ? createFooterHolder(parent) : createBodyHolder(parent);
    }

    private HeaderHolder createHeaderHolder(ViewGroup parent) {
        View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_feedback_header, parent, false);
        return new HeaderHolder(headerView);
    }

    private FooterHolder createFooterHolder(ViewGroup parent) {
        View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_feedback_footer, parent, false);
        return new FooterHolder(footerView);
    }

    private BodyHolder createBodyHolder(ViewGroup parent) {
        View bodyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_feedback, parent, false);
        return new BodyHolder(bodyView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Body rows use position - 1 because the header occupies position 0, so position 1 binds
        // qualifications.get(0).
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).bind(establishmentName);
        } else if (holder instanceof BodyHolder){
            ((BodyHolder) holder).bind(qualifications.get(position - 1));
        } else if (holder instanceof FooterHolder){
            ((FooterHolder) holder).bind();
        }
    }

    @Override
    public int getItemCount() {
        // Header and footer add two rows to the qualification count; an empty list still shows
        // both.
        return qualifications.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeaderPosition(position) ? headerType : isFooterPosition(position) ? footerType : bodyType ;
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    private boolean isFooterPosition(int position) {
        // With n qualifications only n + 1 is greater than n, so only the last row is the footer.
        return position > qualifications.size();
    }

    public class BodyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container) View mContainer;
        @BindView(R.id.category_name_tv) TextView mCategoryNameTv;
        @BindView(R.id.category_rating_bar) RatingBar mCategoryRatingBar;
        @BindView(R.id.category_options_sp) Spinner mCategoryOptionsSp;
        @BindView(R.id.category_reason_et) TextInputEditText mCategoryReasonEt;
        @BindView(R.id.category_reason_ly) TextInputLayout mCategoryReasonLy;
        /**
         * The reason watcher attached for the qualification currently bound, kept so the next bind
         * can detach it.
         */
        private TextWatcher mReasonWatcher;

        BodyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final CategoryQualification qualification) {
            // Detaching first matters for a recycled holder: otherwise the setText calls below
            // would fire the old watcher and copy this row's reason into the previous
            // qualification.
            if (mReasonWatcher != null) {
                mCategoryReasonEt.removeTextChangedListener(mReasonWatcher);
            }
            mCategoryRatingBar.setRating(qualification.getRating());
            mCategoryNameTv.setText(qualification.getCategoryName());

            // The spinner gets this category's options before the saved option is selected, since
            // selectSavedOption indexes into that same list.
            ViewUtils.setupSpinner(context, mCategoryOptionsSp, qualification.getCategoriesQualificationInfo());

            selectSavedOption(qualification);

            updateReasonVisibility(qualification);

            updateContainerVisibility(qualification);

            mCategoryReasonEt.setText(qualification.getReasonComment());
            mReasonWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each keystroke writes the reason back into the qualification, where the form
                    // state lives.
                    qualification.setReasonComment(s.toString());
                }
                @Override
                public void afterTextChanged(Editable s) {}
            };
            mCategoryReasonEt.addTextChangedListener(mReasonWatcher);

            mCategoryOptionsSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Stores the chosen option object, then re-decides whether the reason field
                    // applies to it.
                    qualification.setOptionSelected((CategoriesQualificationInfo)mCategoryOptionsSp.getSelectedItem());
                    updateReasonVisibility(qualification);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {}
            });

            mCategoryRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // Only user touches are handled; setRating from code reports fromUser as
                    // false, so the two setRating calls below do not re-enter this branch.
                    if (fromUser) {
                        // Snaps to whole stars with a floor of one: 2.4 becomes 2, 3.6 becomes 4,
                        // and 0.3 rounds to 0 and is raised to 1.
                        ratingBar.setRating(Math.round(ratingBar.getRating()));
                        if (ratingBar.getRating() < 1) {
                            ratingBar.setRating(1);
                        }
                        qualification.setRating(ratingBar.getRating());
                        // Lowering to 3 or below reveals the options container and 4 or 5 hides
                        // it; view.showError() then runs after every user change.
                        updateContainerVisibility(qualification);
                        view.showError();
                    }
                }
            });
        }

        private void updateContainerVisibility(CategoryQualification qualification) {
            // The options area shows only for ratings 1 to 3; a rating of 0, 4 or 5 hides it.
            if (qualification.getRating() <= 3 && qualification.getRating() > 0) {
                mContainer.setVisibility(View.VISIBLE);
            } else {
                mContainer.setVisibility(View.GONE);
            }
        }

        private void selectSavedOption(CategoryQualification qualification) {
            if (qualification.getOptionSelected() != null) {
                // The saved option is found with indexOf, so it must equal an entry of this
                // category's option list to be selected.
                mCategoryOptionsSp.setSelection(qualification.getCategoriesQualificationInfo().indexOf(qualification.getOptionSelected()));
            }
        }

        private void updateReasonVisibility(CategoryQualification qualification) {
            // The reason field shows only when the spinner is visible and its selected option
            // applies detail; the cast expects the spinner's items to be
            // CategoriesQualificationInfo.
            if (mCategoryOptionsSp.getVisibility() == View.VISIBLE && ((CategoriesQualificationInfo) mCategoryOptionsSp.getSelectedItem()).isApplyDetail()) {
                mCategoryReasonLy.setVisibility(View.VISIBLE);
                mCategoryReasonEt.setText(qualification.getReasonComment());
            } else {
                mCategoryReasonLy.setVisibility(View.GONE);
                // Hiding the field also erases any reason typed earlier, so no comment is kept for
                // an option that takes none.
                qualification.setReasonComment("");
                mCategoryReasonEt.setText(qualification.getReasonComment());
            }
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.establishment_to_let_feedback) TextView mTvEstablishmentName;

        public HeaderHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(String name){
            mTvEstablishmentName.setText(name);
        }
    }

    public class FooterHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.btn_send_feedback) Button mBtnSendFeedback;
        @BindView(R.id.comment_feedback_ly) TextInputLayout mFeedbackCommentLy;
        @BindView(R.id.comment_feedback_et) EditText mFeedbackCommentEt;

        public FooterHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(){
            // Send is enabled only if view.onThirdItemClick() returns true at bind time.
            mBtnSendFeedback.setEnabled(view.onThirdItemClick());
            // The FeedBackView must also be a View.OnClickListener; this cast throws otherwise.
            mBtnSendFeedback.setOnClickListener((View.OnClickListener) view);
            // The comment starts from view.getFragmentArguments(), and every later edit is
            // forwarded through view.showComment.
            mFeedbackCommentEt.setText(view.getFragmentArguments());
            mFeedbackCommentEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                   view.showComment(s.toString());
                }
                @Override
                public void afterTextChanged(Editable s) {}
            });
        }
    }
}
